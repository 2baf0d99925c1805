/*
 * Mirrors a nullable Boolean, selected, onto two views that the superclass holds: the row's
 * selected state and the check icon's visibility. setSelected records its bit and requests a
 * rebind. executeBindings takes and zeroes the flags under the lock, then applies the value once,
 * whichever bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds item_search_order. The row (slot 1) is selected and the check icon (slot 2) shows while
 * selected is true. The order variable waits for its SearchOrder model. Dirty bits are 1 for
 * selected and 2 for full invalidation, and mask 3 covers them all.
 */
public class ItemSearchOrderBinding extends OrderItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 is the root, and the static block below adds the two id-mapped views.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * This is the root layout from slot 0, kept here rather than in the superclass.
     */
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.order_layout, 1);
        VIEW_ID_MAP.put(RId.check_icon, 2);
    }

    public ItemSearchOrderBinding(DataBindingComponent Ob, View rootView) {
        // There are 3 slots: the root plus the two views placed by VIEW_ID_MAP.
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
            // This overwrites a pending bit 1 with 2. The pass still applies either way, because
            // it tests both bits.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // A non-Boolean value throws ClassCastException, while null passes and later unboxes
            // to false.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // OR keeps any pending bit 2, so calling setSelected right after invalidateAll leaves
            // 3 for the pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a setSelected arriving during the
            // pass sets a fresh bit and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns null into false, so a null selected leaves the row unselected and
            // gives false to the icon's visibility adapter.
            orderLayout.setSelected(ViewDataBinding.safeUnbox(selected));
            VisibilityBindingAdapter.setVisible(checkIcon, ViewDataBinding.safeUnbox(selected));
        }
    }

    public ItemSearchOrderBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is kept and cleared here, because slots 1 and 2 went to the superclass
        // constructor.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // The constructor ends with bit 2 set, so the first pass applies the initial selected
        // value.
        invalidateAll();
    }
}
