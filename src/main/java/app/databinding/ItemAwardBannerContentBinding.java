package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAwardBannerContentBinding2 that its users see: the views and variables of layout item_award_banner_content, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAwardBannerContentBinding extends ViewDataBinding {

    protected ItemAwardBannerContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAwardBannerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_banner_content, root, attachToRoot);
    }

    public static ItemAwardBannerContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_award_banner_content, null, false);
    }

    public static ItemAwardBannerContentBinding bind(View view) {
        return (ItemAwardBannerContentBinding) ViewDataBinding.bind(null, view, LayoutIds.item_award_banner_content);
    }
}
