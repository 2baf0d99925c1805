/*
 * Holds the toolbar and event list views of activity_ad_event_content and builds the binding for
 * it. Both inflate methods and bind go through DataBindingUtil with the layout's id, so the object
 * they return is the binding created for that layout. The subclass's constructor passes in the
 * views it took out of the mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityAdEventContentBinding that its users see: the toolbar and the list of the
 * event content.
 */
public abstract class ActivityAdEventContentBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper layoutToolbar;
    public final RecyclerView rvEvent;

    protected ActivityAdEventContentBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper layoutToolbar, RecyclerView rvEvent) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
        // for its buttonText.
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.rvEvent = rvEvent;
    }

    public static ActivityAdEventContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_content, root, attachToRoot);
    }

    public static ActivityAdEventContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_content, null, false);
    }

    public static ActivityAdEventContentBinding bind(View view) {
        return (ActivityAdEventContentBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_event_content);
    }
}
