/*
 * Keeps a single text view in step with one string variable. setVariable or setLabel stores the
 * value, sets dirty bit 1 and asks for a rebind. executeBindings then copies and clears the flags
 * under the lock and writes the text and visibility together. The constructor takes the text view
 * from slot 0 of the mapped array and invalidates everything, so the first pass runs even if no
 * label is ever set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import textbinding.TextBindingAdapter;
import visibility.VisibilityBindingAdapter;

/**
 * Binds layout_promotion_stamp, whose root is the stamp's text (slot 0): it shows the label, and
 * is gone while there is none. Dirty bits are 1 for label and 2 for full invalidation, and mask 3
 * covers both.
 */
public class LayoutPromotionStampBinding extends PromotionStampBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * -1 until the constructor's invalidateAll replaces it with 2. setLabel ORs in 1, and each
     * pass resets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps one slot, which is the root text view.
     */
    public LayoutPromotionStampBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 1, INCLUDES, VIEW_ID_MAP));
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
            // Assigns 2 rather than OR-ing it in. Any pending bit 1 is dropped, which is harmless
            // because mask 3 still triggers the same writes.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.label. Any other id is ignored and reported as false. A
        // non-String value for label throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(String label) {
        // The value is stored before the flag is set, so the pass that follows reads the new
        // label.
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of this binding that the label property changed.
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them in one locked step. A setLabel that lands during
            // the pass sets bit 1 again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.label;
        // After construction the flags are 2, and 2 & 3 = 2, so this runs even when label is still
        // null. After setLabel on a clear state the flags are 1, and 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapter.setText(stampText, label);
            // A null or empty label hides the stamp, and "50%" shows it. The text is still set
            // either way.
            VisibilityBindingAdapter.setVisible(stampText, label != null && !label.isEmpty());
        }
    }

    public LayoutPromotionStampBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Slot 0 of the mapped array is the root, passed to the base as the stamp text view.
        super(Ob, rootView, 0
                , (TextView) bindings[0]
        );
        // Clears the tag on the text view before this binding is stored on the root.
        this.stampText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
