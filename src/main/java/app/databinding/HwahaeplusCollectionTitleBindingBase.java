/*
 * Gives static ways to get the binding for the item_hwahaeplus_collection_title layout, either by
 * inflating it through DataBindingUtil or by binding a view that already holds it; each returns
 * HwahaeplusCollectionTitleBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of HwahaeplusCollectionTitleBinding that its users see: the views and variables of layout item_hwahaeplus_collection_title, and the
 * ways to inflate or bind it.
 */
public abstract class HwahaeplusCollectionTitleBindingBase extends ViewDataBinding {

    protected HwahaeplusCollectionTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the new view comes back
     * unattached.
     */
    public static HwahaeplusCollectionTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_hwahaeplus_collection_title, root, attachToRoot);
    }

    /**
     * No parent is given, so the root view is inflated without parent layout params.
     */
    public static HwahaeplusCollectionTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_hwahaeplus_collection_title, null, false);
    }

    public static HwahaeplusCollectionTitleBinding bind(View view) {
        return (HwahaeplusCollectionTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.item_hwahaeplus_collection_title);
    }
}
