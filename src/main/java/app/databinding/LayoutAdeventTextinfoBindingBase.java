package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdeventTextinfoBinding that its users see: the views and variables of layout layout_adevent_textinfo, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdeventTextinfoBindingBase extends ViewDataBinding {

    protected LayoutAdeventTextinfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdeventTextinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adevent_textinfo, root, attachToRoot);
    }

    public static LayoutAdeventTextinfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_adevent_textinfo, null, false);
    }

    public static LayoutAdeventTextinfoBinding bind(View view) {
        return (LayoutAdeventTextinfoBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_adevent_textinfo);
    }
}
