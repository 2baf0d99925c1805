/*
 * Declares the toolbar view of layout activity_makeup_giveaway and the methods that inflate or
 * bind that layout. The concrete binding finds the toolbar and passes it to the protected
 * constructor, which stores it in a final field. Each factory method looks the binding up by
 * layout id and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityMakeupGiveawayBindingImpl that its users see: the toolbar above the giveaway
 * page.
 */
public abstract class ActivityMakeupGiveawayBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;

    protected ActivityMakeupGiveawayBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
    }

    public static ActivityMakeupGiveawayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_makeup_giveaway, root, attachToRoot);
    }

    /**
     * Passes no parent and false, so the root is neither attached nor given parent layout params.
     */
    public static ActivityMakeupGiveawayBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_makeup_giveaway, null, false);
    }

    public static ActivityMakeupGiveawayBinding bind(View view) {
        return (ActivityMakeupGiveawayBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_makeup_giveaway);
    }
}
