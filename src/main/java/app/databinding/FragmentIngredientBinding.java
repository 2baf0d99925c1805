/*
 * Keeps typed references to two child views that the library finds by id while inflating. It never
 * binds data to them: setVariable rejects every id, and executeBindings only clears the flags that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_ingredient, which has no variables: its ingredient list and the view whose
 * impression is logged; the first pass has nothing to set.
 */
public class FragmentIngredientBinding extends FragmentIngredientBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts as all ones, so a pass is pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientDescriptionView ingredientDescriptionContainer;
    public final View adTrackingTestView;

    static {
        // Slots 1 and 2 must match the bindings indexes that the constructor reads.
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.ingredient_description_container, 1);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.ad_tracking_test_view, 2);
    }

    public FragmentIngredientBinding(DataBindingComponent Ob, View rootView) {
        // Three slots: the root at 0 and the two mapped views at 1 and 2.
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
            // One flag suffices, since executeBindings applies nothing.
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
        // Refuses every variable id.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass changes no views; it only zeroes the flags.
            this.dirtyFlags = 0L;
        }
    }

    public FragmentIngredientBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        // The cast fixes slot 1 to the description view type; editing the map without matching
        // this cast throws ClassCastException.
        this.ingredientDescriptionContainer = (kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientDescriptionView) bindings[1];
        // Slot 2 is kept as a plain View, with no cast to a narrower type.
        this.adTrackingTestView = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Queues the first pass after the root is linked to this binding.
        invalidateAll();
    }
}
