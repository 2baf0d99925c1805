/*
 * Exposes the banner image view and the URL variable of one award banner item, and inflates or
 * binds layout item_award_banner_content through DataBindingUtil so that callers get it typed as
 * this class. The setter is abstract, so a subclass stores the URL and reacts to it, while the
 * getter only returns the value last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAwardBannerContentBindingImpl that its users see: the views of one banner image of
 * the award content and the variables it shows.
 */
public abstract class ItemAwardBannerContentBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    /**
     * Holds the last URL passed to the setter, and is null until one is set.
     */
    protected String bannerContentUrl;

    protected ItemAwardBannerContentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    public abstract void setBannerContentUrl(String bannerContentUrl);

    public String getBannerContentUrl() {
        return bannerContentUrl;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    public static ItemAwardBannerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_banner_content, root, attachToRoot);
    }

    public static ItemAwardBannerContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_banner_content, null, false);
    }

    /**
     * The cast is needed because the library call returns the general ViewDataBinding type.
     */
    public static ItemAwardBannerContentBinding bind(View view) {
        return (ItemAwardBannerContentBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_banner_content);
    }
}
