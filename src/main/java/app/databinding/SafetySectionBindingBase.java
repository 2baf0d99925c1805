package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SafetySectionBinding that its users see: the views and variables of layout layout_safety_section, and the
 * ways to inflate or bind it.
 */
public abstract class SafetySectionBindingBase extends ViewDataBinding {

    protected SafetySectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SafetySectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_safety_section, root, attachToRoot);
    }

    public static SafetySectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_safety_section, null, false);
    }

    public static SafetySectionBinding bind(View view) {
        return (SafetySectionBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_safety_section);
    }
}
