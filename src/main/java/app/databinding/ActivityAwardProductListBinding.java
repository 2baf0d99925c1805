/*
 * Resolves the award product list layout into its toolbar wrapper, its list and the award info
 * row, and passes them to the base class. The row is an included layout that has an id but no
 * binding tag. mapBindings therefore returns its root view, and AwardInfoBinding.bind wraps that
 * view, rather than the row being declared in INCLUDES. The dirty flags only track the empty first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

/**
 * Binds layout activity_award_product_list: the top bar, the list and the pinned category row (an
 * included layout_award_info). The layout has no variables, so the first pass has nothing to set.
 */
public class ActivityAwardProductListBinding extends ActivityAwardProductListBindingBase {

    /**
     * Null because the included row is reached by its id, not through an include table.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Ids without binding tags, placed in slots 1 to 3 in the order the constructor reads
        // them.
        VIEW_ID_MAP.put(R.id.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(R.id.recycler_view, 2);
        VIEW_ID_MAP.put(R.id.award_info, 3);
    }

    public ActivityAwardProductListBinding(DataBindingComponent Ob, View rootView) {
        // Four slots, with the root at 0.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 4, INCLUDES, VIEW_ID_MAP));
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
        // Nothing is observed, so no field change asks for a rebind.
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

    public ActivityAwardProductListBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Passes 0 local fields since nothing is observed. The row's binding is made here and is
        // never registered as a contained binding, so this binding's passes do not run it.
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (RecyclerView) bindings[2]
                , AwardInfoBinding.bind((View) bindings[3])
        );
        ((View) bindings[0]).setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules the empty first
        // pass.
        setRootTag(rootView);
        invalidateAll();
    }
}
