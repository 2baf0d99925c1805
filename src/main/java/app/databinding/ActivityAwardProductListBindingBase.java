package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAwardProductListBinding that its users see: the views and variables of layout activity_award_product_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAwardProductListBindingBase extends ViewDataBinding {

    protected ActivityAwardProductListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAwardProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_product_list, root, attachToRoot);
    }

    public static ActivityAwardProductListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_product_list, null, false);
    }

    public static ActivityAwardProductListBinding bind(View view) {
        return (ActivityAwardProductListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award_product_list);
    }
}
