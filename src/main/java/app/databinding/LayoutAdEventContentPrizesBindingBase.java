package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdEventContentPrizesBinding that its users see: the views and variables of layout layout_ad_event_content_prizes, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdEventContentPrizesBindingBase extends ViewDataBinding {

    protected LayoutAdEventContentPrizesBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdEventContentPrizesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, root, attachToRoot);
    }

    public static LayoutAdEventContentPrizesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_event_content_prizes, null, false);
    }

    public static LayoutAdEventContentPrizesBinding bind(View view) {
        return (LayoutAdEventContentPrizesBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_event_content_prizes);
    }
}
