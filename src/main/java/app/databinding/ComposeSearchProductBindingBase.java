package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComposeSearchProductBinding that its users see: the views and variables of layout item_compose_search_product, and the
 * ways to inflate or bind it.
 */
public abstract class ComposeSearchProductBindingBase extends ViewDataBinding {

    protected ComposeSearchProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComposeSearchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_compose_search_product, root, attachToRoot);
    }

    public static ComposeSearchProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_compose_search_product, null, false);
    }

    public static ComposeSearchProductBinding bind(View view) {
        return (ComposeSearchProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_compose_search_product);
    }
}
