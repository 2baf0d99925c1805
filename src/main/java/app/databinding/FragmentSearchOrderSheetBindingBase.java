/*
 * Creates or looks up a FragmentSearchOrderSheetBinding for layout fragment_search_order_sheet:
 * the inflate overloads send the layout id through DataBindingUtil, and bind takes a view that
 * already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSearchOrderSheetBinding that its users see: the views and variables of layout fragment_search_order_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSearchOrderSheetBindingBase extends ViewDataBinding {

    /**
     * Forwards the count of watched fields; the subclass passes 0.
     */
    protected FragmentSearchOrderSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * root may be null; attachToRoot decides whether the inflated views are added to it.
     */
    public static FragmentSearchOrderSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_order_sheet, root, attachToRoot);
    }

    public static FragmentSearchOrderSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_order_sheet, null, false);
    }

    /**
     * No binding component is given, and the result is cast to this layout's binding class.
     */
    public static FragmentSearchOrderSheetBinding bind(View view) {
        return (FragmentSearchOrderSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_search_order_sheet);
    }
}
