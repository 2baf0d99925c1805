package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentCosmedicalBinding that its users see: the views and variables of layout activity_dic_content_cosmedical, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentCosmedicalBindingBase extends ViewDataBinding {

    protected ActivityDicContentCosmedicalBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentCosmedicalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_cosmedical, root, attachToRoot);
    }

    public static ActivityDicContentCosmedicalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_cosmedical, null, false);
    }

    public static ActivityDicContentCosmedicalBinding bind(View view) {
        return (ActivityDicContentCosmedicalBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_cosmedical);
    }
}
