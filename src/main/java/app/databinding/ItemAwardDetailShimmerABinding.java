/*
 * Wraps two plain placeholder views of layout item_award_detail_shimmer_a, and creates or attaches
 * that layout through DataBindingUtil, returning it typed as this class. It has no variables and
 * no setters, so nothing is ever rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailShimmerABinding that its users see: the views of the placeholder blocks
 * shown while an award loads.
 */
public abstract class ItemAwardDetailShimmerABinding extends ViewDataBinding {

    /**
     * Both blocks are typed only as View, so callers can change general properties such as
     * visibility, but no widget-specific ones.
     */
    public final View imageBlock;
    public final View textBlock;

    protected ItemAwardDetailShimmerABinding(Object bindingComponent, View root, int localFieldCount,
            View imageBlock, View textBlock) {
        super(bindingComponent, root, localFieldCount);
        this.imageBlock = imageBlock;
        this.textBlock = textBlock;
    }

    public static ItemAwardDetailShimmerABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_a, root, attachToRoot);
    }

    /**
     * Inflates the layout detached, so the caller must add the returned root to a parent itself.
     */
    public static ItemAwardDetailShimmerABinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_a, null, false);
    }

    public static ItemAwardDetailShimmerABinding bind(View view) {
        return (ItemAwardDetailShimmerABinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_shimmer_a);
    }
}
