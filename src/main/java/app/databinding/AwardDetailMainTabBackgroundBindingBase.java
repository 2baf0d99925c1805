/*
 * Gives callers static ways to get the binding for item_award_detail_main_tab_background, either
 * by inflating the layout or by wrapping a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardDetailMainTabBackgroundBinding that its users see: the views and variables of layout item_award_detail_main_tab_background, and the
 * ways to inflate or bind it.
 */
public abstract class AwardDetailMainTabBackgroundBindingBase extends ViewDataBinding {

    protected AwardDetailMainTabBackgroundBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardDetailMainTabBackgroundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_main_tab_background, root, attachToRoot);
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and stays
     * unattached.
     */
    public static AwardDetailMainTabBackgroundBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_main_tab_background, null, false);
    }

    /**
     * Passes a null component, so the default binding component is used; the cast assumes the view
     * was inflated from this layout.
     */
    public static AwardDetailMainTabBackgroundBinding bind(View view) {
        return (AwardDetailMainTabBackgroundBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_main_tab_background);
    }
}
