package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEditorInformationBinding that its users see: the views and variables of layout layout_editor_information, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEditorInformationBindingBase extends ViewDataBinding {

    protected LayoutEditorInformationBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEditorInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_information, root, attachToRoot);
    }

    public static LayoutEditorInformationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_editor_information, null, false);
    }

    public static LayoutEditorInformationBinding bind(View view) {
        return (LayoutEditorInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_editor_information);
    }
}
