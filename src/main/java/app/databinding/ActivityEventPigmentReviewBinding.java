package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityEventPigmentReviewBinding2 that its users see: the views and variables of layout activity_event_pigment_review, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityEventPigmentReviewBinding extends ViewDataBinding {

    protected ActivityEventPigmentReviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityEventPigmentReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review, root, attachToRoot);
    }

    public static ActivityEventPigmentReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review, null, false);
    }

    public static ActivityEventPigmentReviewBinding bind(View view) {
        return (ActivityEventPigmentReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_pigment_review);
    }
}
