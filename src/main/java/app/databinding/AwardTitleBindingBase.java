package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardTitleBinding that its users see: the views and variables of layout item_award_title, and the
 * ways to inflate or bind it.
 */
public abstract class AwardTitleBindingBase extends ViewDataBinding {

    protected AwardTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_title, root, attachToRoot);
    }

    public static AwardTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_title, null, false);
    }

    public static AwardTitleBinding bind(View view) {
        return (AwardTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_title);
    }
}
