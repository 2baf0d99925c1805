/*
 * Declares what callers see of the binding for layout_adevent_textinfo: a single RecyclerView for
 * the event's information rows, plus static factories that inflate or bind that layout. The class
 * holds no variables and no setters, so the rows reach the screen only through whatever adapter a
 * caller attaches to eventInfoList.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventTextinfoBinding that its users see: the list of the event's information
 * rows.
 */
public abstract class AdEventTextInfoBinding extends ViewDataBinding {

    /**
     * The only view this binding exposes; the constructor sets it once and it never changes.
     */
    public final RecyclerView eventInfoList;

    protected AdEventTextInfoBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView eventInfoList) {
        super(bindingComponent, root, localFieldCount);
        this.eventInfoList = eventInfoList;
    }

    public static AdEventTextInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adevent_textinfo, root, attachToRoot);
    }

    public static AdEventTextInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adevent_textinfo, null, false);
    }

    public static AdEventTextInfoBinding bind(View view) {
        // Wraps a view already inflated from layout_adevent_textinfo and casts the result to this
        // type.
        return (AdEventTextInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adevent_textinfo);
    }
}
