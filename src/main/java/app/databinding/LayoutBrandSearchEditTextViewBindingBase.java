/*
 * Collects the ways to obtain the concrete binding for one layout: two inflate overloads and a
 * bind for an already inflated view, all passing the same layout id to the library. Subclasses
 * reach ViewDataBinding through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutBrandSearchEditTextViewBinding that its users see: the views and variables of layout layout_brand_search_edit_text_view, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutBrandSearchEditTextViewBindingBase extends ViewDataBinding {

    protected LayoutBrandSearchEditTextViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutBrandSearchEditTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the new root to root; false only borrows root's layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_brand_search_edit_text_view, root, attachToRoot);
    }

    public static LayoutBrandSearchEditTextViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_brand_search_edit_text_view, null, false);
    }

    public static LayoutBrandSearchEditTextViewBinding bind(View view) {
        // The cast narrows the library's generic binding to this layout's class.
        return (LayoutBrandSearchEditTextViewBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_brand_search_edit_text_view);
    }
}
