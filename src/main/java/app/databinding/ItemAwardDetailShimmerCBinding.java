/*
 * Wraps the two placeholder views of layout item_award_detail_shimmer_c, and creates or attaches
 * that layout through DataBindingUtil, returning it typed as this class. It holds no variables, so
 * after construction there is nothing to rebind and the views stay fixed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailShimmerCBinding that its users see: the views of the placeholder blocks
 * shown while an award loads.
 */
public abstract class ItemAwardDetailShimmerCBinding extends ViewDataBinding {

    /**
     * Both blocks are declared as View only, which limits callers to properties every view shares.
     */
    public final View imageBlock;
    public final View textBlock;

    protected ItemAwardDetailShimmerCBinding(Object bindingComponent, View root, int localFieldCount,
            View imageBlock, View textBlock) {
        super(bindingComponent, root, localFieldCount);
        this.imageBlock = imageBlock;
        this.textBlock = textBlock;
    }

    public static ItemAwardDetailShimmerCBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_c, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the returned root is not attached until the caller adds it
     * somewhere.
     */
    public static ItemAwardDetailShimmerCBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_shimmer_c, null, false);
    }

    public static ItemAwardDetailShimmerCBinding bind(View view) {
        return (ItemAwardDetailShimmerCBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_shimmer_c);
    }
}
