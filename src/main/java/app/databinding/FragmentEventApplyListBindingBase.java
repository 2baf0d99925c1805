package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentEventApplyListBinding that its users see: the views and variables of layout fragment_event_apply_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEventApplyListBindingBase extends ViewDataBinding {

    protected FragmentEventApplyListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentEventApplyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_apply_list, root, attachToRoot);
    }

    public static FragmentEventApplyListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_apply_list, null, false);
    }

    public static FragmentEventApplyListBinding bind(View view) {
        return (FragmentEventApplyListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_apply_list);
    }
}
