package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of DialogMessageBinding that its users see: the views and variables of layout dialog_message, and the
 * ways to inflate or bind it.
 */
public abstract class DialogMessageBindingBase extends ViewDataBinding {

    protected DialogMessageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.dialog_message, root, attachToRoot);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.dialog_message, null, false);
    }

    public static DialogMessageBinding bind(View view) {
        return (DialogMessageBinding) ViewDataBinding.bind(null, view, LayoutIds.dialog_message);
    }
}
