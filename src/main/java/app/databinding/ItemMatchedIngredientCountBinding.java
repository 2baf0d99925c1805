/*
 * Writes a formatted ingredient count into the root text view. setCount stores the Integer, sets
 * bit 1, notifies observers and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * snapshots and clears the flags under the lock and then reads the latest stored count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RString;

/**
 * Binds item_matched_ingredient_count. The root is the count text (slot 0): it shows count in the
 * ingredient_count text, and a null count as 0. Dirty bits are 1 for count and 2 for full
 * invalidation, and mask 3 covers them all.
 */
public class ItemMatchedIngredientCountBinding extends MatchedCountBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * Begins with all bits set, and the constructor's invalidateAll then replaces the value with
     * 2.
     */
    public long dirtyFlags = -1L;

    public ItemMatchedIngredientCountBinding(DataBindingComponent Ob, View rootView) {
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
            // Bit 2 makes the next pass rewrite the text whether or not a count was ever set.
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
        // Other ids return false. A value that is not an Integer throws ClassCastException at the
        // cast.
        if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // ORing keeps a pending bit 2, so flags of 2 become 3 and one pass covers both.
            this.dirtyFlags |= 1L;
        }
        // Observers are notified of the count change before the rebind runs.
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Once cleared, a setCount that runs during this pass sets bit 1 again and gets its
            // own pass.
            this.dirtyFlags = 0L;
        }
        Integer count = this.count;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null count into 0, so a count that was never set shows as 0. A
            // count of 3 is passed as the one format argument of ingredient_count.
            countText.setText(countText.getResources().getString(RString.ingredient_count, ViewDataBinding.safeUnbox(count)));
        }
    }

    public ItemMatchedIngredientCountBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[0]
        );
        // The count view is the root, and its layout tag is cleared before the binding tag
        // replaces it.
        this.countText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
