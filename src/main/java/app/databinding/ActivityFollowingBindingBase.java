/*
 * Keeps the following layout's toolbar, list and empty notice as final fields, set once by the
 * protected constructor. It also offers static inflate and bind methods keyed to that layout's id.
 * Whichever entry point is used, DataBindingUtil finds the binding for the layout id and returns
 * it as ActivityFollowingBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityFollowingBinding that its users see: the toolbar, the list of followed
 * writers and the notice shown while it is empty.
 */
public abstract class ActivityFollowingBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final ListView listView;
    public final TextView emptyView;

    protected ActivityFollowingBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ListView listView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout parameters, but adding the
     * view to it is left to the caller.
     */
    public static ActivityFollowingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_following, root, attachToRoot);
    }

    public static ActivityFollowingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_following, null, false);
    }

    public static ActivityFollowingBinding bind(View view) {
        return (ActivityFollowingBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_following);
    }
}
