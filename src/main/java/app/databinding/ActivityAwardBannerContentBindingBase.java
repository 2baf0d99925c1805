/*
 * Gives the award banner content layout its inflate and bind entry points. No view fields are
 * exposed, so the constructor only passes its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAwardBannerContentBinding that its users see: the views and variables of layout activity_award_banner_content, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAwardBannerContentBindingBase extends ViewDataBinding {

    protected ActivityAwardBannerContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, root only lends layout parameters; the one-argument form passes no
     * parent.
     */
    public static ActivityAwardBannerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_banner_content, root, attachToRoot);
    }

    public static ActivityAwardBannerContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_banner_content, null, false);
    }

    /**
     * The cast holds only for a view inflated from activity_award_banner_content.
     */
    public static ActivityAwardBannerContentBinding bind(View view) {
        return (ActivityAwardBannerContentBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award_banner_content);
    }
}
