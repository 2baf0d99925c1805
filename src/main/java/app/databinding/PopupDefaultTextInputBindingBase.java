package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupDefaultTextInputBinding that its users see: the views and variables of layout popup_default_text_input, and the
 * ways to inflate or bind it.
 */
public abstract class PopupDefaultTextInputBindingBase extends ViewDataBinding {

    protected PopupDefaultTextInputBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupDefaultTextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_default_text_input, root, attachToRoot);
    }

    public static PopupDefaultTextInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_default_text_input, null, false);
    }

    public static PopupDefaultTextInputBinding bind(View view) {
        return (PopupDefaultTextInputBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_default_text_input);
    }
}
