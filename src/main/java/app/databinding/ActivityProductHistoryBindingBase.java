package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductHistoryBinding that its users see: the views and variables of layout activity_product_history, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductHistoryBindingBase extends ViewDataBinding {

    protected ActivityProductHistoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_history, root, attachToRoot);
    }

    public static ActivityProductHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_history, null, false);
    }

    public static ActivityProductHistoryBinding bind(View view) {
        return (ActivityProductHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_history);
    }
}
