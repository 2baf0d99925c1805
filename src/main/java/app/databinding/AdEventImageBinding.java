/*
 * Declares what callers see of the binding for layout_ad_event_detail_image: the event image view,
 * two URL strings, and static factories that inflate or bind that layout. The setters are
 * abstract, so a subclass decides how each URL reaches the view. The getters return whatever the
 * fields last held, which is null until something stores a value.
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
 * The part of LayoutAdEventDetailImageBinding that its users see: one detail image of an event.
 */
public abstract class AdEventImageBinding extends ViewDataBinding {

    public final ImageView eventImage;
    /**
     * Written only by a subclass's setImageUrl; getImageUrl returns it unchanged.
     */
    protected String imageUrl;
    protected String url;

    protected AdEventImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView eventImage) {
        super(bindingComponent, root, localFieldCount);
        this.eventImage = eventImage;
    }

    /**
     * A subclass stores the value in imageUrl and decides how it reaches eventImage.
     */
    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A subclass stores the value in url; how it is used is left to that subclass.
     */
    public abstract void setUrl(String url);

    public String getUrl() {
        return url;
    }

    public static AdEventImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_detail_image, root, attachToRoot);
    }

    public static AdEventImageBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the image view is not attached anywhere.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_detail_image, null, false);
    }

    public static AdEventImageBinding bind(View view) {
        return (AdEventImageBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_event_detail_image);
    }
}
