/*
 * Provides FragmentGgomReviewWriteBottomSheetBinding with three static factories for layout
 * fragment_ggom_review_write_bottom_sheet: two inflate a new tree and one binds an existing view.
 * The constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentGgomReviewWriteBottomSheetBinding that its users see: the views and variables of layout fragment_ggom_review_write_bottom_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentGgomReviewWriteBottomSheetBindingBase extends ViewDataBinding {

    protected FragmentGgomReviewWriteBottomSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Forwards root and attachToRoot unchanged; with attachToRoot false, root only supplies layout
     * parameters and the caller adds the view.
     */
    public static FragmentGgomReviewWriteBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ggom_review_write_bottom_sheet, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, leaving the returned root view detached.
     */
    public static FragmentGgomReviewWriteBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ggom_review_write_bottom_sheet, null, false);
    }

    /**
     * Uses no DataBindingComponent; the cast throws ClassCastException if the returned binding is
     * not of this class.
     */
    public static FragmentGgomReviewWriteBottomSheetBinding bind(View view) {
        return (FragmentGgomReviewWriteBottomSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_ggom_review_write_bottom_sheet);
    }
}
