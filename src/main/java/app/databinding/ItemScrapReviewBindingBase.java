package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemScrapReviewBinding that its users see: the views and variables of layout item_scrap_review, and the
 * ways to inflate or bind it.
 */
public abstract class ItemScrapReviewBindingBase extends ViewDataBinding {

    protected ItemScrapReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemScrapReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_scrap_review, root, attachToRoot);
    }

    public static ItemScrapReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_scrap_review, null, false);
    }

    public static ItemScrapReviewBinding bind(View view) {
        return (ItemScrapReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_scrap_review);
    }
}
