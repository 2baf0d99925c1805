package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of HwahaeplusCollectionBinding that its users see: the views and variables of layout item_hwahaeplus_collection, and the
 * ways to inflate or bind it.
 */
public abstract class HwahaeplusCollectionBindingBase extends ViewDataBinding {

    protected HwahaeplusCollectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static HwahaeplusCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_hwahaeplus_collection, root, attachToRoot);
    }

    public static HwahaeplusCollectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_hwahaeplus_collection, null, false);
    }

    public static HwahaeplusCollectionBinding bind(View view) {
        return (HwahaeplusCollectionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_hwahaeplus_collection);
    }
}
