package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GalleryPigmentUploadBinding that its users see: the views and variables of layout item_gallery_pigment_upload, and the
 * ways to inflate or bind it.
 */
public abstract class GalleryPigmentUploadBindingBase extends ViewDataBinding {

    protected GalleryPigmentUploadBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GalleryPigmentUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_gallery_pigment_upload, root, attachToRoot);
    }

    public static GalleryPigmentUploadBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_gallery_pigment_upload, null, false);
    }

    public static GalleryPigmentUploadBinding bind(View view) {
        return (GalleryPigmentUploadBinding) ViewDataBinding.bind(null, view, LayoutIds.item_gallery_pigment_upload);
    }
}
