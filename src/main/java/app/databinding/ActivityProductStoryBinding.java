package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductStoryBinding2 that its users see: the views and variables of layout activity_product_story, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductStoryBinding extends ViewDataBinding {

    protected ActivityProductStoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_story, root, attachToRoot);
    }

    public static ActivityProductStoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_story, null, false);
    }

    public static ActivityProductStoryBinding bind(View view) {
        return (ActivityProductStoryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_story);
    }
}
