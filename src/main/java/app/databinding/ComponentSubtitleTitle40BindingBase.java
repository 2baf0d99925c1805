/*
 * Gives callers three ways to get the binding for one layout: inflate with a parent and an attach
 * choice, inflate with no parent, or bind an existing view. The inflate methods go through
 * DataBindingUtil with its default component, bind passes a null component, and every result is
 * returned as the concrete binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentSubtitleTitle40Binding that its users see: the views and variables of layout component_subtitle_title_40, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentSubtitleTitle40BindingBase extends ViewDataBinding {

    protected ComponentSubtitleTitle40BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentSubtitleTitle40Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_subtitle_title_40, root, attachToRoot);
    }

    public static ComponentSubtitleTitle40Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_subtitle_title_40, null, false);
    }

    /**
     * Expects the root view of this layout; the runtime's result is cast to the concrete class.
     */
    public static ComponentSubtitleTitle40Binding bind(View view) {
        return (ComponentSubtitleTitle40Binding) ViewDataBinding.bind(null, view, LayoutIds.component_subtitle_title_40);
    }
}
