/*
 * Holds the one view its layout exposes, a RecyclerView handed in by the subclass's constructor,
 * and offers static ways to inflate layout fragment_sample_goods_review or to wrap a view already
 * inflated from it. Each of these returns this abstract type, so callers reach the list through
 * the recyclerView field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of FragmentSampleGoodsReviewBinding that its users see: the list of sample goods
 * reviews.
 */
public abstract class SampleGoodsReviewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected SampleGoodsReviewBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static SampleGoodsReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_sample_goods_review, root, attachToRoot);
    }

    public static SampleGoodsReviewBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_sample_goods_review, null, false);
    }

    public static SampleGoodsReviewBinding bind(View view) {
        return (SampleGoodsReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_sample_goods_review);
    }
}
