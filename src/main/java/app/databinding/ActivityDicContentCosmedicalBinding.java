/*
 * Looks up six views by id into slots 1 to 6 and passes them, in slot order, to
 * IngredientSelectionRow: the toolbar wrapper, then label, desc, ingr_sun, ingr_room and ingr_rh
 * as TextViews. Nothing is observed, and the scheduled pass just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

/**
 * Binds layout activity_dic_content_cosmedical, which has no variables: the toolbar, the texts and the three
 * group buttons are taken, and the first pass has nothing to set.
 */
public class ActivityDicContentCosmedicalBinding extends IngredientSelectionRow {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Filled once in the static block; maps an id to its slot index in the mapBindings result.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until a pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.label, 2);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.desc, 3);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.ingr_sun, 4);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.ingr_room, 5);
        VIEW_ID_MAP.put(kr.co.dralero.valrazo.R.id.ingr_rh, 6);
    }

    public ActivityDicContentCosmedicalBinding(DataBindingComponent Ob, View rootView) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 7, INCLUDES, VIEW_ID_MAP));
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
        // The local field count is 0, so no change ever arrives; false means no rebind.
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
    }

    public ActivityDicContentCosmedicalBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Each cast must fit the view at that id; a mismatch throws ClassCastException during
        // construction.
        super(Ob, rootView, 0, (CustomToolbarWrapper) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }
}
