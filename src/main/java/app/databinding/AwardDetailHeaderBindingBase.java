package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailHeaderBinding that its users see: the views and variables of layout item_award_detail_header, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailHeaderBindingBase extends ViewDataBinding {

    protected AwardDetailHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_header, root, attachToRoot);
    }

    public static AwardDetailHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_header, null, false);
    }

    public static AwardDetailHeaderBinding bind(View view) {
        return (AwardDetailHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_header);
    }
}
