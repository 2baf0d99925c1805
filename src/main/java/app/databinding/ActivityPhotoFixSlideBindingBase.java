package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPhotoFixSlideBinding that its users see: the views and variables of layout activity_photo_fix_slide, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPhotoFixSlideBindingBase extends ViewDataBinding {

    protected ActivityPhotoFixSlideBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPhotoFixSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_photo_fix_slide, root, attachToRoot);
    }

    public static ActivityPhotoFixSlideBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_photo_fix_slide, null, false);
    }

    public static ActivityPhotoFixSlideBinding bind(View view) {
        return (ActivityPhotoFixSlideBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_photo_fix_slide);
    }
}
