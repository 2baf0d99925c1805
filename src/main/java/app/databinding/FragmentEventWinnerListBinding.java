/*
 * Binds layout fragment_event_winner_list, which has no variables but two views found by id:
 * mapBindings fills a three-slot array, the list at 1 and the Compose view at 2 per VIEW_ID_MAP,
 * and the constructor passes those two to its parent and clears the root's tag without keeping a
 * field for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import appres.RId;

/**
 * Binds layout fragment_event_winner_list, which has no variables: only its root view is taken, and the first
 * pass has nothing to set.
 */
public class FragmentEventWinnerListBinding extends FragmentEventWinnerListBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids to array slots for views that carry an id but no binding tag; slot 0 stays reserved
     * for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The list and the Compose content have ids but no binding tag: slots 1 and 2.
        VIEW_ID_MAP.put(RId.event_recycler_view, 1);
        VIEW_ID_MAP.put(RId.compose_view, 2);
    }
    /**
     * All bits set at construction; invalidateAll in the constructor then leaves the value 1 until
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public FragmentEventWinnerListBinding(DataBindingComponent Ob, View rootView) {
        // Three slots: the root at 0, then the two ids from VIEW_ID_MAP.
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
        // Returns false because nothing is observed, so no field change ever asks for a rebind.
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

    public FragmentEventWinnerListBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // bindings[1] and bindings[2] are cast in the order the static block assigned them, list
        // first; changing the map means changing these casts too.
        super(Ob, rootView, 0, (RecyclerView) bindings[1], (ComposeView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and requests the first pass, which only zeroes dirtyFlags.
        invalidateAll();
    }
}
