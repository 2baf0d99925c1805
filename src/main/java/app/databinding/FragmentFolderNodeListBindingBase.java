/*
 * Returns FragmentFolderNodeListBinding for layout fragment_folder_node_list in three ways:
 * inflating with a chosen parent, inflating detached, or binding a view that already exists. The
 * constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentFolderNodeListBinding that its users see: the views and variables of layout fragment_folder_node_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentFolderNodeListBindingBase extends ViewDataBinding {

    protected FragmentFolderNodeListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * root and attachToRoot go straight to DataBindingUtil; when attachToRoot is false, the caller
     * has to add the returned root view itself.
     */
    public static FragmentFolderNodeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_folder_node_list, root, attachToRoot);
    }

    /**
     * A null parent and false leave the new view unattached.
     */
    public static FragmentFolderNodeListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_folder_node_list, null, false);
    }

    /**
     * A null component is passed, and the cast throws ClassCastException if the returned binding
     * has a different class.
     */
    public static FragmentFolderNodeListBinding bind(View view) {
        return (FragmentFolderNodeListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_folder_node_list);
    }
}
