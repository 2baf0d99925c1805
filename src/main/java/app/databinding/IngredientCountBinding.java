/*
 * Binds one ingredient entry to a name label and a count label. setIngredientItem stores the item,
 * sets dirty bit 1 and schedules a rebind. executeBindings later takes and clears the dirty bits
 * under the object's monitor. If the item bit or the full-invalidate bit 2 is set, it reads the
 * name and count from the item and writes both labels. The constructor calls invalidateAll, so the
 * first pass always writes both labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RString;
import ingredient.IngredientDetail;
import ingredient.IngredientList.IngredientItem;
import kr.co.dralero.valrazo.presentation.util.TextStyleBindingAdapter;
import textbinding.TextBindingAdapter;

public class IngredientCountBinding extends IngredientCountBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The starting value of -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public IngredientCountBinding(DataBindingComponent Ob, View rootView) {
        // Three slots are scanned: the root layout at index 0 and the two labels at 1 and 2. There
        // is no include and no id map.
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
        // Any other id returns false so the caller can try another binding. A value of the wrong
        // type fails the cast.
        if (BR.ingredientItem == variableId) {
            setIngredientItem((IngredientItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIngredientItem(IngredientItem ingredientItem) {
        this.ingredientItem = ingredientItem;
        synchronized (this) {
            // Or-ing keeps any invalidation bit already pending, so both are handled in the same
            // pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.ingredientItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one synchronized step means a setter that runs during
            // binding leaves its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        IngredientItem ingredientItem = this.ingredientItem;
        // Mask 3 covers the item bit and the invalidate bit, and either one rebuilds both labels.
        long itemDirtyFlags = dirtyFlags & 3L;
        String nameText = null;
        String ingredientCount;

        if (itemDirtyFlags != 0L) {
            IngredientDetail detail;
            int count;
            if (ingredientItem != null) {
                detail = ingredientItem.getDetail();
                count = ingredientItem.getCount();
            } else {
                // A null item binds as count 0 with no name rather than skipping the update, so
                // stale text is replaced.
                count = 0;
                detail = null;
            }
            if (detail != null) {
                nameText = detail.getName();
            }
            // The count fills the ingredient_count resource format; an item with count 3 gets that
            // format with 3 inserted.
            ingredientCount = ingredientCountText.getResources().getString(RString.ingredient_count, Integer.valueOf(count));
        } else {
            ingredientCount = null;
        }
        if (itemDirtyFlags != 0L) {
            TextBindingAdapter.setText(ingredientNameText, nameText);
            TextStyleBindingAdapter.setStyledText(ingredientCountText, ingredientCount);
        }
    }

    public IngredientCountBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.ingredientNameText.setTag(null);
        this.ingredientCountText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Leaves the invalidate bit pending, so the first executeBindings writes both labels even
        // if no item is ever set.
        invalidateAll();
    }
}
