/*
 * Gives a LayoutProductTopicItemBinding for layout_product_topic_item, either by inflating a new
 * tree through DataBindingUtil or by binding an existing view. The protected constructor only
 * forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductTopicItemBinding that its users see: the views and variables of layout layout_product_topic_item, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductTopicItemBindingBase extends ViewDataBinding {

    protected LayoutProductTopicItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductTopicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic inflate infers the concrete type. attachToRoot decides whether to add the
        // view to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_item, root, attachToRoot);
    }

    public static LayoutProductTopicItemBinding inflate(LayoutInflater inflater) {
        // Parentless inflation that does not attach.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_item, null, false);
    }

    public static LayoutProductTopicItemBinding bind(View view) {
        // Null binding component, with the result cast to the concrete type.
        return (LayoutProductTopicItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_topic_item);
    }
}
