/*
 * Creates LayoutRatingProgressbarBinding objects from layout_rating_progressbar, either by
 * inflating it through DataBindingUtil or, in bind, by wrapping an already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutRatingProgressbarBinding that its users see: the views and variables of layout layout_rating_progressbar, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutRatingProgressbarBindingBase extends ViewDataBinding {

    protected LayoutRatingProgressbarBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutRatingProgressbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_rating_progressbar, root, attachToRoot);
    }

    public static LayoutRatingProgressbarBinding inflate(LayoutInflater inflater) {
        // Inflates detached and with no parent, so no parent layout params are applied and the
        // caller must attach the root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_rating_progressbar, null, false);
    }

    public static LayoutRatingProgressbarBinding bind(View view) {
        // No DataBindingComponent is passed, and the cast assumes the binding created for this
        // layout id is a LayoutRatingProgressbarBinding.
        return (LayoutRatingProgressbarBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_rating_progressbar);
    }
}
