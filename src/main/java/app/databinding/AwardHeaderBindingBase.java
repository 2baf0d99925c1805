package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardHeaderBinding that its users see: the views and variables of layout item_award_header, and the
 * ways to inflate or bind it.
 */
public abstract class AwardHeaderBindingBase extends ViewDataBinding {

    protected AwardHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_header, root, attachToRoot);
    }

    public static AwardHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_header, null, false);
    }

    public static AwardHeaderBinding bind(View view) {
        return (AwardHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_header);
    }
}
