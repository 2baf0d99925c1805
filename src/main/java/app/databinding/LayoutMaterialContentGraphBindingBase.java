/*
 * Factory methods for layout layout_material_content_graph: two inflate it, one binds an existing
 * view, and all return LayoutMaterialContentGraphBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutMaterialContentGraphBinding that its users see: the views and variables of layout layout_material_content_graph, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutMaterialContentGraphBindingBase extends ViewDataBinding {

    protected LayoutMaterialContentGraphBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutMaterialContentGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type comes from the generic return of DataBindingUtil.inflate, so no cast is
        // needed here.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_material_content_graph, root, attachToRoot);
    }

    public static LayoutMaterialContentGraphBinding inflate(LayoutInflater inflater) {
        // Inflates the same layout with no parent and no attachment.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_material_content_graph, null, false);
    }

    public static LayoutMaterialContentGraphBinding bind(View view) {
        // A ClassCastException results if the lookup returns a different binding class.
        return (LayoutMaterialContentGraphBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_material_content_graph);
    }
}
