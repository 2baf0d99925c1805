package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailMainTabBinding that its users see: the views and variables of layout item_award_detail_main_tab, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailMainTabBindingBase extends ViewDataBinding {

    protected AwardDetailMainTabBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_main_tab, root, attachToRoot);
    }

    public static AwardDetailMainTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_main_tab, null, false);
    }

    public static AwardDetailMainTabBinding bind(View view) {
        return (AwardDetailMainTabBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_main_tab);
    }
}
