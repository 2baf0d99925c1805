package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ViewAwardDetailHeaderAggregateBinding that its users see: the views and variables of layout view_award_detail_header_aggregate, and the
 * ways to inflate or bind it.
 */
public abstract class ViewAwardDetailHeaderAggregateBindingBase extends ViewDataBinding {

    protected ViewAwardDetailHeaderAggregateBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewAwardDetailHeaderAggregateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.view_award_detail_header_aggregate, root, attachToRoot);
    }

    public static ViewAwardDetailHeaderAggregateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.view_award_detail_header_aggregate, null, false);
    }

    public static ViewAwardDetailHeaderAggregateBinding bind(View view) {
        return (ViewAwardDetailHeaderAggregateBinding) ViewDataBinding.bind(null, view, LayoutIds.view_award_detail_header_aggregate);
    }
}
