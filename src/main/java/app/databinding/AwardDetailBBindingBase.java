package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailBBinding that its users see: the views and variables of layout item_award_detail_b, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailBBindingBase extends ViewDataBinding {

    protected AwardDetailBBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_b, root, attachToRoot);
    }

    public static AwardDetailBBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_b, null, false);
    }

    public static AwardDetailBBinding bind(View view) {
        return (AwardDetailBBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_b);
    }
}
