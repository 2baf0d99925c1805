/*
 * Offers the typed entry points for layout item_review_image_collection. The two inflate overloads
 * differ only in parent and attach choice, and bind wraps an inflated view. All return
 * ItemReviewImageCollectionBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemReviewImageCollectionBinding that its users see: the views and variables of layout item_review_image_collection, and the
 * ways to inflate or bind it.
 */
public abstract class ItemReviewImageCollectionBindingBase extends ViewDataBinding {

    /**
     * Forwards the subclass's observable field count, which is 0.
     */
    protected ItemReviewImageCollectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemReviewImageCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_review_image_collection, root, attachToRoot);
    }

    public static ItemReviewImageCollectionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the view.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_review_image_collection, null, false);
    }

    public static ItemReviewImageCollectionBinding bind(View view) {
        // The cast relies on the view coming from this layout.
        return (ItemReviewImageCollectionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_review_image_collection);
    }
}
