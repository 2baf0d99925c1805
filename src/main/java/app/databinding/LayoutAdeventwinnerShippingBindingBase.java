/*
 * Exposes the inflate and bind methods for this layout. Each passes the layout id to the data
 * binding library and returns the concrete binding. The constructor forwards the local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventwinnerShippingBinding that its users see: the views and variables of layout layout_adeventwinner_shipping, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventwinnerShippingBindingBase extends ViewDataBinding {

    protected LayoutAdeventwinnerShippingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventwinnerShippingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only sets
        // layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_shipping, root, attachToRoot);
    }

    public static LayoutAdeventwinnerShippingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_shipping, null, false);
    }

    public static LayoutAdeventwinnerShippingBinding bind(View view) {
        // The cast succeeds only when view is the root of this layout.
        return (LayoutAdeventwinnerShippingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adeventwinner_shipping);
    }
}
