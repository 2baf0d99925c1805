/*
 * Declares the public face of the fragment_recommend_review_banner binding: static factories that
 * inflate or bind the layout through DataBindingUtil and return the concrete subclass. It holds no
 * views or variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentRecommendReviewBannerBinding that its users see: the views and variables of layout fragment_recommend_review_banner, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentRecommendReviewBannerBindingBase extends ViewDataBinding {

    protected FragmentRecommendReviewBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Forwards the local field count to the library base. The subclass gives 0.
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRecommendReviewBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root. Otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_recommend_review_banner, root, attachToRoot);
    }

    public static FragmentRecommendReviewBannerBinding inflate(LayoutInflater inflater) {
        // No parent, so the inflated tree stays detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_recommend_review_banner, null, false);
    }

    public static FragmentRecommendReviewBannerBinding bind(View view) {
        // Binds an already inflated view without a binding component and casts to the concrete
        // class.
        return (FragmentRecommendReviewBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_recommend_review_banner);
    }
}
