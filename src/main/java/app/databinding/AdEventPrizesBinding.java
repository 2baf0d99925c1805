/*
 * Declares what callers see of the binding for layout_ad_event_content_prizes: a brand row and a
 * prize list, plus static factories that inflate or bind that layout. Unlike the abstract setters
 * elsewhere, setBrand does its work here: it stores the brand and writes the brand's name straight
 * into a text view found inside the brand row. The prize list's adapter is not set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of LayoutAdEventContentPrizesBinding that its users see: the brand of an event's prizes
 * and the list of the prizes.
 */
public abstract class AdEventPrizesBinding extends ViewDataBinding {

    public final LinearLayout brandLayout;
    /**
     * Exposed so that callers can attach an adapter and fill the prize list.
     */
    public final RecyclerView prizeList;

    protected AdEventPrizesBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout brandLayout, RecyclerView prizeList) {
        super(bindingComponent, root, localFieldCount);
        this.brandLayout = brandLayout;
        this.prizeList = prizeList;
    }

    /** The brand of the prizes, shown by its name in the brand row. */
    protected brand.Brand brand;

    /**
     * Looks up brand_name_text inside brandLayout on each call and sets its text at once, with no
     * binding pass in between. A null brand sets the text to null, which a TextView shows as
     * empty.
     */
    public void setBrand(brand.Brand brand) {
        this.brand = brand;
        ((TextView) brandLayout.findViewById(appres.RId.brand_name_text)).setText(brand == null ? null : brand.getName());
    }

    public static AdEventPrizesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, root, attachToRoot);
    }

    public static AdEventPrizesBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with a null parent and false.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, null, false);
    }

    public static AdEventPrizesBinding bind(View view) {
        return (AdEventPrizesBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_event_content_prizes);
    }
}
