/*
 * Binds the upload-complete layout, whose views mapBindings collects: the root LinearLayout kept
 * here, plus an ImageView and a TextView handed to the superclass. setState stores a state, raises
 * a dirty bit and requests a rebind. executeBindings clears the bits and, if a state exists,
 * writes the formatted message. Generic setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel;

/**
 * Binds fragment_pigment_review_upload_complete. The layout has no variables, so the first pass
 * has nothing to set.
 */
public class FragmentPigmentReviewUploadCompleteBinding extends PigmentReviewUploadCompleteBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to bindings-array slots for views that have an id but no binding tag; slot 0
     * stays for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.close_button, 1);
        // The message view takes slot 2, which the constructor casts to TextView.
        VIEW_ID_MAP.put(res.R.id.complete_message, 2);
    }

    public FragmentPigmentReviewUploadCompleteBinding(DataBindingComponent Ob, View rootView) {
        // Size 3 covers the root at slot 0 and the two mapped views.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 3, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setState(PigmentReviewUploadCompleteViewModel.UploadState state) {
        this.state = state;
        // The flag is raised after the state is stored, so the requested pass sees the new state.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // A null state, as on the constructor's first pass, leaves the message as inflated.
        // Example: a state with getPhotoCount() equal to 3 formats pigment_review_complete_message
        // with 3 as its argument.
        if (state != null) {
            completeMessage.setText(completeMessage.getContext().getString(res.R.string.pigment_review_complete_message, state.getPhotoCount()));
        }
    }

    public FragmentPigmentReviewUploadCompleteBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Zero local fields; slots 1 and 2 follow VIEW_ID_MAP.
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the view is captured; setRootTag then records this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
