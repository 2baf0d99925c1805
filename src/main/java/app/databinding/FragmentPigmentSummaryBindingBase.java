/*
 * Provides the entry points for layout fragment_pigment_summary: two inflate overloads through
 * DataBindingUtil and a bind that casts the result of ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentSummaryBinding that its users see: the views and variables of layout fragment_pigment_summary, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentSummaryBindingBase extends ViewDataBinding {

    protected FragmentPigmentSummaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the view is left
        // unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_summary, root, attachToRoot);
    }

    public static FragmentPigmentSummaryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_summary, null, false);
    }

    public static FragmentPigmentSummaryBinding bind(View view) {
        // No binding component is passed; the cast expects a view inflated from this layout.
        return (FragmentPigmentSummaryBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_summary);
    }
}
