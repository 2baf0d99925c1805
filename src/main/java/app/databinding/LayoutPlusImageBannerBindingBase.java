/*
 * Supplies typed inflate and bind factories for the image banner layout through DataBindingUtil
 * and ViewDataBinding, keyed by one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPlusImageBannerBinding that its users see: the views and variables of layout layout_hwahaeplus_image_banner, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPlusImageBannerBindingBase extends ViewDataBinding {

    protected LayoutPlusImageBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPlusImageBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_image_banner, root, attachToRoot);
    }

    public static LayoutPlusImageBannerBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the caller adds the view and supplies its layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_image_banner, null, false);
    }

    public static LayoutPlusImageBannerBinding bind(View view) {
        // The cast assumes the view was inflated from the image banner layout; the binding
        // component is null.
        return (LayoutPlusImageBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_hwahaeplus_image_banner);
    }
}
