package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMyNewsBinding that its users see: the views and variables of layout item_my_news, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMyNewsBindingBase extends ViewDataBinding {

    protected ItemMyNewsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMyNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_my_news, root, attachToRoot);
    }

    public static ItemMyNewsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_my_news, null, false);
    }

    public static ItemMyNewsBinding bind(View view) {
        return (ItemMyNewsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_my_news);
    }
}
