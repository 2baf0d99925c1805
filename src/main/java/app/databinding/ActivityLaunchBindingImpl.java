/*
 * Builds the activity_launch binding from a four-slot scan: slot 0 is the root FrameLayout and
 * slots 1 to 3 are the views listed in VIEW_ID_MAP. The array constructor hands slots 1 to 3 to
 * the base class and keeps the root itself. It then clears the root's tag and registers the
 * binding on it. With no variables, the update pass only resets the dirty flag that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds activity_launch. Its views are set from LaunchActivity's code rather than from
 * variables, so the first pass has nothing to set.
 */
public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // The three views have ids but no binding tag; the map puts them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.iv_splash, 1);
        VIEW_ID_MAP.put(RId.logo_11_anniversary, 2);
        VIEW_ID_MAP.put(RId.tv_review_count, 3);
    }

    public ActivityLaunchBindingImpl(DataBindingComponent Ob, View rootView) {
        // The count 4 is the highest slot in VIEW_ID_MAP (3) plus one. A smaller count leaves no
        // room for the mapped views.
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

    public ActivityLaunchBindingImpl(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Slot 0 holds the root, so this cast fails if the layout's root is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
