package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupImageBinding that its users see: the views and variables of layout popup_image, and the
 * ways to inflate or bind it.
 */
public abstract class PopupImageBindingBase extends ViewDataBinding {

    protected PopupImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_image, root, attachToRoot);
    }

    public static PopupImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_image, null, false);
    }

    public static PopupImageBinding bind(View view) {
        return (PopupImageBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_image);
    }
}
