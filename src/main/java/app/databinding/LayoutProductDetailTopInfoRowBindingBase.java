/*
 * Gives static ways to get a LayoutProductDetailTopInfoRowBinding for
 * layout_product_detail_top_info_row. Both inflate overloads go through DataBindingUtil with that
 * layout id, and bind wraps a view tree that is already inflated. The protected constructor only
 * forwards the component, root and local field count from the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductDetailTopInfoRowBinding that its users see: the views and variables of layout layout_product_detail_top_info_row, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductDetailTopInfoRowBindingBase extends ViewDataBinding {

    protected LayoutProductDetailTopInfoRowBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The generic DataBindingUtil.inflate infers the return type, so no cast is written.
     * attachToRoot decides whether the new tree is added to root.
     */
    public static LayoutProductDetailTopInfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_detail_top_info_row, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static LayoutProductDetailTopInfoRowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_detail_top_info_row, null, false);
    }

    public static LayoutProductDetailTopInfoRowBinding bind(View view) {
        // Passes a null binding component and casts the result to the concrete type.
        return (LayoutProductDetailTopInfoRowBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_detail_top_info_row);
    }
}
