/*
 * Gives the activity_category_event_list binding its typed entry points: two inflate forms and a
 * bind from an existing view, all keyed on LayoutIds.activity_category_event_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityCategoryEventListBinding that its users see: the views and variables of layout activity_category_event_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityCategoryEventListBindingBase extends ViewDataBinding {

    /**
     * Hands the local field count to ViewDataBinding; the concrete binding passes 0.
     */
    protected ActivityCategoryEventListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityCategoryEventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_category_event_list, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout params.
     */
    public static ActivityCategoryEventListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_category_event_list, null, false);
    }

    /**
     * Passes no binding component and casts the result; the view must be the root of this layout.
     */
    public static ActivityCategoryEventListBinding bind(View view) {
        return (ActivityCategoryEventListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_category_event_list);
    }
}
