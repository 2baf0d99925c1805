/*
 * Declares how callers obtain a FragmentAwardCategorySheetDialogBinding for layout
 * fragment_award_category_sheet_dialog, and passes the root and field count up to ViewDataBinding.
 * inflate builds new views from the layout id, and bind wraps views that are already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentAwardCategorySheetDialogBinding that its users see: the views and variables of layout fragment_award_category_sheet_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentAwardCategorySheetDialogBindingBase extends ViewDataBinding {

    protected FragmentAwardCategorySheetDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentAwardCategorySheetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is not added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_category_sheet_dialog, root, attachToRoot);
    }

    public static FragmentAwardCategorySheetDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_award_category_sheet_dialog, null, false);
    }

    public static FragmentAwardCategorySheetDialogBinding bind(View view) {
        // The cast assumes the view was inflated from this layout.
        return (FragmentAwardCategorySheetDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_award_category_sheet_dialog);
    }
}
