package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityShoppingBinding that its users see: the views and variables of layout activity_shopping, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityShoppingBindingBase extends ViewDataBinding {

    protected ActivityShoppingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityShoppingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping, root, attachToRoot);
    }

    public static ActivityShoppingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping, null, false);
    }

    public static ActivityShoppingBinding bind(View view) {
        return (ActivityShoppingBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_shopping);
    }
}
