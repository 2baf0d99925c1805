package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailSubTabBinding that its users see: the views and variables of layout item_award_detail_sub_tab, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailSubTabBindingBase extends ViewDataBinding {

    protected AwardDetailSubTabBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailSubTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_sub_tab, root, attachToRoot);
    }

    public static AwardDetailSubTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_sub_tab, null, false);
    }

    public static AwardDetailSubTabBinding bind(View view) {
        return (AwardDetailSubTabBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_sub_tab);
    }
}
