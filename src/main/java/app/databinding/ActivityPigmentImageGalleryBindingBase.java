package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentImageGalleryBinding that its users see: the views and variables of layout activity_pigment_image_gallery, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPigmentImageGalleryBindingBase extends ViewDataBinding {

    protected ActivityPigmentImageGalleryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPigmentImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_gallery, root, attachToRoot);
    }

    public static ActivityPigmentImageGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_gallery, null, false);
    }

    public static ActivityPigmentImageGalleryBinding bind(View view) {
        return (ActivityPigmentImageGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_image_gallery);
    }
}
