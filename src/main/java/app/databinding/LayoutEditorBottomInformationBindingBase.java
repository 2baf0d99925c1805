/*
 * Provides the static ways to create or attach LayoutEditorBottomInformationBinding. It declares
 * no views or variables of its own, so everything else comes from ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEditorBottomInformationBinding that its users see: the views and variables of layout layout_editor_bottom_information, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEditorBottomInformationBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the binding listens to; the subclass
     * passes 0.
     */
    protected LayoutEditorBottomInformationBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEditorBottomInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_bottom_information, root, attachToRoot);
    }

    public static LayoutEditorBottomInformationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_bottom_information, null, false);
    }

    /**
     * Looks up the binding for an existing view using the default component rather than inflating.
     */
    public static LayoutEditorBottomInformationBinding bind(View view) {
        return (LayoutEditorBottomInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_editor_bottom_information);
    }
}
