package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdEventDetailImageBinding that its users see: the views and variables of layout layout_ad_event_detail_image, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdEventDetailImageBindingBase extends ViewDataBinding {

    protected LayoutAdEventDetailImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdEventDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_detail_image, root, attachToRoot);
    }

    public static LayoutAdEventDetailImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_detail_image, null, false);
    }

    public static LayoutAdEventDetailImageBinding bind(View view) {
        return (LayoutAdEventDetailImageBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_event_detail_image);
    }
}
