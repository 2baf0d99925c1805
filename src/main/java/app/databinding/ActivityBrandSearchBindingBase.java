package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityBrandSearchBinding that its users see: the views and variables of layout activity_brand_search, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityBrandSearchBindingBase extends ViewDataBinding {

    protected ActivityBrandSearchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityBrandSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_brand_search, root, attachToRoot);
    }

    public static ActivityBrandSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_brand_search, null, false);
    }

    public static ActivityBrandSearchBinding bind(View view) {
        return (ActivityBrandSearchBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_brand_search);
    }
}
