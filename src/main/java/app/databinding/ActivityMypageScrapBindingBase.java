package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityMypageScrapBinding that its users see: the views and variables of layout activity_mypage_scrap, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityMypageScrapBindingBase extends ViewDataBinding {

    protected ActivityMypageScrapBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityMypageScrapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_mypage_scrap, root, attachToRoot);
    }

    public static ActivityMypageScrapBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_mypage_scrap, null, false);
    }

    public static ActivityMypageScrapBinding bind(View view) {
        return (ActivityMypageScrapBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_mypage_scrap);
    }
}
