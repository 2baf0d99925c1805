package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupFolderListBinding that its users see: the views and variables of layout popup_folder_list, and the
 * ways to inflate or bind it.
 */
public abstract class PopupFolderListBindingBase extends ViewDataBinding {

    protected PopupFolderListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupFolderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_folder_list, root, attachToRoot);
    }

    public static PopupFolderListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_folder_list, null, false);
    }

    public static PopupFolderListBinding bind(View view) {
        return (PopupFolderListBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_folder_list);
    }
}
