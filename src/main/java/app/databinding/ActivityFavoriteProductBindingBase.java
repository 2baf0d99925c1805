/*
 * Gives the favourite-product layout's binding its static ways in. The two inflate methods go
 * through DataBindingUtil with that layout's id, and bind fetches the binding of a view already
 * inflated from it and casts it to ActivityFavoriteProductBinding. The layout exposes no views, so
 * the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFavoriteProductBinding that its users see: the views and variables of layout activity_favorite_product, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFavoriteProductBindingBase extends ViewDataBinding {

    protected ActivityFavoriteProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityFavoriteProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_product, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * parent.
     */
    public static ActivityFavoriteProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_product, null, false);
    }

    public static ActivityFavoriteProductBinding bind(View view) {
        return (ActivityFavoriteProductBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_favorite_product);
    }
}
