package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAwardDetailBinding that its users see: the views and variables of layout activity_award_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAwardDetailBindingBase extends ViewDataBinding {

    protected ActivityAwardDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_detail, root, attachToRoot);
    }

    public static ActivityAwardDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award_detail, null, false);
    }

    public static ActivityAwardDetailBinding bind(View view) {
        return (ActivityAwardDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award_detail);
    }
}
