package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityReviewPhotoGalleryBinding that its users see: the views and variables of layout activity_review_photo_gallery, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityReviewPhotoGalleryBindingBase extends ViewDataBinding {

    protected ActivityReviewPhotoGalleryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityReviewPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery, root, attachToRoot);
    }

    public static ActivityReviewPhotoGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery, null, false);
    }

    public static ActivityReviewPhotoGalleryBinding bind(View view) {
        return (ActivityReviewPhotoGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_photo_gallery);
    }
}
