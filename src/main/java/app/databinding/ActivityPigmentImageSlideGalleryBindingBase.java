/*
 * Provides the static entry points for layout activity_pigment_image_slide_gallery. The two
 * inflate calls build a new view tree, one under a caller-chosen parent and one detached, while
 * bind wraps a tree that already exists. All three return ActivityPigmentImageSlideGalleryBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentImageSlideGalleryBinding that its users see: the views and variables of layout activity_pigment_image_slide_gallery, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPigmentImageSlideGalleryBindingBase extends ViewDataBinding {

    protected ActivityPigmentImageSlideGalleryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPigmentImageSlideGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_slide_gallery, root, attachToRoot);
    }

    public static ActivityPigmentImageSlideGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_slide_gallery, null, false);
    }

    /**
     * Passes null as the binding component, then casts the result to the concrete binding type.
     */
    public static ActivityPigmentImageSlideGalleryBinding bind(View view) {
        return (ActivityPigmentImageSlideGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_image_slide_gallery);
    }
}
