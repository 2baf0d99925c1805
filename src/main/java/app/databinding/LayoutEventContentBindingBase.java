package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEventContentBinding that its users see: the views and variables of layout layout_event_content, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEventContentBindingBase extends ViewDataBinding {

    protected LayoutEventContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEventContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content, root, attachToRoot);
    }

    public static LayoutEventContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content, null, false);
    }

    public static LayoutEventContentBinding bind(View view) {
        return (LayoutEventContentBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_event_content);
    }
}
