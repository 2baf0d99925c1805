/*
 * Gives callers the static ways to inflate or bind this layout, and each one passes the layout id
 * to the data binding library. Both inflate methods return the concrete binding for a newly
 * created view tree. bind wraps a view that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventwinnerPrizecheckinfoBinding that its users see: the views and variables of layout layout_adeventwinner_prizecheckinfo, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventwinnerPrizecheckinfoBindingBase extends ViewDataBinding {

    protected LayoutAdeventwinnerPrizecheckinfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventwinnerPrizecheckinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_prizecheckinfo, root, attachToRoot);
    }

    public static LayoutAdeventwinnerPrizecheckinfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adeventwinner_prizecheckinfo, null, false);
    }

    public static LayoutAdeventwinnerPrizecheckinfoBinding bind(View view) {
        return (LayoutAdeventwinnerPrizecheckinfoBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adeventwinner_prizecheckinfo);
    }
}
