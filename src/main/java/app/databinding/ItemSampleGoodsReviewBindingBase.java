package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bn.SampleGoodsReview;
import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsReviewBinding that its users see: the views and variables of layout item_sample_goods_review, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsReviewBindingBase extends ViewDataBinding {

    /** The reviewed product (its rank and name) and how many of the sample's reviewers reviewed it. */
    public final TextView nameText;
    public final TextView countText;

    protected SampleGoodsReview.SampleGoodsItem review;

    protected ItemSampleGoodsReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        nameText = root.findViewById(app.R.id.sample_review_name_text);
        countText = root.findViewById(app.R.id.sample_review_count_text);
    }

    public SampleGoodsReview.SampleGoodsItem getReview() {
        return review;
    }

    public abstract void setReview(SampleGoodsReview.SampleGoodsItem review);

    public static ItemSampleGoodsReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review, root, attachToRoot);
    }

    public static ItemSampleGoodsReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review, null, false);
    }

    public static ItemSampleGoodsReviewBinding bind(View view) {
        return (ItemSampleGoodsReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_review);
    }
}
