package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEwgScoreBinding that its users see: the views and variables of layout layout_ewg_score, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEwgScoreBindingBase extends ViewDataBinding {

    protected LayoutEwgScoreBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEwgScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ewg_score, root, attachToRoot);
    }

    public static LayoutEwgScoreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ewg_score, null, false);
    }

    public static LayoutEwgScoreBinding bind(View view) {
        return (LayoutEwgScoreBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ewg_score);
    }
}
