/*
 * Returns FragmentGoodsAdditionalInfoBinding for layout fragment_goods_additional_info by
 * inflating it with a given parent, inflating it detached, or binding an existing view. The
 * constructor forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentGoodsAdditionalInfoBinding that its users see: the views and variables of layout fragment_goods_additional_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentGoodsAdditionalInfoBindingBase extends ViewDataBinding {

    protected FragmentGoodsAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Both arguments go straight to DataBindingUtil; if attachToRoot is false, root is used only
     * for layout parameters.
     */
    public static FragmentGoodsAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_additional_info, root, attachToRoot);
    }

    /**
     * A null parent and false leave the new view unattached.
     */
    public static FragmentGoodsAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_additional_info, null, false);
    }

    /**
     * The null component means none is used, and the cast throws ClassCastException if the binding
     * returned has a different class.
     */
    public static FragmentGoodsAdditionalInfoBinding bind(View view) {
        return (FragmentGoodsAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_goods_additional_info);
    }
}
