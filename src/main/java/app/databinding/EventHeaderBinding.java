package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEventContentHeaderBinding that its users see: the header above an event's
 * content, which the page shows, hides and measures as a whole.
 */
public abstract class EventHeaderBinding extends ViewDataBinding {


    protected EventHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static EventHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content_header, root, attachToRoot);
    }

    public static EventHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_event_content_header, null, false);
    }

    public static EventHeaderBinding bind(View view) {
        return (EventHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_event_content_header);
    }
}
