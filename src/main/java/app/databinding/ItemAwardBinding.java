/*
 * Holds the four views of one award entry (title, award image, subtitle and arrow) and four
 * variables, with static helpers that inflate or bind layout item_award_title and return it typed
 * as this class. Each setter is abstract, so storing the value is left to a subclass. Each getter
 * returns the field as last stored, which is null before any set.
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
 * The part of AwardTitleBinding that its users see: one award or ranking of a product: the group
 * title that opens it, the award's image and subtitle, and the arrow shown when it opens
 * something.
 */
public abstract class ItemAwardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView awardImage;
    public final TextView subtitleText;
    public final ImageView arrowIcon;
    /**
     * This is a boxed Boolean, so it stays null until set instead of defaulting to false.
     */
    protected Boolean hasClickAction;
    protected String imageUrl;
    protected String subtitle;
    protected String title;

    protected ItemAwardBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, ImageView awardImage, TextView subtitleText, ImageView arrowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.awardImage = awardImage;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setHasClickAction(Boolean hasClickAction);

    public Boolean getHasClickAction() {
        return hasClickAction;
    }

    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public static ItemAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_title, root, attachToRoot);
    }

    public static ItemAwardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_title, null, false);
    }

    /**
     * Attaches to a view already inflated from item_award_title and returns its binding as this
     * type.
     */
    public static ItemAwardBinding bind(View view) {
        return (ItemAwardBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_title);
    }
}
