package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductSummaryBinding that its users see: the views and variables of layout layout_product_summary, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductSummaryBindingBase extends ViewDataBinding {

    protected LayoutProductSummaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_summary, root, attachToRoot);
    }

    public static LayoutProductSummaryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_summary, null, false);
    }

    public static LayoutProductSummaryBinding bind(View view) {
        return (LayoutProductSummaryBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_summary);
    }
}
