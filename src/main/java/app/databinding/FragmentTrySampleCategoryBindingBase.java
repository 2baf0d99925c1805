/*
 * Gives typed ways to get this layout's binding. Both inflate methods go through DataBindingUtil
 * with the layout id, and bind wraps a view that is already inflated; each result is typed as the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTrySampleCategoryBinding that its users see: the views and variables of layout fragment_try_sample_category, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTrySampleCategoryBindingBase extends ViewDataBinding {

    protected FragmentTrySampleCategoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTrySampleCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies layout params but the new view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_try_sample_category, root, attachToRoot);
    }

    public static FragmentTrySampleCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_try_sample_category, null, false);
    }

    public static FragmentTrySampleCategoryBinding bind(View view) {
        // Passes a null binding component; the view must be this layout's root for the cast to
        // hold.
        return (FragmentTrySampleCategoryBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_try_sample_category);
    }
}
