package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SnsInfoInputBinding that its users see: the views and variables of layout layout_sns_info_input, and the
 * ways to inflate or bind it.
 */
public abstract class SnsInfoInputBindingBase extends ViewDataBinding {

    protected SnsInfoInputBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SnsInfoInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sns_info_input, root, attachToRoot);
    }

    public static SnsInfoInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sns_info_input, null, false);
    }

    public static SnsInfoInputBinding bind(View view) {
        return (SnsInfoInputBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sns_info_input);
    }
}
