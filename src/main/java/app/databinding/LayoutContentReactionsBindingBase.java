/*
 * Gives the concrete binding for one layout id through three static calls, two inflating new views
 * and one binding existing ones. The protected constructor passes the observed-field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutContentReactionsBinding that its users see: the views and variables of layout layout_content_reactions, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutContentReactionsBindingBase extends ViewDataBinding {

    protected LayoutContentReactionsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutContentReactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent gives the inflated root that parent's layout params; attachToRoot
        // decides whether it is also added.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_content_reactions, root, attachToRoot);
    }

    public static LayoutContentReactionsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_content_reactions, null, false);
    }

    public static LayoutContentReactionsBinding bind(View view) {
        // The cast narrows the library's generic binding to this layout's class.
        return (LayoutContentReactionsBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_content_reactions);
    }
}
