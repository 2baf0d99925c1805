/*
 * Exposes the award header views and an icon variable, and inflates or binds layout
 * item_award_detail_header as this type. The popup is held as a nested binding with its own views.
 * The icon setter is abstract, so storing the drawable is left to a subclass, and getIcon returns
 * the drawable last stored, which is null before any set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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
 * The part of AwardDetailHeaderBinding that its users see: the award header: its clickable area
 * with the icon, the button that opens the counting popup, and that popup.
 */
public abstract class ItemAwardDetailHeaderBinding extends ViewDataBinding {

    /**
     * This is a binding rather than a view, so the popup's own views and variables are reached
     * through it.
     */
    public final ViewAwardDetailHeaderAggregateBinding popup;
    public final LinearLayout headerArea;
    public final ImageView iconImage;
    public final TextView visibleButton;
    protected Drawable icon;

    /**
     * The views arrive already resolved from the inflated layout and stay fixed for the life of
     * the binding.
     */
    protected ItemAwardDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ViewAwardDetailHeaderAggregateBinding popup, LinearLayout headerArea, ImageView iconImage, TextView visibleButton) {
        super(bindingComponent, root, localFieldCount);
        this.popup = popup;
        this.headerArea = headerArea;
        this.iconImage = iconImage;
        this.visibleButton = visibleButton;
    }

    public abstract void setIcon(Drawable icon);

    public Drawable getIcon() {
        return icon;
    }

    public static ItemAwardDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_header, root, attachToRoot);
    }

    public static ItemAwardDetailHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_detail_header, null, false);
    }

    public static ItemAwardDetailHeaderBinding bind(View view) {
        return (ItemAwardDetailHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_detail_header);
    }
}
