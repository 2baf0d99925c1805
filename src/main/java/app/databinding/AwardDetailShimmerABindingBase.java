package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailShimmerABinding that its users see: the views and variables of layout item_award_detail_shimmer_a, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailShimmerABindingBase extends ViewDataBinding {

    protected AwardDetailShimmerABindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailShimmerABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_a, root, attachToRoot);
    }

    public static AwardDetailShimmerABinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_a, null, false);
    }

    public static AwardDetailShimmerABinding bind(View view) {
        return (AwardDetailShimmerABinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_shimmer_a);
    }
}
