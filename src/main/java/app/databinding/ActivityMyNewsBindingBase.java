package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityMyNewsBinding that its users see: the views and variables of layout activity_my_news, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityMyNewsBindingBase extends ViewDataBinding {

    protected ActivityMyNewsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityMyNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_my_news, root, attachToRoot);
    }

    public static ActivityMyNewsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_my_news, null, false);
    }

    public static ActivityMyNewsBinding bind(View view) {
        return (ActivityMyNewsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_my_news);
    }
}
