/*
 * Gives callers typed entry points for layout component_contents_title. Both inflate forms and
 * bind go through the data binding library with that layout id, and the concrete binding it builds
 * is returned as ComponentContentsTitleBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentContentsTitleBinding that its users see: the views and variables of layout component_contents_title, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentContentsTitleBindingBase extends ViewDataBinding {

    /**
     * A localFieldCount of zero here means the subclass observes no fields.
     */
    protected ComponentContentsTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentContentsTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_contents_title, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so no parent's layout
     * params are applied to the root.
     */
    public static ComponentContentsTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_contents_title, null, false);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, with no
     * binding component.
     */
    public static ComponentContentsTitleBinding bind(View view) {
        return (ComponentContentsTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.component_contents_title);
    }
}
