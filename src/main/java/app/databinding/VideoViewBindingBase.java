package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of VideoViewBinding that its users see: the views and variables of layout layout_video_view, and the
 * ways to inflate or bind it.
 */
public abstract class VideoViewBindingBase extends ViewDataBinding {

    protected VideoViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static VideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_view, root, attachToRoot);
    }

    public static VideoViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_view, null, false);
    }

    public static VideoViewBinding bind(View view) {
        return (VideoViewBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_video_view);
    }
}
