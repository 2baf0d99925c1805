package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentRelatedGoodsBinding that its users see: the views and variables of layout fragment_related_goods, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentRelatedGoodsBindingBase extends ViewDataBinding {

    protected FragmentRelatedGoodsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRelatedGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_related_goods, root, attachToRoot);
    }

    public static FragmentRelatedGoodsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_related_goods, null, false);
    }

    public static FragmentRelatedGoodsBinding bind(View view) {
        return (FragmentRelatedGoodsBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_related_goods);
    }
}
