package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSkinToneGuideBinding that its users see: the views and variables of layout item_skin_tone_guide, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSkinToneGuideBindingBase extends ViewDataBinding {

    protected ItemSkinToneGuideBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSkinToneGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_tone_guide, root, attachToRoot);
    }

    public static ItemSkinToneGuideBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_tone_guide, null, false);
    }

    public static ItemSkinToneGuideBinding bind(View view) {
        return (ItemSkinToneGuideBinding) ViewDataBinding.bind(null, view, LayoutIds.item_skin_tone_guide);
    }
}
