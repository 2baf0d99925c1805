/*
 * Holds the static ways to get a FragmentPointCheckBottomDialogBinding: inflate a fresh copy of
 * layout fragment_point_check_bottom_dialog, with or without a parent, or bind a view already
 * inflated from it. Each passes that layout id to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPointCheckBottomDialogBinding that its users see: the views and variables of layout fragment_point_check_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPointCheckBottomDialogBindingBase extends ViewDataBinding {

    protected FragmentPointCheckBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPointCheckBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_point_check_bottom_dialog, root, attachToRoot);
    }

    public static FragmentPointCheckBottomDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given a parent's layout params, so the
        // caller must add it somewhere itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_point_check_bottom_dialog, null, false);
    }

    public static FragmentPointCheckBottomDialogBinding bind(View view) {
        return (FragmentPointCheckBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_point_check_bottom_dialog);
    }
}
