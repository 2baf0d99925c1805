/*
 * Declares the views and variables of the light-mode award shortcut layout and gives static ways
 * to inflate or bind it. Subclasses implement the four setters, which store values in the
 * protected fields that the getters here return. The three views are passed in once, through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardShortcutLightModeBinding that its users see: the views of one award shortcut
 * with its image, title and label and the variables it shows.
 */
public abstract class AwardShortcutBinding extends ViewDataBinding {

    public final ImageView shortcutImage;
    public final TextView titleText;
    public final TextView labelText;
    /**
     * These fields are written only by the subclass setters; each getter returns the last value
     * set, or null before any.
     */
    protected String imageUrl;
    protected String label;
    protected Boolean selected;
    protected String title;

    /**
     * The views come from the subclass's mapped slots and stay fixed for the life of the binding.
     */
    protected AwardShortcutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView shortcutImage, TextView titleText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.shortcutImage = shortcutImage;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    /**
     * getImageUrl returns whatever the implementation stores in imageUrl, so the setter has to
     * write that field.
     */
    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    /**
     * Returns the typed binding that DataBindingUtil creates for the light-mode layout;
     * attachToRoot decides whether the view is added to root.
     */
    public static AwardShortcutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_shortcut_light_mode, root, attachToRoot);
    }

    /**
     * With no parent, the row is inflated unattached and gets no layout params from a container.
     */
    public static AwardShortcutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_shortcut_light_mode, null, false);
    }

    /**
     * The cast assumes the view was inflated from the light-mode layout.
     */
    public static AwardShortcutBinding bind(View view) {
        return (AwardShortcutBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_shortcut_light_mode);
    }
}
