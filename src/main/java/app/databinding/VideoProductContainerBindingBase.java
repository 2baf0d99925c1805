/*
 * Supplies typed entry points for layout_video_product_container: two inflate overloads and bind.
 * Each hands the layout id to the data binding library and returns the concrete
 * VideoProductContainerBinding. The constructor just forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of VideoProductContainerBinding that its users see: the views and variables of layout layout_video_product_container, and the
 * ways to inflate or bind it.
 */
public abstract class VideoProductContainerBindingBase extends ViewDataBinding {

    protected VideoProductContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot decides whether the view is added to root; when it is false, root is used only
     * for layout params.
     */
    public static VideoProductContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_product_container, root, attachToRoot);
    }

    public static VideoProductContainerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_video_product_container, null, false);
    }

    public static VideoProductContainerBinding bind(View view) {
        return (VideoProductContainerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_video_product_container);
    }
}
