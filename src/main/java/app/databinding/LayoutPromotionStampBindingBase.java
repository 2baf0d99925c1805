package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPromotionStampBinding that its users see: the views and variables of layout layout_promotion_stamp, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPromotionStampBindingBase extends ViewDataBinding {

    protected LayoutPromotionStampBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPromotionStampBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_promotion_stamp, root, attachToRoot);
    }

    public static LayoutPromotionStampBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_promotion_stamp, null, false);
    }

    public static LayoutPromotionStampBinding bind(View view) {
        return (LayoutPromotionStampBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_promotion_stamp);
    }
}
