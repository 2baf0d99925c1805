/*
 * Provides the static entry points for a binding of activity_sample_goods_review_write. The
 * constructor passes its arguments straight to ViewDataBinding, and there are no views or
 * variables to expose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySampleGoodsReviewWriteBinding that its users see: the views and variables of layout activity_sample_goods_review_write, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySampleGoodsReviewWriteBindingBase extends ViewDataBinding {

    protected ActivitySampleGoodsReviewWriteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySampleGoodsReviewWriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class from the layout id, and the generic result takes
        // this method's return type.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_sample_goods_review_write, root, attachToRoot);
    }

    public static ActivitySampleGoodsReviewWriteBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a view tree.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_sample_goods_review_write, null, false);
    }

    public static ActivitySampleGoodsReviewWriteBinding bind(View view) {
        // The cast assumes view was inflated from activity_sample_goods_review_write.
        return (ActivitySampleGoodsReviewWriteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_sample_goods_review_write);
    }
}
