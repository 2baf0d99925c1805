/*
 * Keeps four Boolean variables and writes three of them to the form's views in a rebind pass. A
 * setter stores the value, sets its dirty bit under the lock, notifies property listeners and asks
 * for a rebind. executeBindings later takes and clears all bits at once; if any bit in the mask is
 * set, it writes all three views from the current values. setVariable routes each BR id to the
 * matching setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds activity_event_pigment_review_write. The primary section (slot 2) shows while
 * primaryVisible is true, the secondary section (slot 3) while secondaryVisible is true, and the
 * submit button (slot 4) is enabled while submitEnabled is true. formReset is kept for the form's
 * users; no view shows it. Dirty bits are 1 for formReset, 2 for primaryVisible, 4 for
 * secondaryVisible, 8 for submitEnabled and 16 for full invalidation, and mask 31 covers them all.
 */
public class ActivityEventPigmentReviewWriteBinding extends ActivityEventPigmentReviewWriteBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 has every bit set, and the constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 4.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.primary_section, 2);
        VIEW_ID_MAP.put(RId.secondary_section, 3);
        VIEW_ID_MAP.put(RId.submit_button, 4);
    }

    public ActivityEventPigmentReviewWriteBinding(DataBindingComponent Ob, View rootView) {
        // Five slots: the root at 0 and the four views found by id at 1 to 4.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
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
            // Assigns rather than ORs, which drops any variable bits; the pass still rewrites
            // every view, because 16 lies inside the 31 mask.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id leaves this false, so the caller learns the variable is not in this
        // layout; a known id with a non-Boolean value throws on the cast.
        boolean variableSet = true;
        if (BR.formReset == variableId) {
            setFormReset((Boolean) variable);
        } else if (BR.primaryVisible == variableId) {
            setPrimaryVisible((Boolean) variable);
        } else if (BR.secondaryVisible == variableId) {
            setSecondaryVisible((Boolean) variable);
        } else if (BR.submitEnabled == variableId) {
            setSubmitEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormReset(Boolean formReset) {
        // The value is stored before its bit is set under the lock, so a pass that takes the bit,
        // also under the lock, reads the new value.
        this.formReset = formReset;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.formReset);
        super.requestRebind();
    }

    @Override
    public void setPrimaryVisible(Boolean primaryVisible) {
        this.primaryVisible = primaryVisible;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.primaryVisible);
        super.requestRebind();
    }

    @Override
    public void setSecondaryVisible(Boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.secondaryVisible);
        super.requestRebind();
    }

    @Override
    public void setSubmitEnabled(Boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.submitEnabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setter that runs during the
            // pass sets a fresh bit and asks for another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean primaryVisible = this.primaryVisible;
        Boolean secondaryVisible = this.secondaryVisible;
        Boolean submitEnabled = this.submitEnabled;
        // formReset's bit 1 is inside the mask, so setting only formReset still rewrites all three
        // views. Example: after setSubmitEnabled(true) the bits are 8, 8 & 31 = 8, and every view
        // is rewritten.
        if ((dirtyFlags & 31L) != 0L) {
            // safeUnbox turns null into false. On the first pass, with bits 16 and no value set,
            // both sections get false and the button is disabled.
            VisibilityBindingAdapter.setVisible(primarySection, ViewDataBinding.safeUnbox(primaryVisible));
            VisibilityBindingAdapter.setVisible(secondarySection, ViewDataBinding.safeUnbox(secondaryVisible));
            submitButton.setEnabled(ViewDataBinding.safeUnbox(submitEnabled));
        }
    }

    public ActivityEventPigmentReviewWriteBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (Button) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
