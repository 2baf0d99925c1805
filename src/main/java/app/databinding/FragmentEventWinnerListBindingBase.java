package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentEventWinnerListBinding that its users see: the views and variables of layout fragment_event_winner_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEventWinnerListBindingBase extends ViewDataBinding {

    protected FragmentEventWinnerListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentEventWinnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_winner_list, root, attachToRoot);
    }

    public static FragmentEventWinnerListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_winner_list, null, false);
    }

    public static FragmentEventWinnerListBinding bind(View view) {
        return (FragmentEventWinnerListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_winner_list);
    }
}
