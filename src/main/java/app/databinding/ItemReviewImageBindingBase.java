package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemReviewImageBinding that its users see: the views and variables of layout item_review_image, and the
 * ways to inflate or bind it.
 */
public abstract class ItemReviewImageBindingBase extends ViewDataBinding {

    protected ItemReviewImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemReviewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_review_image, root, attachToRoot);
    }

    public static ItemReviewImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_review_image, null, false);
    }

    public static ItemReviewImageBinding bind(View view) {
        return (ItemReviewImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_review_image);
    }
}
