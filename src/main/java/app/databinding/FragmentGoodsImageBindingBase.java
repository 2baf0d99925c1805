package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentGoodsImageBinding that its users see: the views and variables of layout fragment_goods_image, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentGoodsImageBindingBase extends ViewDataBinding {

    protected FragmentGoodsImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentGoodsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_image, root, attachToRoot);
    }

    public static FragmentGoodsImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_image, null, false);
    }

    public static FragmentGoodsImageBinding bind(View view) {
        return (FragmentGoodsImageBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_goods_image);
    }
}
