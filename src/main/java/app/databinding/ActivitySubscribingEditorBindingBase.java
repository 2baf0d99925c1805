package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySubscribingEditorBinding that its users see: the views and variables of layout activity_subscribing_editor, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySubscribingEditorBindingBase extends ViewDataBinding {

    protected ActivitySubscribingEditorBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySubscribingEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_subscribing_editor, root, attachToRoot);
    }

    public static ActivitySubscribingEditorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_subscribing_editor, null, false);
    }

    public static ActivitySubscribingEditorBinding bind(View view) {
        return (ActivitySubscribingEditorBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_subscribing_editor);
    }
}
