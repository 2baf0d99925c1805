/*
 * Binds a layout that includes a delete-button layout with a binding of its own, editLayout, and
 * keeps that child in step with this parent. Pending checks, invalidation, the lifecycle owner and
 * each rebind pass are all passed on to the child. The second constructor receives the seven
 * mapped objects, hands six of them to the base and keeps the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;
import appres.RLayout;

/**
 * Binds activity_favorite_brand. The layout has no variables, so the first pass has nothing to
 * set.
 */
public class ActivityFavoriteBrandBinding extends ActivityFavoriteBrandBindingBase {

    /**
     * Sized 7 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The included layout sits under the root (index 0) and lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_delete_button_container"}, new int[]{1}, new int[]{RLayout.layout_delete_button_container});
        // These views have ids but no binding tag, so the map places them in slots 2 to 6.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 2);
        VIEW_ID_MAP.put(RId.title_text, 3);
        VIEW_ID_MAP.put(RId.search_button, 4);
        VIEW_ID_MAP.put(RId.recycler_view, 5);
        VIEW_ID_MAP.put(RId.empty_view, 6);
    }

    public ActivityFavoriteBrandBinding(DataBindingComponent Ob, View rootView) {
        // Seven slots: the root, the included binding and five views found by id.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 7, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The parent has work pending whenever the included binding does, even with its own flag
        // clear.
        if (this.editLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidating the child as well makes the next pass rebind it too.
        this.editLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle owner as this
        // binding.
        editLayout.setLifecycleOwner(lifecycleOwner);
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
        // The parent has no views of its own to set, so the pass ends by running any pending pass
        // of the included binding.
        ViewDataBinding.executeBindingsOn(editLayout);
    }

    public ActivityFavoriteBrandBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (LayoutDeleteButtonContainerBinding) bindings[1]
                , (CustomToolbarWrapper) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
        );
        // Links the included binding to this parent. It must follow the super call, which sets
        // editLayout, and come before invalidateAll, which calls into it.
        setContainedBinding(this.editLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
