/*
 * Wraps the write state layout in typed factories: the two inflate calls differ only in parent and
 * attachment, and bind turns an already inflated view into its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPigmentReviewWriteStateBinding that its users see: the views and variables of layout layout_pigment_review_write_state, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPigmentReviewWriteStateBindingBase extends ViewDataBinding {

    protected LayoutPigmentReviewWriteStateBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPigmentReviewWriteStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id is what makes DataBindingUtil build LayoutPigmentReviewWriteStateBinding,
        // so the id and the class must stay paired.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_write_state, root, attachToRoot);
    }

    public static LayoutPigmentReviewWriteStateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_write_state, null, false);
    }

    public static LayoutPigmentReviewWriteStateBinding bind(View view) {
        // No binding component is passed, and the cast holds only for a view inflated from this
        // layout.
        return (LayoutPigmentReviewWriteStateBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_pigment_review_write_state);
    }
}
