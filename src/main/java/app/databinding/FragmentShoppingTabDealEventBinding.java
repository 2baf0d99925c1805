/*
 * Builds the binding for fragment_shopping_tab_deal_event by collecting its root and five
 * id-mapped views into a six-slot array. Slots 1 to 5 go to the superclass constructor, and slot 0
 * is kept as rootLayout. The dirty-flag methods only track whether a pass is pending;
 * executeBindings writes nothing to views and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appres.RId;

/**
 * Binds fragment_shopping_tab_deal_event. The layout has no variables, so the first pass has nothing to set.
 */
public class FragmentShoppingTabDealEventBinding extends ShoppingTabDealEventBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 5.
        VIEW_ID_MAP.put(RId.swipe_refresh, 1);
        VIEW_ID_MAP.put(RId.compose_view, 2);
        VIEW_ID_MAP.put(RId.btn_share, 3);
        VIEW_ID_MAP.put(RId.btn_scroll_top, 4);
        VIEW_ID_MAP.put(RId.guideline_banner, 5);
    }

    public FragmentShoppingTabDealEventBinding(DataBindingComponent Ob, View rootView) {
        // The slot count 6 is the root plus the five VIEW_ID_MAP entries; a new map entry needs a
        // larger count here.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 6, INCLUDES, VIEW_ID_MAP));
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

    public FragmentShoppingTabDealEventBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The casts follow the slot numbers in VIEW_ID_MAP, so changing an index there without
        // changing the order here gives a ClassCastException.
        super(Ob, rootView, 0
                , (SwipeRefreshLayout) bindings[1]
                , (ComposeView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (Guideline) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once it has been mapped; setRootTag then records this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and schedules the first pass, which sets nothing.
        invalidateAll();
    }
}
