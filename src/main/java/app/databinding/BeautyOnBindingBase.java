package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of BeautyOnBinding that its users see: the views and variables of layout item_beauty_on, and the
 * ways to inflate or bind it.
 */
public abstract class BeautyOnBindingBase extends ViewDataBinding {

    protected BeautyOnBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BeautyOnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_beauty_on, root, attachToRoot);
    }

    public static BeautyOnBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_beauty_on, null, false);
    }

    public static BeautyOnBinding bind(View view) {
        return (BeautyOnBinding) ViewDataBinding.bind(null, view, LayoutIds.item_beauty_on);
    }
}
