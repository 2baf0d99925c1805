/*
 * Gives typed static factories for layout_review_checking_guide_banner: two inflate forms and one
 * bind form. Each delegates to the data binding library and returns the concrete
 * ReviewCheckingGuideBannerBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewCheckingGuideBannerBinding that its users see: the views and variables of layout layout_review_checking_guide_banner, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewCheckingGuideBannerBindingBase extends ViewDataBinding {

    protected ReviewCheckingGuideBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewCheckingGuideBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_checking_guide_banner, root, attachToRoot);
    }

    public static ReviewCheckingGuideBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_checking_guide_banner, null, false);
    }

    public static ReviewCheckingGuideBannerBinding bind(View view) {
        // A null binding component selects the library default, and the cast assumes the view is
        // this layout's root.
        return (ReviewCheckingGuideBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_checking_guide_banner);
    }
}
