package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEventContentHeaderBinding that its users see: the views and variables of layout layout_event_content_header, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEventContentHeaderBindingBase extends ViewDataBinding {

    protected LayoutEventContentHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEventContentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content_header, root, attachToRoot);
    }

    public static LayoutEventContentHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content_header, null, false);
    }

    public static LayoutEventContentHeaderBinding bind(View view) {
        return (LayoutEventContentHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_event_content_header);
    }
}
