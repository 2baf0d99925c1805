/*
 * Gives callers three ways to get a FragmentScrapHwahaeplusBinding: the inflate methods pass the
 * layout id fragment_scrap_hwahaeplus to DataBindingUtil, and bind wraps views that are already
 * inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentScrapHwahaeplusBinding that its users see: the views and variables of layout fragment_scrap_hwahaeplus, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentScrapHwahaeplusBindingBase extends ViewDataBinding {

    protected FragmentScrapHwahaeplusBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentScrapHwahaeplusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_scrap_hwahaeplus, root, attachToRoot);
    }

    /**
     * No parent, so the views come back detached.
     */
    public static FragmentScrapHwahaeplusBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_scrap_hwahaeplus, null, false);
    }

    /**
     * The cast assumes the binding built for this layout id is this class.
     */
    public static FragmentScrapHwahaeplusBinding bind(View view) {
        return (FragmentScrapHwahaeplusBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_scrap_hwahaeplus);
    }
}
