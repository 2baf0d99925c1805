/*
 * Gives the binding for layout fragment_pigment_text_review a shared constructor and three static
 * entry points. The two inflate methods and bind all go through the data binding library with the
 * same layout id, and type or cast the result as FragmentPigmentTextReviewBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentTextReviewBinding that its users see: the views and variables of layout fragment_pigment_text_review, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentTextReviewBindingBase extends ViewDataBinding {

    protected FragmentPigmentTextReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Passing root lets the inflated view take that parent's layout params, and attachToRoot
     * decides whether it is also added to root.
     */
    public static FragmentPigmentTextReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_text_review, root, attachToRoot);
    }

    public static FragmentPigmentTextReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_text_review, null, false);
    }

    public static FragmentPigmentTextReviewBinding bind(View view) {
        return (FragmentPigmentTextReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_text_review);
    }
}
