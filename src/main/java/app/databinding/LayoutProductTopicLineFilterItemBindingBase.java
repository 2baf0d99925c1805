/*
 * Gives static inflate and bind entry points for layout_product_topic_line_filter_item that return
 * a LayoutProductTopicLineFilterItemBinding. Inflation goes through DataBindingUtil with the
 * layout id, while bind wraps an already inflated view. The protected constructor forwards the
 * subclass's component, root and local field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductTopicLineFilterItemBinding that its users see: the views and variables of layout layout_product_topic_line_filter_item, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductTopicLineFilterItemBindingBase extends ViewDataBinding {

    protected LayoutProductTopicLineFilterItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductTopicLineFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The type is inferred from the generic DataBindingUtil.inflate. attachToRoot chooses
        // whether root gets the new view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_line_filter_item, root, attachToRoot);
    }

    public static LayoutProductTopicLineFilterItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_topic_line_filter_item, null, false);
    }

    public static LayoutProductTopicLineFilterItemBinding bind(View view) {
        // Calls bind with a null component and casts to the concrete binding type.
        return (LayoutProductTopicLineFilterItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_topic_line_filter_item);
    }
}
