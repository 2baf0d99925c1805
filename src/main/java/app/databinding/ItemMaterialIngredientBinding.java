/*
 * Fills a row's three text views from a held material object. setMaterialIngredient stores the
 * object, marks the binding dirty and requests a rebind. executeBindings clears the flag and, when
 * a material is present, looks up each view by id under the root and copies the name, daily amount
 * and functionality into it. No field of the object is observed, so edits inside the same object
 * show only after another set or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_material_ingredient, a functional material's row: its name, daily amount and what it
 * does, from the variable materialIngredient.
 */
public class ItemMaterialIngredientBinding extends ItemMaterialIngredientBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    public long dirtyFlags = -1L;
    /**
     * Stays null until a caller sets it, and while it is null every pass leaves the views alone.
     */
    private jq.Material materialIngredient;

    public jq.Material getMaterialIngredient() {
        return materialIngredient;
    }

    public void setMaterialIngredient(jq.Material materialIngredient) {
        this.materialIngredient = materialIngredient;
        synchronized (this) {
            // Plain assignment is enough because bit 1 is the only flag in use.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemMaterialIngredientBinding(DataBindingComponent Ob, View rootView) {
        // Only the root comes back from mapping, at index 0, and the text views are reached later
        // through findViewById.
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
            // Invalidating sets the same single bit that a new material sets.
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Returning here leaves the views showing their previous text. The flag is already
        // cleared, so no pass stays pending.
        if (materialIngredient == null) return;
        // The three text views are found by id under the root on every pass rather than kept in
        // fields.
        View root = getRoot();
        ((TextView) root.findViewById(kr.co.dralero.valrazo.R.id.material_ingredient_name)).setText(materialIngredient.getName());
        ((TextView) root.findViewById(kr.co.dralero.valrazo.R.id.material_ingredient_daily_intake)).setText(materialIngredient.getDailyIntake());
        ((TextView) root.findViewById(kr.co.dralero.valrazo.R.id.material_ingredient_functionality)).setText(materialIngredient.getFunctionality());
    }

    public ItemMaterialIngredientBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets bind() on that view return it.
        setRootTag(rootView);
        invalidateAll();
    }
}
