package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityGalleryBinding that its users see: the views and variables of layout activity_gallery, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityGalleryBindingBase extends ViewDataBinding {

    protected ActivityGalleryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery, root, attachToRoot);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery, null, false);
    }

    public static ActivityGalleryBinding bind(View view) {
        return (ActivityGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_gallery);
    }
}
