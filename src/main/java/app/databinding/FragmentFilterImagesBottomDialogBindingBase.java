/*
 * Provides three static ways to get FragmentFilterImagesBottomDialogBinding, each naming the same
 * layout id from LayoutIds, and passes the binding component, root and field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentFilterImagesBottomDialogBinding that its users see: the views and variables of layout fragment_filter_images_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentFilterImagesBottomDialogBindingBase extends ViewDataBinding {

    /**
     * FragmentFilterImagesBottomDialogBinding calls this with 0 local fields, since it observes
     * nothing.
     */
    protected FragmentFilterImagesBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Forwards root and attachToRoot unchanged; when attachToRoot is false, the view is not added
     * to root and root only supplies layout parameters.
     */
    public static FragmentFilterImagesBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_filter_images_bottom_dialog, root, attachToRoot);
    }

    /**
     * Same as passing a null root and false, so the result is detached.
     */
    public static FragmentFilterImagesBottomDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_filter_images_bottom_dialog, null, false);
    }

    /**
     * The cast fails with ClassCastException if the binding returned for the view is of another
     * class.
     */
    public static FragmentFilterImagesBottomDialogBinding bind(View view) {
        return (FragmentFilterImagesBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_filter_images_bottom_dialog);
    }
}
