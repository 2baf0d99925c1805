package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityReviewPhotoGallerySlideBinding that its users see: the views and variables of layout activity_review_photo_gallery_slide, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityReviewPhotoGallerySlideBindingBase extends ViewDataBinding {

    protected ActivityReviewPhotoGallerySlideBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityReviewPhotoGallerySlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery_slide, root, attachToRoot);
    }

    public static ActivityReviewPhotoGallerySlideBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery_slide, null, false);
    }

    public static ActivityReviewPhotoGallerySlideBinding bind(View view) {
        return (ActivityReviewPhotoGallerySlideBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_photo_gallery_slide);
    }
}
