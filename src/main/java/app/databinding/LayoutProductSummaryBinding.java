package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout layout_product_summary, which has no variables. It is built from the array of root
 * views that the layout inflates to; only the first is taken, and the first pass has nothing to set.
 */
public class LayoutProductSummaryBinding extends LayoutProductSummaryBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    public long dirtyFlags = -1L;

    public LayoutProductSummaryBinding(DataBindingComponent Ob, View[] rootViews) {
        this(Ob, rootViews, ViewDataBinding.mapBindings(Ob, rootViews, 1, INCLUDES, VIEW_ID_MAP));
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

    public LayoutProductSummaryBinding(DataBindingComponent Ob, View[] rootViews, Object[] bindings) {
        super(Ob, rootViews[0], 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootViews);
        invalidateAll();
    }
}
