/*
 * Gives three entry points to the layout: inflating with a parent, inflating without one, and
 * binding an existing view. Each passes the layout id to the data binding library. The protected
 * constructor forwards the watched-field count, which is zero for the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventwinnerPrizeinfoBinding that its users see: the views and variables of layout layout_adeventwinner_prizeinfo, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventwinnerPrizeinfoBindingBase extends ViewDataBinding {

    protected LayoutAdeventwinnerPrizeinfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventwinnerPrizeinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the view stays
        // detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_prizeinfo, root, attachToRoot);
    }

    public static LayoutAdeventwinnerPrizeinfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_prizeinfo, null, false);
    }

    public static LayoutAdeventwinnerPrizeinfoBinding bind(View view) {
        // The cast holds only if view is the root inflated from this layout.
        return (LayoutAdeventwinnerPrizeinfoBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adeventwinner_prizeinfo);
    }
}
