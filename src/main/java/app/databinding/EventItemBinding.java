/*
 * Declares the event row's two views and its period and event values, with factories that inflate
 * or bind layout item_event; EventBinding implements the setters, which store the values here and
 * schedule the rebind that reads them.
 */
package app.databinding;

import event.EventItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of EventBinding that its users see: one event of the list with its period.
 */
public abstract class EventItemBinding extends ViewDataBinding {

    public final ImageView eventImage;
    public final TextView periodText;
    /**
     * Null until setPeriod is called; the getter returns whatever was set last.
     */
    protected String period;
    protected EventItem event;

    /**
     * The views come from the subclass's mapped slots 1 and 2.
     */
    protected EventItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView eventImage, TextView periodText) {
        super(bindingComponent, root, localFieldCount);
        this.eventImage = eventImage;
        this.periodText = periodText;
    }

    public abstract void setPeriod(String period);

    public abstract void setEvent(EventItem event);

    public EventItem getEvent() {
        return event;
    }

    public String getPeriod() {
        return period;
    }

    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event, root, attachToRoot);
    }

    public static EventItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event, null, false);
    }

    public static EventItemBinding bind(View view) {
        return (EventItemBinding) ViewDataBinding.bind(null, view, LayoutIds.item_event);
    }
}
