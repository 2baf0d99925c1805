package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentEventCompleteBinding that its users see: the views and variables of layout fragment_event_complete, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEventCompleteBindingBase extends ViewDataBinding {

    protected FragmentEventCompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentEventCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_complete, root, attachToRoot);
    }

    public static FragmentEventCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_complete, null, false);
    }

    public static FragmentEventCompleteBinding bind(View view) {
        return (FragmentEventCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_complete);
    }
}
