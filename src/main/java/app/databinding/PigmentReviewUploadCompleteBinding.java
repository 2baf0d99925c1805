/*
 * Abstract binding for fragment_pigment_review_upload_complete. It keeps the close button and
 * completion message passed to its constructor, plus a state variable of the view model's
 * UploadState type. That state is set through the abstract setState and read by getState, and the
 * static methods create the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel;
import resources.LayoutIds;

/**
 * The part of FragmentPigmentReviewUploadCompleteBinding that its users see: the close button of
 * the upload-complete page.
 */
public abstract class PigmentReviewUploadCompleteBinding extends ViewDataBinding {

    public final ImageView closeButton;
    /**
     * This class never sets its text and never reads state itself.
     */
    public final TextView completeMessage;
    protected PigmentReviewUploadCompleteViewModel.UploadState state;

    protected PigmentReviewUploadCompleteBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, TextView completeMessage) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.completeMessage = completeMessage;
    }

    /** The upload's result that the page shows (its number of photos). */
    public abstract void setState(PigmentReviewUploadCompleteViewModel.UploadState state);

    /**
     * Returns the stored state unchanged, or null if nothing was stored, since this class never
     * assigns it.
     */
    public PigmentReviewUploadCompleteViewModel.UploadState getState() {
        return state;
    }

    public static PigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, root, attachToRoot);
    }

    public static PigmentReviewUploadCompleteBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent params, so the root is left for the caller to attach.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_review_upload_complete, null, false);
    }

    public static PigmentReviewUploadCompleteBinding bind(View view) {
        // No component is passed, and the cast assumes this layout id maps to
        // PigmentReviewUploadCompleteBinding.
        return (PigmentReviewUploadCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_review_upload_complete);
    }
}
