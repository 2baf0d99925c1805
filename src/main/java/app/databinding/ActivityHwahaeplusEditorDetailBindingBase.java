package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityHwahaeplusEditorDetailBinding that its users see: the views and variables of layout activity_hwahaeplus_editor_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityHwahaeplusEditorDetailBindingBase extends ViewDataBinding {

    protected ActivityHwahaeplusEditorDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityHwahaeplusEditorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus_editor_detail, root, attachToRoot);
    }

    public static ActivityHwahaeplusEditorDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus_editor_detail, null, false);
    }

    public static ActivityHwahaeplusEditorDetailBinding bind(View view) {
        return (ActivityHwahaeplusEditorDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_hwahaeplus_editor_detail);
    }
}
