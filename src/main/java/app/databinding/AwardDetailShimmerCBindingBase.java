package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailShimmerCBinding that its users see: the views and variables of layout item_award_detail_shimmer_c, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailShimmerCBindingBase extends ViewDataBinding {

    protected AwardDetailShimmerCBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailShimmerCBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_c, root, attachToRoot);
    }

    public static AwardDetailShimmerCBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_c, null, false);
    }

    public static AwardDetailShimmerCBinding bind(View view) {
        return (AwardDetailShimmerCBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_shimmer_c);
    }
}
