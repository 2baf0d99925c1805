/*
 * Exposes the toolbar view and three static ways to obtain the binding: inflating with a parent,
 * inflating without one, or binding a view already inflated from activity_product_history.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityProductHistoryBinding that its users see: the toolbar above the container of
 * the history list.
 */
public abstract class ActivityProductHistoryBindingBase extends ViewDataBinding {

    /**
     * Set once from slot 1 of the subclass's bindings and never reassigned.
     */
    public final CustomToolbarWrapper toolbarWrapper;

    protected ActivityProductHistoryBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
    }

    public static ActivityProductHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent provides layout parameters; the view is added to it only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_history, root, attachToRoot);
    }

    public static ActivityProductHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_history, null, false);
    }

    public static ActivityProductHistoryBinding bind(View view) {
        // Passes no binding component; the cast expects the view to come from this layout.
        return (ActivityProductHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_history);
    }
}
