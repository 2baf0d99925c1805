/*
 * Declares the public face of the fragment_review_list binding. Its constructor finds the view
 * with id layout_review_list under the root and binds it as layoutReviewList. Static factories
 * inflate or bind the layout through DataBindingUtil and return the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentReviewListBinding that its users see: the views and variables of layout fragment_review_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentReviewListBindingBase extends ViewDataBinding {

    /** The included layout_review_list. */
    public final LayoutReviewListBinding layoutReviewList;

    protected FragmentReviewListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Runs inside the base constructor, so layoutReviewList is set before the subclass
        // constructor body clears tags and schedules the first pass.
        this.layoutReviewList = LayoutReviewListBinding.bind(root.findViewById(kr.co.dralero.valrazo.R.id.layout_review_list));
    }

    public static FragmentReviewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_review_list, root, attachToRoot);
    }

    public static FragmentReviewListBinding inflate(LayoutInflater inflater) {
        // No parent, so the tree stays detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_review_list, null, false);
    }

    public static FragmentReviewListBinding bind(View view) {
        // Binds an already inflated view with no binding component and casts to the concrete
        // class.
        return (FragmentReviewListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_review_list);
    }
}
