/*
 * Offers static ways to get the concrete binding for layout_skin_type_single_graph, either by
 * inflating the layout through the data binding library or by binding a view already inflated from
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SkinTypeSingleGraphBinding that its users see: the views and variables of layout layout_skin_type_single_graph, and the
 * ways to inflate or bind it.
 */
public abstract class SkinTypeSingleGraphBindingBase extends ViewDataBinding {

    /**
     * The count passed up is the number of observable fields the subclass tracks.
     */
    protected SkinTypeSingleGraphBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SkinTypeSingleGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_single_graph, root, attachToRoot);
    }

    public static SkinTypeSingleGraphBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the new root detached, with no parent layout params
        // applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_single_graph, null, false);
    }

    public static SkinTypeSingleGraphBinding bind(View view) {
        // The cast throws ClassCastException if this layout id maps to another binding class.
        return (SkinTypeSingleGraphBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_skin_type_single_graph);
    }
}
