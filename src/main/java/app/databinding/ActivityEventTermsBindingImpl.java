/*
 * Finds the root and the custom toolbar in a view inflated from activity_event_terms and keeps one
 * dirty flag. mapBindings fills two slots, the root at 0 and the toolbar at 1 through the id map.
 * The second constructor gives the toolbar to the base and holds the root itself. Each pass only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;

/**
 * Binds activity_event_terms. The layout has no variables, so the first pass has nothing to set.
 */
public class ActivityEventTermsBindingImpl extends ActivityEventTermsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.custom_toolbar, 1);
    }

    public ActivityEventTermsBindingImpl(DataBindingComponent Ob, View rootView) {
        // Two slots: the root plus the single view found by its id.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 2, INCLUDES, VIEW_ID_MAP));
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
            // Marks the flag and asks for a pass, which has nothing to write but resets the flag.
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
    }

    public ActivityEventTermsBindingImpl(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
        );
        // The cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // With the root's earlier tag cleared, this binding becomes the root's tag, and
        // invalidateAll then requests the first pass.
        setRootTag(rootView);
        invalidateAll();
    }
}
