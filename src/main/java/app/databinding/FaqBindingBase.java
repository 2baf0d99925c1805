package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FaqBinding that its users see: the views and variables of layout item_faq, and the
 * ways to inflate or bind it.
 */
public abstract class FaqBindingBase extends ViewDataBinding {

    protected FaqBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_faq, root, attachToRoot);
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_faq, null, false);
    }

    public static FaqBinding bind(View view) {
        return (FaqBinding) ViewDataBinding.bind(null, view, LayoutIds.item_faq);
    }
}
