/*
 * Collects the static factory methods for FragmentProductActionSheetDialogBinding, each keyed to
 * layout fragment_product_action_sheet_dialog. It also holds the protected constructor that the
 * subclass uses to reach ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductActionSheetDialogBinding that its users see: the views and variables of layout fragment_product_action_sheet_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductActionSheetDialogBindingBase extends ViewDataBinding {

    protected FragmentProductActionSheetDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The data binding library inflates the layout and builds the concrete binding. root supplies
     * layout params, and attachToRoot says whether the view is added to it.
     */
    public static FragmentProductActionSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_action_sheet_dialog, root, attachToRoot);
    }

    public static FragmentProductActionSheetDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_action_sheet_dialog, null, false);
    }

    /**
     * A null binding component is passed, so no component is supplied to the resulting binding.
     */
    public static FragmentProductActionSheetDialogBinding bind(View view) {
        return (FragmentProductActionSheetDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_action_sheet_dialog);
    }
}
