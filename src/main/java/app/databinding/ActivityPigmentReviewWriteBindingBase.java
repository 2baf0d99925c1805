/*
 * Gives the static entry points that inflate layout activity_pigment_review_write or attach to a
 * view already inflated from it. The constructor only hands its arguments to ViewDataBinding, as
 * this class exposes no views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentReviewWriteBinding that its users see: the views and variables of layout activity_pigment_review_write, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPigmentReviewWriteBindingBase extends ViewDataBinding {

    protected ActivityPigmentReviewWriteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPigmentReviewWriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_write, root, attachToRoot);
    }

    public static ActivityPigmentReviewWriteBinding inflate(LayoutInflater inflater) {
        // With no parent, the root element's layout attributes have no container to resolve
        // against.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_write, null, false);
    }

    public static ActivityPigmentReviewWriteBinding bind(View view) {
        // Binds an existing view instead of inflating one, with no binding component.
        return (ActivityPigmentReviewWriteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_review_write);
    }
}
