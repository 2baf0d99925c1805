/*
 * Gives typed access to the container, title and check icon of one option row, and creates the
 * binding from layout item_select_popup. It can do this by inflating that layout or by binding a
 * view that is already inflated. Each factory returns an ItemOptionBinding built by the data
 * binding library for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSelectPopupBinding that its users see: one option row: its container, its title
 * and the check icon of the selected option.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView checkIcon;

    /**
     * The three view references are final and set only here, so any subclass that builds this
     * binding must pass them in already found in the inflated tree.
     */
    protected ItemOptionBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView titleText, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.checkIcon = checkIcon;
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_select_popup, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static ItemOptionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_select_popup, null, false);
    }

    /**
     * Binds with no binding component and casts the library's result to ItemOptionBinding.
     */
    public static ItemOptionBinding bind(View view) {
        return (ItemOptionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_select_popup);
    }
}
