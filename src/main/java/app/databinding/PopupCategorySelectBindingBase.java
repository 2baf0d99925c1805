package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupCategorySelectBinding that its users see: the views and variables of layout popup_category_select, and the
 * ways to inflate or bind it.
 */
public abstract class PopupCategorySelectBindingBase extends ViewDataBinding {

    protected PopupCategorySelectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupCategorySelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_category_select, root, attachToRoot);
    }

    public static PopupCategorySelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_category_select, null, false);
    }

    public static PopupCategorySelectBinding bind(View view) {
        return (PopupCategorySelectBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_category_select);
    }
}
