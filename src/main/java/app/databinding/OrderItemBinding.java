/*
 * Abstract binding for item_search_order. The constructor keeps the row layout and check icon it
 * is given. The selected variable lives in a boxed field written through the abstract setSelected
 * and read by getSelected, and static methods make the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSearchOrderBinding that its users see: one sort order of the search results,
 * marked while it is the selected one.
 */
public abstract class OrderItemBinding extends ViewDataBinding {

    public final LinearLayout orderLayout;
    public final ImageView checkIcon;
    /**
     * Boxed, so null is possible besides true and false; this class never assigns it.
     */
    protected Boolean selected;

    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout orderLayout, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.orderLayout = orderLayout;
        this.checkIcon = checkIcon;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_order, root, attachToRoot);
    }

    public static OrderItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_order, null, false);
    }

    public static OrderItemBinding bind(View view) {
        // Uses a null component, and the cast assumes item_search_order yields an
        // OrderItemBinding.
        return (OrderItemBinding) ViewDataBinding.bind(null, view, LayoutIds.item_search_order);
    }
}
