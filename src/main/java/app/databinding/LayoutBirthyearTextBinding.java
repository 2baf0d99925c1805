/*
 * Exposes the layout's root as a FrameLayout and otherwise only keeps a pending flag. Construction
 * maps one slot, stores and untags the root, then invalidates so a first pass runs and clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds layout_birthyear_text. The layout has no variables, so the first pass has nothing to set.
 */
public class LayoutBirthyearTextBinding extends BirthYearPopupBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Created empty and left empty by the static block, so no view is placed into a slot by its
     * id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
    }

    public LayoutBirthyearTextBinding(DataBindingComponent Ob, View rootView) {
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

    public LayoutBirthyearTextBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
        );
        // Slot 0 is the root; the cast assumes the layout's root element is a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag used for mapping now that the root is held; setRootTag then ties the view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
