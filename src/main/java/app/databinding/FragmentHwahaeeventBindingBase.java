package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentHwahaeeventBinding that its users see: the views and variables of layout fragment_hwahaeevent, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentHwahaeeventBindingBase extends ViewDataBinding {

    protected FragmentHwahaeeventBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentHwahaeeventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeevent, root, attachToRoot);
    }

    public static FragmentHwahaeeventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_hwahaeevent, null, false);
    }

    public static FragmentHwahaeeventBinding bind(View view) {
        return (FragmentHwahaeeventBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_hwahaeevent);
    }
}
