/*
 * Gives callers the static entry points for layout activity_otheruser_review: inflate it fresh,
 * with or without a parent, or bind a view tree that is already inflated. Each returns the
 * concrete ActivityOtheruserReviewBinding that the data binding runtime builds for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityOtheruserReviewBinding that its users see: the views and variables of layout activity_otheruser_review, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityOtheruserReviewBindingBase extends ViewDataBinding {

    protected ActivityOtheruserReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityOtheruserReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_otheruser_review, root, attachToRoot);
    }

    public static ActivityOtheruserReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_otheruser_review, null, false);
    }

    /**
     * The null is the binding component; the runtime's result is cast to the concrete binding
     * type.
     */
    public static ActivityOtheruserReviewBinding bind(View view) {
        return (ActivityOtheruserReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_otheruser_review);
    }
}
