/*
 * Holds the gallery folder layout's toolbar and folder list as final fields, set by the protected
 * constructor. It offers static inflate and bind methods keyed to that layout's id. These methods
 * return this abstract type rather than ActivityGalleryFolderBinding, so a caller that needs
 * rootLayout must cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityGalleryFolderBinding that its users see: the toolbar and the list of photo
 * folders.
 */
public abstract class ActivityGalleryFolderListBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final ListView folderList;

    protected ActivityGalleryFolderListBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ListView folderList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.folderList = folderList;
    }

    public static ActivityGalleryFolderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery_folder, root, attachToRoot);
    }

    public static ActivityGalleryFolderListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_gallery_folder, null, false);
    }

    /**
     * The cast is to the abstract type, so it accepts any subclass binding that DataBindingUtil
     * returns for this layout.
     */
    public static ActivityGalleryFolderListBinding bind(View view) {
        return (ActivityGalleryFolderListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_gallery_folder);
    }
}
