package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailALargeBinding that its users see: the views and variables of layout item_award_detail_a_large, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailALargeBindingBase extends ViewDataBinding {

    protected AwardDetailALargeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailALargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_a_large, root, attachToRoot);
    }

    public static AwardDetailALargeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_a_large, null, false);
    }

    public static AwardDetailALargeBinding bind(View view) {
        return (AwardDetailALargeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_a_large);
    }
}
