package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
    public final RecyclerView prizeList;

    protected AdEventPrizesBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout brandLayout, RecyclerView prizeList) {
        super(bindingComponent, root, localFieldCount);
        this.brandLayout = brandLayout;
        this.prizeList = prizeList;
    }

    public static AdEventPrizesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, root, attachToRoot);
    }

    public static AdEventPrizesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, null, false);
    }

    public static AdEventPrizesBinding bind(View view) {
        return (AdEventPrizesBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_event_content_prizes);
    }
}
