package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityHwahaeplusBinding that its users see: the views and variables of layout activity_hwahaeplus, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityHwahaeplusBindingBase extends ViewDataBinding {

    protected ActivityHwahaeplusBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityHwahaeplusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus, root, attachToRoot);
    }

    public static ActivityHwahaeplusBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_hwahaeplus, null, false);
    }

    public static ActivityHwahaeplusBinding bind(View view) {
        return (ActivityHwahaeplusBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_hwahaeplus);
    }
}
