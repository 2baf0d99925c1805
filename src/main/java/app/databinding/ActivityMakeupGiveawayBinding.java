package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityMakeupGiveawayBinding2 that its users see: the views and variables of layout activity_makeup_giveaway, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityMakeupGiveawayBinding extends ViewDataBinding {

    protected ActivityMakeupGiveawayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityMakeupGiveawayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_makeup_giveaway, root, attachToRoot);
    }

    public static ActivityMakeupGiveawayBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_makeup_giveaway, null, false);
    }

    public static ActivityMakeupGiveawayBinding bind(View view) {
        return (ActivityMakeupGiveawayBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_makeup_giveaway);
    }
}
