/*
 * Binds a second loading placeholder layout with no variables. The root and two id-mapped blocks
 * are kept as fields, and the only state is one dirty bit: invalidateAll sets it and asks for a
 * pass, hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds item_award_detail_shimmer_b. The layout has no variables: its blocks stand in for an award
 * while it loads.
 */
public class AwardDetailShimmerBBinding extends ItemAwardDetailShimmerBBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.image_block, 1);
        VIEW_ID_MAP.put(RId.text_block, 2);
    }

    public AwardDetailShimmerBBinding(DataBindingComponent Ob, View rootView) {
        // Three slots are mapped: the root at index 0 and the blocks at 1 and 2 from the id map.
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
    public void executeBindings() {
        // No view takes a value here, so clearing the flag is the entire pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public AwardDetailShimmerBBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The blocks reach the parent constructor as plain views in slots 1 and 2, with a local
        // field count of 0 because nothing is observed.
        super(Ob, rootView, 0
                , (View) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping; setRootTag stores the binding on the root
        // under a separate key.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets the bit and requests the first pass.
        invalidateAll();
    }
}
