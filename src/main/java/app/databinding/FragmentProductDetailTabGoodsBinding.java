/*
 * Forms the public face of the goods tab binding. It has a final recyclerView field, set once by
 * the constructor, and static inflate and bind methods that load layout
 * fragment_product_detail_tab_goods2 and return the result typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of FragmentProductDetailTabGoods2Binding that its users see: the list of the goods
 * tab's sections.
 */
public abstract class FragmentProductDetailTabGoodsBinding extends ViewDataBinding {

    /**
     * Filled from the concrete binding's slot 1 and never reassigned, since it is final.
     */
    public final RecyclerView recyclerView;

    protected FragmentProductDetailTabGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentProductDetailTabGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The class name and the layout name differ: the layout id used here is
        // fragment_product_detail_tab_goods2.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_goods2, root, attachToRoot);
    }

    public static FragmentProductDetailTabGoodsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_goods2, null, false);
    }

    public static FragmentProductDetailTabGoodsBinding bind(View view) {
        return (FragmentProductDetailTabGoodsBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_detail_tab_goods2);
    }
}
