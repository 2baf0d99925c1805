package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentReviewUploadCompleteBinding that its users see: the close button of
 * the upload-complete page.
 */
public abstract class PigmentReviewUploadCompleteBinding extends ViewDataBinding {

    public final ImageView closeButton;

    protected PigmentReviewUploadCompleteBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public static PigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, root, attachToRoot);
    }

    public static PigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, null, false);
    }

    public static PigmentReviewUploadCompleteBinding bind(View view) {
        return (PigmentReviewUploadCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_review_upload_complete);
    }
}
