package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFavoriteBrandBinding that its users see: the views and variables of layout activity_favorite_brand, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFavoriteBrandBindingBase extends ViewDataBinding {

    protected ActivityFavoriteBrandBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityFavoriteBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_brand, root, attachToRoot);
    }

    public static ActivityFavoriteBrandBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_brand, null, false);
    }

    public static ActivityFavoriteBrandBinding bind(View view) {
        return (ActivityFavoriteBrandBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_favorite_brand);
    }
}
