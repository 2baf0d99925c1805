/*
 * Supplies the static entry points for the functional material list layout: two inflate methods
 * through DataBindingUtil and a bind method for an already inflated view. Each returns
 * ActivityFunctionalMaterialListBinding. No views are exposed, so the protected constructor only
 * passes its arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFunctionalMaterialListBinding that its users see: the views and variables of layout activity_functional_material_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFunctionalMaterialListBindingBase extends ViewDataBinding {

    protected ActivityFunctionalMaterialListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returns the binding rather than the view; the inflated view is reached through the binding's
     * getRoot.
     */
    public static ActivityFunctionalMaterialListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_functional_material_list, root, attachToRoot);
    }

    public static ActivityFunctionalMaterialListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_functional_material_list, null, false);
    }

    public static ActivityFunctionalMaterialListBinding bind(View view) {
        return (ActivityFunctionalMaterialListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_functional_material_list);
    }
}
