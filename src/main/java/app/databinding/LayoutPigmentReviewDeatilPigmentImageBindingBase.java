package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPigmentReviewDeatilPigmentImageBinding that its users see: the views and variables of layout layout_pigment_review_deatil_pigment_image, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPigmentReviewDeatilPigmentImageBindingBase extends ViewDataBinding {

    protected LayoutPigmentReviewDeatilPigmentImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPigmentReviewDeatilPigmentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_deatil_pigment_image, root, attachToRoot);
    }

    public static LayoutPigmentReviewDeatilPigmentImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_deatil_pigment_image, null, false);
    }

    public static LayoutPigmentReviewDeatilPigmentImageBinding bind(View view) {
        return (LayoutPigmentReviewDeatilPigmentImageBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_pigment_review_deatil_pigment_image);
    }
}
