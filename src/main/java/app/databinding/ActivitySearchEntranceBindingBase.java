/*
 * Exposes the Compose host from activity_search_entrance and the static ways to inflate or bind
 * the layout. The subclass constructor passes slot 1 of its mapped array here, and the final field
 * keeps it for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySearchEntranceBinding that its users see: the Compose host of the search
 * bar.
 */
public abstract class ActivitySearchEntranceBindingBase extends ViewDataBinding {

    /**
     * Set once, in the constructor, from slot 1 of the subclass's mapped array.
     */
    public final ComposeView toolbarContainer;

    protected ActivitySearchEntranceBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
    }

    public static ActivitySearchEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only given its layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_entrance, root, attachToRoot);
    }

    public static ActivitySearchEntranceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_entrance, null, false);
    }

    public static ActivitySearchEntranceBinding bind(View view) {
        // The cast assumes view was inflated from activity_search_entrance.
        return (ActivitySearchEntranceBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_entrance);
    }
}
