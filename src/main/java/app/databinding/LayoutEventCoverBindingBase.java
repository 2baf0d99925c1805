package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEventCoverBinding that its users see: the views and variables of layout layout_event_cover, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEventCoverBindingBase extends ViewDataBinding {

    protected LayoutEventCoverBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEventCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_cover, root, attachToRoot);
    }

    public static LayoutEventCoverBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_cover, null, false);
    }

    public static LayoutEventCoverBinding bind(View view) {
        return (LayoutEventCoverBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_event_cover);
    }
}
