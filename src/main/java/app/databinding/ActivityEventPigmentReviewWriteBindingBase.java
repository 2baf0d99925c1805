package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityEventPigmentReviewWriteBinding that its users see: the views and variables of layout activity_event_pigment_review_write, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityEventPigmentReviewWriteBindingBase extends ViewDataBinding {

    protected ActivityEventPigmentReviewWriteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityEventPigmentReviewWriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review_write, root, attachToRoot);
    }

    public static ActivityEventPigmentReviewWriteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review_write, null, false);
    }

    public static ActivityEventPigmentReviewWriteBinding bind(View view) {
        return (ActivityEventPigmentReviewWriteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_pigment_review_write);
    }
}
