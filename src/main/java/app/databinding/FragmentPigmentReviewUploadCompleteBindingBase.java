package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentReviewUploadCompleteBinding that its users see: the views and variables of layout fragment_pigment_review_upload_complete, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentReviewUploadCompleteBindingBase extends ViewDataBinding {

    protected FragmentPigmentReviewUploadCompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, root, attachToRoot);
    }

    public static FragmentPigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, null, false);
    }

    public static FragmentPigmentReviewUploadCompleteBinding bind(View view) {
        return (FragmentPigmentReviewUploadCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_review_upload_complete);
    }
}
