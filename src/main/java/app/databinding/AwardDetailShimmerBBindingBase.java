package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailShimmerBBinding that its users see: the views and variables of layout item_award_detail_shimmer_b, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailShimmerBBindingBase extends ViewDataBinding {

    protected AwardDetailShimmerBBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailShimmerBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_b, root, attachToRoot);
    }

    public static AwardDetailShimmerBBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_b, null, false);
    }

    public static AwardDetailShimmerBBinding bind(View view) {
        return (AwardDetailShimmerBBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_shimmer_b);
    }
}
