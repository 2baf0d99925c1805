package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFoodCompareBinding that its users see: the views and variables of layout activity_food_compare, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFoodCompareBindingBase extends ViewDataBinding {

    protected ActivityFoodCompareBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityFoodCompareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_food_compare, root, attachToRoot);
    }

    public static ActivityFoodCompareBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_food_compare, null, false);
    }

    public static ActivityFoodCompareBinding bind(View view) {
        return (ActivityFoodCompareBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_food_compare);
    }
}
