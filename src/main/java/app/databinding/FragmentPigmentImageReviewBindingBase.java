/*
 * Offers inflate and bind entry points for layout fragment_pigment_image_review. They delegate to
 * DataBindingUtil or ViewDataBinding with that layout id and return the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentImageReviewBinding that its users see: the views and variables of layout fragment_pigment_image_review, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentImageReviewBindingBase extends ViewDataBinding {

    protected FragmentPigmentImageReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentImageReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params for the inflated view.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_image_review, root, attachToRoot);
    }

    public static FragmentPigmentImageReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_image_review, null, false);
    }

    public static FragmentPigmentImageReviewBinding bind(View view) {
        // The null argument means no binding component is used.
        return (FragmentPigmentImageReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_image_review);
    }
}
