package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewRuleBannerBinding that its users see: the views and variables of layout layout_review_rule_banner, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewRuleBannerBindingBase extends ViewDataBinding {

    protected ReviewRuleBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewRuleBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rule_banner, root, attachToRoot);
    }

    public static ReviewRuleBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rule_banner, null, false);
    }

    public static ReviewRuleBannerBinding bind(View view) {
        return (ReviewRuleBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_rule_banner);
    }
}
