package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of AwardShortcutLightModeBinding that its users see: the views and variables of layout item_award_shortcut_light_mode, and the
 * ways to inflate or bind it.
 */
public abstract class AwardShortcutLightModeBindingBase extends ViewDataBinding {

    protected AwardShortcutLightModeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AwardShortcutLightModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_shortcut_light_mode, root, attachToRoot);
    }

    public static AwardShortcutLightModeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_shortcut_light_mode, null, false);
    }

    public static AwardShortcutLightModeBinding bind(View view) {
        return (AwardShortcutLightModeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_shortcut_light_mode);
    }
}
