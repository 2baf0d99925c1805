package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FolderPopupBinding that its users see: the views and variables of layout item_folder_popup, and the
 * ways to inflate or bind it.
 */
public abstract class FolderPopupBindingBase extends ViewDataBinding {

    protected FolderPopupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FolderPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_folder_popup, root, attachToRoot);
    }

    public static FolderPopupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_folder_popup, null, false);
    }

    public static FolderPopupBinding bind(View view) {
        return (FolderPopupBinding) ViewDataBinding.bind(null, view, LayoutIds.item_folder_popup);
    }
}
