/*
 * Returns a LayoutProductTopicNoItemBinding for layout_product_topic_no_item. It either inflates a
 * fresh tree via DataBindingUtil or binds an inflated view. The protected constructor passes the
 * subclass's arguments through to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductTopicNoItemBinding that its users see: the views and variables of layout layout_product_topic_no_item, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductTopicNoItemBindingBase extends ViewDataBinding {

    protected LayoutProductTopicNoItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductTopicNoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The concrete type is inferred from the generic inflate. attachToRoot picks whether root
        // receives the view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_no_item, root, attachToRoot);
    }

    public static LayoutProductTopicNoItemBinding inflate(LayoutInflater inflater) {
        // No parent, not attached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_no_item, null, false);
    }

    public static LayoutProductTopicNoItemBinding bind(View view) {
        // Uses a null binding component and casts the result.
        return (LayoutProductTopicNoItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_topic_no_item);
    }
}
