/*
 * Declares the public face of the fragment_ranking_category_sheet_dialog binding. It holds no
 * views or variables, only static factories that inflate or bind the layout through
 * DataBindingUtil and return the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentRankingCategorySheetDialogBinding that its users see: the views and variables of layout fragment_ranking_category_sheet_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentRankingCategorySheetDialogBindingBase extends ViewDataBinding {

    protected FragmentRankingCategorySheetDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Passes the local field count on to the library base class. The subclass gives 0.
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRankingCategorySheetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False uses root only for layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ranking_category_sheet_dialog, root, attachToRoot);
    }

    public static FragmentRankingCategorySheetDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the tree is detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ranking_category_sheet_dialog, null, false);
    }

    public static FragmentRankingCategorySheetDialogBinding bind(View view) {
        // Binds an existing view with no binding component and casts the result to the concrete
        // class.
        return (FragmentRankingCategorySheetDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_ranking_category_sheet_dialog);
    }
}
