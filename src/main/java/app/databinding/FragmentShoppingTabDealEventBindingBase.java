package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentShoppingTabDealEventBinding that its users see: the views and variables of layout fragment_shopping_tab_deal_event, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentShoppingTabDealEventBindingBase extends ViewDataBinding {

    protected FragmentShoppingTabDealEventBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentShoppingTabDealEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_tab_deal_event, root, attachToRoot);
    }

    public static FragmentShoppingTabDealEventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_tab_deal_event, null, false);
    }

    public static FragmentShoppingTabDealEventBinding bind(View view) {
        return (FragmentShoppingTabDealEventBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_shopping_tab_deal_event);
    }
}
