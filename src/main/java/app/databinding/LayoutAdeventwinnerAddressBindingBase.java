/*
 * Exposes the inflate and bind entry points for this layout. Each one passes the layout id to the
 * data binding library and returns the concrete binding type. The local field count given to the
 * constructor goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventwinnerAddressBinding that its users see: the views and variables of layout layout_adeventwinner_address, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventwinnerAddressBindingBase extends ViewDataBinding {

    protected LayoutAdeventwinnerAddressBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventwinnerAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters; when attachToRoot is false, the returned view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_address, root, attachToRoot);
    }

    public static LayoutAdeventwinnerAddressBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_address, null, false);
    }

    public static LayoutAdeventwinnerAddressBinding bind(View view) {
        // The cast succeeds only when view is the root of this layout.
        return (LayoutAdeventwinnerAddressBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adeventwinner_address);
    }
}
