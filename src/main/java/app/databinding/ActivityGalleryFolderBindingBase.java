package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityGalleryFolderBinding that its users see: the views and variables of layout activity_gallery_folder, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityGalleryFolderBindingBase extends ViewDataBinding {

    protected ActivityGalleryFolderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityGalleryFolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery_folder, root, attachToRoot);
    }

    public static ActivityGalleryFolderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery_folder, null, false);
    }

    public static ActivityGalleryFolderBinding bind(View view) {
        return (ActivityGalleryFolderBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_gallery_folder);
    }
}
