/*
 * Provides static ways to get the concrete binding for layout_selected_pigment_image, either by
 * inflating the layout through the data binding library or by binding a view that was already
 * inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SelectedPigmentImageBinding that its users see: the views and variables of layout layout_selected_pigment_image, and the
 * ways to inflate or bind it.
 */
public abstract class SelectedPigmentImageBindingBase extends ViewDataBinding {

    /**
     * The count passed up is the number of observable fields the subclass tracks.
     */
    protected SelectedPigmentImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SelectedPigmentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_selected_pigment_image, root, attachToRoot);
    }

    public static SelectedPigmentImageBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new root unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_selected_pigment_image, null, false);
    }

    public static SelectedPigmentImageBinding bind(View view) {
        // The cast throws ClassCastException if another binding class is registered for this
        // layout id.
        return (SelectedPigmentImageBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_selected_pigment_image);
    }
}
