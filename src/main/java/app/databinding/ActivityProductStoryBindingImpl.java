/*
 * Maps the root FrameLayout, the image list and the close button of activity_product_story into
 * three slots and passes the last two to the base class. No fields are observed and no variables
 * are accepted, so a pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import appres.RId;

/**
 * Binds activity_product_story. The layout has no variables, so the first pass has nothing to set.
 */
public class ActivityProductStoryBindingImpl extends ActivityProductStoryBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set until the first pass clears them.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.image_list, 1);
        VIEW_ID_MAP.put(RId.close_button, 2);
    }

    public ActivityProductStoryBindingImpl(DataBindingComponent Ob, View rootView) {
        // Three slots: the root at 0, the list at 1 and the button at 2.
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
        // Nothing is registered, so this is never asked to react to a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The views are left as the layout made them.
            this.dirtyFlags = 0L;
        }
    }

    public ActivityProductStoryBindingImpl(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The casts hold only while the layout keeps a RecyclerView and an ImageView under those
        // ids.
        super(Ob, rootView, 0
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Untags the root after mapping, then stores this binding as its tag.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
