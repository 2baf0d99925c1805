/*
 * Holds the list and Compose views of the event apply list layout, both final and set once by the
 * constructor, and offers static inflate and bind entry points that resolve layout
 * fragment_event_apply_list through DataBindingUtil.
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
 * The part of FragmentEventApplyListBinding that its users see: the list of applied events and the
 * Compose content above it.
 */
public abstract class FragmentEventApplyListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ComposeView composeView;

    /**
     * Receives the views in the same order the subclass reads them from the binding array.
     */
    protected FragmentEventApplyListBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.composeView = composeView;
    }

    public static FragmentEventApplyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is built by the data binding library for this layout id, not by a
        // call in this class.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_apply_list, root, attachToRoot);
    }

    public static FragmentEventApplyListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_apply_list, null, false);
    }

    public static FragmentEventApplyListBinding bind(View view) {
        return (FragmentEventApplyListBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_apply_list);
    }
}
