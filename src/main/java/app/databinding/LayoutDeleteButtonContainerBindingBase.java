/*
 * Holds the two delete buttons for callers and offers static inflate and bind entry points. Each
 * one resolves the layout by its id through DataBindingUtil or ViewDataBinding and casts the
 * result to the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutDeleteButtonContainerBinding that its users see: the buttons that delete all
 * entries or the selected ones while a list is edited.
 */
public abstract class LayoutDeleteButtonContainerBindingBase extends ViewDataBinding {

    public final TextView deleteAllButton;
    public final TextView deleteSelectedButton;

    protected LayoutDeleteButtonContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView deleteAllButton, TextView deleteSelectedButton) {
        super(bindingComponent, root, localFieldCount);
        this.deleteAllButton = deleteAllButton;
        this.deleteSelectedButton = deleteSelectedButton;
    }

    public static LayoutDeleteButtonContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delete_button_container, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
     * view tree itself.
     */
    public static LayoutDeleteButtonContainerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delete_button_container, null, false);
    }

    /**
     * Uses the default binding component (null) and an existing view of this layout rather than
     * inflating a new one.
     */
    public static LayoutDeleteButtonContainerBinding bind(View view) {
        return (LayoutDeleteButtonContainerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_delete_button_container);
    }
}
