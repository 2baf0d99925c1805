package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardYearBinding that its users see: the views and variables of layout item_award_year, and the
 * ways to inflate or bind it.
 */
public abstract class AwardYearBindingBase extends ViewDataBinding {

    protected AwardYearBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_year, root, attachToRoot);
    }

    public static AwardYearBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_year, null, false);
    }

    public static AwardYearBinding bind(View view) {
        return (AwardYearBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_year);
    }
}
