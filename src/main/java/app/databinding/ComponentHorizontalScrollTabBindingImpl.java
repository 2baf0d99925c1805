/*
 * Binds component_horizontal_scroll_tab into three slots. mapBindings places the root at slot 0
 * and, through VIEW_ID_MAP, the scroll view and tab group at slots 1 and 2. The array constructor
 * then hands those two to the base class. With no variables or observed fields, the dirty flag is
 * the only state: set on construction and by invalidateAll, cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.common.custom.FadingEdgeHorizontalScrollView;

import appres.RId;

/**
 * Binds component_horizontal_scroll_tab. The layout has no variables, so the first pass has
 * nothing to set.
 */
public class ComponentHorizontalScrollTabBindingImpl extends ComponentHorizontalScrollTabBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Filled once in the static block below; it maps each view id to the array slot mapBindings
     * stores that view in.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.scroll_view, 1);
        VIEW_ID_MAP.put(RId.tab_items_group, 2);
    }

    public ComponentHorizontalScrollTabBindingImpl(DataBindingComponent Ob, View rootView) {
        // The count 3 must be one more than the highest slot in VIEW_ID_MAP; a slot of 3 or more
        // would not fit in the array.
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ComponentHorizontalScrollTabBindingImpl(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Slots 1 and 2 are cast to match the VIEW_ID_MAP entries; changing a view's type in the
        // layout breaks these casts.
        super(Ob, rootView, 0
                , (FadingEdgeHorizontalScrollView) bindings[1]
                , (RadioGroup) bindings[2]
        );
        // Slot 0 is the root, cast to FrameLayout. Its tag is cleared before setRootTag records
        // this binding on the root view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
