package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAwardBannerBinding that its users see: the views and variables of layout layout_award_banner, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAwardBannerBindingBase extends ViewDataBinding {

    protected LayoutAwardBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAwardBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_banner, root, attachToRoot);
    }

    public static LayoutAwardBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_banner, null, false);
    }

    public static LayoutAwardBannerBinding bind(View view) {
        return (LayoutAwardBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_award_banner);
    }
}
