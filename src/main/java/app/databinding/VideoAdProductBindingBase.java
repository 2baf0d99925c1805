package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of VideoAdProductBinding that its users see: the views and variables of layout layout_video_ad_product, and the
 * ways to inflate or bind it.
 */
public abstract class VideoAdProductBindingBase extends ViewDataBinding {

    protected VideoAdProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static VideoAdProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_ad_product, root, attachToRoot);
    }

    public static VideoAdProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_ad_product, null, false);
    }

    public static VideoAdProductBinding bind(View view) {
        return (VideoAdProductBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_video_ad_product);
    }
}
