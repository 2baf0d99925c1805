/*
 * Offers three static entry points that return FragmentFolderLeafListBinding for layout
 * fragment_folder_leaf_list. Two inflate a new view tree and one wraps an existing view; the
 * constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentFolderLeafListBinding that its users see: the views and variables of layout fragment_folder_leaf_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentFolderLeafListBindingBase extends ViewDataBinding {

    protected FragmentFolderLeafListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Hands root and attachToRoot to DataBindingUtil as given; with attachToRoot false, root only
     * supplies layout parameters.
     */
    public static FragmentFolderLeafListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_folder_leaf_list, root, attachToRoot);
    }

    /**
     * Equivalent to the three-argument form with a null root and false.
     */
    public static FragmentFolderLeafListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_folder_leaf_list, null, false);
    }

    /**
     * Passes no DataBindingComponent; the cast throws ClassCastException if the binding returned
     * is not of this class.
     */
    public static FragmentFolderLeafListBinding bind(View view) {
        return (FragmentFolderLeafListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_folder_leaf_list);
    }
}
