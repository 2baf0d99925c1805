package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentEwgBinding that its users see: the views and variables of layout activity_dic_content_ewg, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentEwgBindingBase extends ViewDataBinding {

    protected ActivityDicContentEwgBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentEwgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ewg, root, attachToRoot);
    }

    public static ActivityDicContentEwgBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ewg, null, false);
    }

    public static ActivityDicContentEwgBinding bind(View view) {
        return (ActivityDicContentEwgBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_ewg);
    }
}
