/*
 * Gives callers static entry points that all go through the data binding library with this
 * layout's id, so the library builds the concrete binding. The constructor only passes its
 * arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentHwahaeplusEditorBottomDialogBinding that its users see: the views and variables of layout fragment_hwahaeplus_editor_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentHwahaeplusEditorBottomDialogBindingBase extends ViewDataBinding {

    protected FragmentHwahaeplusEditorBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The return type comes from generic inference; attachToRoot decides whether the inflated view
     * is added to root.
     */
    public static FragmentHwahaeplusEditorBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeplus_editor_bottom_dialog, root, attachToRoot);
    }

    public static FragmentHwahaeplusEditorBottomDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is not attached and no parent layout params are applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeplus_editor_bottom_dialog, null, false);
    }

    public static FragmentHwahaeplusEditorBottomDialogBinding bind(View view) {
        // Passes no binding component; the cast assumes that view was inflated from this layout.
        return (FragmentHwahaeplusEditorBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_hwahaeplus_editor_bottom_dialog);
    }
}
