/*
 * Exposes typed factories for the video banner layout: both inflate overloads use DataBindingUtil
 * with its layout id, and bind wraps an already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPlusVideoBannerBinding that its users see: the views and variables of layout layout_hwahaeplus_video_banner, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPlusVideoBannerBindingBase extends ViewDataBinding {

    protected LayoutPlusVideoBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Forwards unchanged; the concrete binding passes 0 local fields.
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPlusVideoBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent gives the root its layout params; when attachToRoot is true the view is also
        // added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_video_banner, root, attachToRoot);
    }

    public static LayoutPlusVideoBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_video_banner, null, false);
    }

    public static LayoutPlusVideoBannerBinding bind(View view) {
        return (LayoutPlusVideoBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_hwahaeplus_video_banner);
    }
}
