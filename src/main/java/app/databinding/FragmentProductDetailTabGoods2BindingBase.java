package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductDetailTabGoods2Binding that its users see: the views and variables of layout fragment_product_detail_tab_goods2, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductDetailTabGoods2BindingBase extends ViewDataBinding {

    protected FragmentProductDetailTabGoods2BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductDetailTabGoods2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_goods2, root, attachToRoot);
    }

    public static FragmentProductDetailTabGoods2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_goods2, null, false);
    }

    public static FragmentProductDetailTabGoods2Binding bind(View view) {
        return (FragmentProductDetailTabGoods2Binding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_detail_tab_goods2);
    }
}
