package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentGoodsAskBinding that its users see: the views and variables of layout fragment_goods_ask, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentGoodsAskBindingBase extends ViewDataBinding {

    protected FragmentGoodsAskBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentGoodsAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_ask, root, attachToRoot);
    }

    public static FragmentGoodsAskBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_goods_ask, null, false);
    }

    public static FragmentGoodsAskBinding bind(View view) {
        return (FragmentGoodsAskBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_goods_ask);
    }
}
