package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailCBinding that its users see: the views and variables of layout item_award_detail_c, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailCBindingBase extends ViewDataBinding {

    protected AwardDetailCBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailCBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_c, root, attachToRoot);
    }

    public static AwardDetailCBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_c, null, false);
    }

    public static AwardDetailCBinding bind(View view) {
        return (AwardDetailCBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_c);
    }
}
