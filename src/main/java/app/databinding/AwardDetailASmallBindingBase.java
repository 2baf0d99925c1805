package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailASmallBinding that its users see: the views and variables of layout item_award_detail_a_small, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailASmallBindingBase extends ViewDataBinding {

    protected AwardDetailASmallBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailASmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_a_small, root, attachToRoot);
    }

    public static AwardDetailASmallBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_a_small, null, false);
    }

    public static AwardDetailASmallBinding bind(View view) {
        return (AwardDetailASmallBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_a_small);
    }
}
