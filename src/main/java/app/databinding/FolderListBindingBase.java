package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FolderListBinding that its users see: the views and variables of layout item_folder_list, and the
 * ways to inflate or bind it.
 */
public abstract class FolderListBindingBase extends ViewDataBinding {

    protected FolderListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FolderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_folder_list, root, attachToRoot);
    }

    public static FolderListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_folder_list, null, false);
    }

    public static FolderListBinding bind(View view) {
        return (FolderListBinding) ViewDataBinding.bind(null, view, LayoutIds.item_folder_list);
    }
}
