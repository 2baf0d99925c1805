/*
 * Gives callers three ways to get the binding for layout item_award_category_select: inflate into
 * a parent, inflate detached, or bind an existing view. Each way returns the concrete subclass.
 * The class declares no views or variables, so the constructor only forwards its arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAwardCategorySelectBinding that its users see: the views and variables of layout item_award_category_select, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAwardCategorySelectBindingBase extends ViewDataBinding {

    protected ItemAwardCategorySelectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAwardCategorySelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_category_select, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the view is inflated without layout parameters from a
     * parent and is not attached anywhere.
     */
    public static ItemAwardCategorySelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_category_select, null, false);
    }

    public static ItemAwardCategorySelectBinding bind(View view) {
        return (ItemAwardCategorySelectBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_category_select);
    }
}
