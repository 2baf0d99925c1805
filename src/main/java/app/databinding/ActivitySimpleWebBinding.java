/*
 * Stores, as a final field, the one view of activity_valrazo_simple_web that subclasses pass in.
 * It also offers static inflate and bind calls keyed to that layout id.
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
 * The part of ActivityValrazoSimpleWebBinding that its users see: the Compose host of the top bar.
 */
public abstract class ActivitySimpleWebBinding extends ViewDataBinding {

    public final ComposeView composeTopBar;

    protected ActivitySimpleWebBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeTopBar) {
        super(bindingComponent, root, localFieldCount);
        this.composeTopBar = composeTopBar;
    }

    public static ActivitySimpleWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_simple_web, root, attachToRoot);
    }

    public static ActivitySimpleWebBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the tree is returned detached and its root's layout params
        // are dropped.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_simple_web, null, false);
    }

    public static ActivitySimpleWebBinding bind(View view) {
        // The cast fails with ClassCastException if the view's binding is not of this type.
        return (ActivitySimpleWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_valrazo_simple_web);
    }
}
