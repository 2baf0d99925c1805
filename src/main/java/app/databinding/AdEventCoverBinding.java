package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEventCoverBinding that its users see: the cover of an event with its name.
 */
public abstract class AdEventCoverBinding extends ViewDataBinding {

    public final TextView eventNameText;
    protected String eventName;

    protected AdEventCoverBinding(Object bindingComponent, View root, int localFieldCount,
            TextView eventNameText) {
        super(bindingComponent, root, localFieldCount);
        this.eventNameText = eventNameText;
    }

    public abstract void setEventName(String eventName);

    /** The event's kind and its status for the member, kept for the cover; the layout shows the name only. */
    protected event.EventType eventType;
    protected event.EventStatusDto eventStatus;

    public void setEventType(event.EventType eventType) {
        this.eventType = eventType;
    }

    public void setEventStatus(event.EventStatusDto eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEventName() {
        return eventName;
    }

    public static AdEventCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_cover, root, attachToRoot);
    }

    public static AdEventCoverBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_cover, null, false);
    }

    public static AdEventCoverBinding bind(View view) {
        return (AdEventCoverBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_event_cover);
    }
}
