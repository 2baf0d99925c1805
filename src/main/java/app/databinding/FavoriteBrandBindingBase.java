package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FavoriteBrandBinding that its users see: the views and variables of layout item_favorite_brand, and the
 * ways to inflate or bind it.
 */
public abstract class FavoriteBrandBindingBase extends ViewDataBinding {

    protected FavoriteBrandBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FavoriteBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_favorite_brand, root, attachToRoot);
    }

    public static FavoriteBrandBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_favorite_brand, null, false);
    }

    public static FavoriteBrandBinding bind(View view) {
        return (FavoriteBrandBinding) ViewDataBinding.bind(null, view, LayoutIds.item_favorite_brand);
    }
}
