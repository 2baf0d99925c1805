/*
 * Provides the typed inflate and bind entry points for the video title layout, all keyed by the
 * same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPlusVideoTitleBinding that its users see: the views and variables of layout layout_hwahaeplus_video_title, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPlusVideoTitleBindingBase extends ViewDataBinding {

    protected LayoutPlusVideoTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPlusVideoTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves this layout id to LayoutPlusVideoTitleBinding, which is why no
        // cast is needed here.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_video_title, root, attachToRoot);
    }

    public static LayoutPlusVideoTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_hwahaeplus_video_title, null, false);
    }

    public static LayoutPlusVideoTitleBinding bind(View view) {
        // Unlike inflate, this needs an explicit cast; it passes a null binding component.
        return (LayoutPlusVideoTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_hwahaeplus_video_title);
    }
}
