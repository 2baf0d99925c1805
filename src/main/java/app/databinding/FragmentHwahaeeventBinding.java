/*
 * Wires this layout's one variable, categoryVisible, to the visibility of the category tab list
 * and to nothing else. The two-argument constructor has the library collect the root and five
 * id-mapped views into an array. It hands slots 1 to 5 to the parent class and keeps slot 0 as
 * rootLayout. Setting the variable ORs in bit 1 and schedules a rebind. executeBindings then
 * copies and clears the flags under the lock, and it applies the value only when a bit in the mask
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dralero.valrazo.presentation.view.TopScrollButton;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds fragment_hwahaeevent. The category tabs (slot 1) show while categoryVisible is true. Dirty
 * bits are 1 for categoryVisible and 2 for full invalidation, and mask 3 covers them all.
 */
public class FragmentHwahaeeventBinding extends FragmentEventBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 5.
        VIEW_ID_MAP.put(RId.event_category_tab, 1);
        VIEW_ID_MAP.put(RId.swipe_refresh_layout, 2);
        VIEW_ID_MAP.put(RId.event_recycler_view, 3);
        VIEW_ID_MAP.put(RId.scroll_top_button, 4);
        VIEW_ID_MAP.put(RId.bottom_guideline, 5);
    }

    public FragmentHwahaeeventBinding(DataBindingComponent Ob, View rootView) {
        // Six slots: index 0 holds the root and 1 to 5 hold the views listed in VIEW_ID_MAP; no
        // included layouts are expected.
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
            // Bit 2 on its own still passes the mask-3 test in executeBindings, so the next pass
            // reapplies visibility even if categoryVisible was never set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no observable change ever needs handling
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id falls through to false, which tells the caller the variable is not part of
        // this layout.
        if (BR.categoryVisible == variableId) {
            // A value that is not a Boolean throws ClassCastException here; null is accepted.
            setCategoryVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryVisible(Boolean categoryVisible) {
        this.categoryVisible = categoryVisible;
        synchronized (this) {
            // Uses OR rather than assignment, so a pending full invalidation (bit 2) is kept
            // alongside bit 1.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.categoryVisible);
        // Only schedules a pass; the view changes later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // a fresh bit and gets its own rebind.
            this.dirtyFlags = 0L;
        }
        Boolean categoryVisible = this.categoryVisible;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null categoryVisible into false. Example: after only
            // invalidateAll, the flags are 2, 2 & 3 = 2, so this runs with false.
            VisibilityBindingAdapter.setVisible(eventCategoryTab, ViewDataBinding.safeUnbox(categoryVisible));
        }
    }

    public FragmentHwahaeeventBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The 0 is the local field count. The casts fix which view sits in which slot, so the
        // VIEW_ID_MAP entries and these indexes must change together.
        super(Ob, rootView, 0
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (TopScrollButton) bindings[4]
                , (Guideline) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding after its plain tag has been cleared.
        setRootTag(rootView);
        // Queues the first pass, so the tab visibility is set even if no variable is ever
        // assigned.
        invalidateAll();
    }
}
