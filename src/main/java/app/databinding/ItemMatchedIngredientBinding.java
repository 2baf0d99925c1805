/*
 * Shows one ingredient name in the root text view. setIngredientName stores the name, sets bit 1,
 * notifies observers and requests a rebind, and executeBindings later copies the stored name into
 * ingredientNameText. dirtyFlags is shared under the object's lock between setters and the pass,
 * which snapshots and clears it before it reads the name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import textbinding.TextBindingAdapter;

/**
 * Binds item_matched_ingredient. The root is the ingredient name text (slot 0), which shows
 * ingredientName. Dirty bits are 1 for ingredientName and 2 for full invalidation, and mask 3
 * covers them all.
 */
public class ItemMatchedIngredientBinding extends MatchedIngredientBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public ItemMatchedIngredientBinding(DataBindingComponent Ob, View rootView) {
        // Slot 0 of the mapped array is the root, which the next constructor casts to the name
        // TextView.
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
            // Bit 2 forces the text to be rewritten even when the name has never been set.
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
        boolean variableSet = true;
        // Any other id is reported as not set. A value for this id that is not a String throws
        // ClassCastException at the cast.
        if (BR.ingredientName == variableId) {
            setIngredientName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
        synchronized (this) {
            // ORing keeps any pending full-invalidate bit, so flags of 2 become 3.
            this.dirtyFlags |= 1L;
        }
        // Observers of this binding hear about the change before the view is rebound.
        notifyPropertyChanged(BR.ingredientName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing under the lock means a setter that runs during the pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String ingredientName = this.ingredientName;
        // Right after construction the flags are 2, and 2 & 3 = 2, so the text is written even
        // though the name is still null.
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapter.setText(ingredientNameText, ingredientName);
        }
    }

    public ItemMatchedIngredientBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[0]
        );
        // Clears the layout tag on the name view, which is also the root, before the binding tag
        // is put on it.
        this.ingredientNameText.setTag(null);
        setRootTag(rootView);
        // Requests the first pass so the text reflects the current name.
        invalidateAll();
    }
}
