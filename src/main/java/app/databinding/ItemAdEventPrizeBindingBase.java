package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdEventPrizeBinding that its users see: the views and variables of layout item_ad_event_prize, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdEventPrizeBindingBase extends ViewDataBinding {

    protected ItemAdEventPrizeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAdEventPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ad_event_prize, root, attachToRoot);
    }

    public static ItemAdEventPrizeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ad_event_prize, null, false);
    }

    public static ItemAdEventPrizeBinding bind(View view) {
        return (ItemAdEventPrizeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ad_event_prize);
    }
}
