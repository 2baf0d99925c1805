/*
 * Gives three static ways to get a ReviewRatingSelectionBinding for
 * layout_review_rating_selection, and each hands off to the data binding library, which builds the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewRatingSelectionBinding that its users see: the views and variables of layout layout_review_rating_selection, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewRatingSelectionBindingBase extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    protected ReviewRatingSelectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewRatingSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rating_selection, root, attachToRoot);
    }

    public static ReviewRatingSelectionBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root is left unattached and its layout_ attributes have no
        // parent to be resolved against.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rating_selection, null, false);
    }

    public static ReviewRatingSelectionBinding bind(View view) {
        // Passes no binding component; the cast assumes the view is the root of this layout.
        return (ReviewRatingSelectionBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_rating_selection);
    }
}
