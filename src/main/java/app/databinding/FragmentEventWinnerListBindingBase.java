/*
 * Exposes the RecyclerView and ComposeView of layout fragment_event_winner_list as final fields,
 * set once by the constructor. Static methods either inflate the layout through DataBindingUtil or
 * wrap a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of FragmentEventWinnerListBinding that its users see: the views and variables of layout fragment_event_winner_list, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEventWinnerListBindingBase extends ViewDataBinding {

    public final RecyclerView eventRecyclerView;
    public final ComposeView composeView;

    /**
     * Stores the two views passed in; because the fields are final, they keep these views for as
     * long as the binding exists.
     */
    protected FragmentEventWinnerListBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView eventRecyclerView, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.eventRecyclerView = eventRecyclerView;
        this.composeView = composeView;
    }

    public static FragmentEventWinnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_winner_list, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the returned root view is not attached to any parent.
     */
    public static FragmentEventWinnerListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_winner_list, null, false);
    }

    /**
     * The null first argument means no DataBindingComponent is used; the cast throws
     * ClassCastException if the binding returned for the view is not of this class.
     */
    public static FragmentEventWinnerListBinding bind(View view) {
        return (FragmentEventWinnerListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_winner_list);
    }
}
