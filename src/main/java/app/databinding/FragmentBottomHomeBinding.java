/*
 * Binds layout fragment_bottom_home and drives the Compose toolbar's visibility from
 * isVisibleAppBar. setVariable or setIsVisibleAppBar stores the value, sets dirty bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then, if a bit is
 * set, passes the negated value to VisibilityBindingAdapter.setVisible. The constructor wires the
 * four mapped views into the base class and ends with invalidateAll, so the first pass applies the
 * toolbar state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds fragment_bottom_home. The Compose toolbar (slot 1) shows while isVisibleAppBar is false,
 * that is while the app bar is collapsed. Dirty bits are 1 for isVisibleAppBar and 2 for full
 * invalidation, and mask 3 covers both.
 */
public class FragmentBottomHomeBinding extends FragmentBottomHomeBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;

    static {
        // The app bar and the fragment container have ids but no binding tag: slots 2 and 3.
        VIEW_ID_MAP.put(RId.app_bar_main, 2);
        VIEW_ID_MAP.put(RId.fl_home_fragments, 3);
    }

    public FragmentBottomHomeBinding(DataBindingComponent Ob, View rootView) {
        // Four slots: 0 is the CoordinatorLayout root and 1 the tagged toolbar, both found by
        // binding tag; 2 and 3 come from VIEW_ID_MAP.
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
        if (BR.isVisibleAppBar == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; null passes
            // through.
            setIsVisibleAppBar((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsVisibleAppBar(Boolean isVisibleAppBar) {
        this.isVisibleAppBar = isVisibleAppBar;
        synchronized (this) {
            // OR-ing keeps bit 2, so a full invalidation that is still pending is not lost.
            this.dirtyFlags |= 1L;
        }
        // Tells observers of this binding that the variable changed, separately from the view
        // update.
        notifyPropertyChanged(BR.isVisibleAppBar);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed together under the lock, so a set that arrives during
            // the pass marks a new rebind.
            this.dirtyFlags = 0L;
        }
        Boolean isVisibleAppBar = this.isVisibleAppBar;
        // Example: setIsVisibleAppBar(true) leaves the flags at 1; 1 & 3 is nonzero, so setVisible
        // gets !true, which is false, for the toolbar.
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null into false, so the toolbar shows until the bar reports
            // itself expanded.
            VisibilityBindingAdapter.setVisible(composeToolbar, !ViewDataBinding.safeUnbox(isVisibleAppBar));
        }
    }

    public FragmentBottomHomeBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 2, then slot 1,
        // then slot 3.
        super(Ob, rootView, 0
                , (AppBarLayout) bindings[2]
                , (ComposeView) bindings[1]
                , (FragmentContainerView) bindings[3]
        );
        this.composeToolbar.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
