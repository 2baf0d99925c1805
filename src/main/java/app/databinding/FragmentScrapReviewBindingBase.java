package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentScrapReviewBinding that its users see: the views and variables of layout fragment_scrap_review, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentScrapReviewBindingBase extends ViewDataBinding {

    protected FragmentScrapReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentScrapReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_scrap_review, root, attachToRoot);
    }

    public static FragmentScrapReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_scrap_review, null, false);
    }

    public static FragmentScrapReviewBinding bind(View view) {
        return (FragmentScrapReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_scrap_review);
    }
}
