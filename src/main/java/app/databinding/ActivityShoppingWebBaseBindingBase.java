package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityShoppingWebBaseBinding that its users see: the views and variables of layout activity_shopping_web_base, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityShoppingWebBaseBindingBase extends ViewDataBinding {

    protected ActivityShoppingWebBaseBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityShoppingWebBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping_web_base, root, attachToRoot);
    }

    public static ActivityShoppingWebBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping_web_base, null, false);
    }

    public static ActivityShoppingWebBaseBinding bind(View view) {
        return (ActivityShoppingWebBaseBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_shopping_web_base);
    }
}
