package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutBirthyearTextBinding that its users see: the views and variables of layout layout_birthyear_text, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutBirthyearTextBindingBase extends ViewDataBinding {

    protected LayoutBirthyearTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutBirthyearTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_birthyear_text, root, attachToRoot);
    }

    public static LayoutBirthyearTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_birthyear_text, null, false);
    }

    public static LayoutBirthyearTextBinding bind(View view) {
        return (LayoutBirthyearTextBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_birthyear_text);
    }
}
