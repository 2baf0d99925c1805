/*
 * Offers inflate and bind for activity_product_request and passes its constructor arguments
 * straight to ViewDataBinding, as this class keeps no view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductRequestBinding that its users see: the views and variables of layout activity_product_request, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductRequestBindingBase extends ViewDataBinding {

    protected ActivityProductRequestBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root still supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_request, root, attachToRoot);
    }

    public static ActivityProductRequestBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_request, null, false);
    }

    public static ActivityProductRequestBinding bind(View view) {
        // Binds a view inflated elsewhere, with no binding component.
        return (ActivityProductRequestBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_request);
    }
}
