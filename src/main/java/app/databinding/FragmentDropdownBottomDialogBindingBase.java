/*
 * Static factory side of FragmentDropdownBottomDialogBinding: inflate with or without a parent, or
 * bind an existing view, each going through the data binding library with layout id
 * fragment_dropdown_bottom_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentDropdownBottomDialogBinding that its users see: the views and variables of layout fragment_dropdown_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentDropdownBottomDialogBindingBase extends ViewDataBinding {

    /**
     * Takes no views of its own, so it only forwards to ViewDataBinding.
     */
    protected FragmentDropdownBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDropdownBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_dropdown_bottom_dialog, root, attachToRoot);
    }

    public static FragmentDropdownBottomDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_dropdown_bottom_dialog, null, false);
    }

    public static FragmentDropdownBottomDialogBinding bind(View view) {
        return (FragmentDropdownBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_dropdown_bottom_dialog);
    }
}
