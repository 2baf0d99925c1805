/*
 * Connects fragment_product_history to its binding, including the nested binding of
 * layout_delete_button_container, which is stored as editControl. Mapping fills five slots: the
 * root, the included binding, a compose view, a list view and an empty-state text view. This
 * binding has no variables of its own, but it passes its work through to editControl.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each forward to the
 * child, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;
import appres.RLayout;

/**
 * Binds fragment_product_history. The layout has no variables, so the first pass has nothing to
 * set.
 */
public class FragmentProductHistoryBinding extends ProductHistoryBinding {

    /**
     * Sized for the five binding slots. It records which slots are filled by included layouts
     * rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 at first, so the binding is pending until its first pass clears it to 0.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The included layout sits under the root (index 0) and lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_delete_button_container"}, new int[]{1}, new int[]{RLayout.layout_delete_button_container});
        // These views have ids but no binding tag, so the map places them in slots 2 to 4.
        VIEW_ID_MAP.put(RId.shopping_goods_filter, 2);
        VIEW_ID_MAP.put(RId.list_view, 3);
        VIEW_ID_MAP.put(RId.empty_view, 4);
    }

    public FragmentProductHistoryBinding(DataBindingComponent Ob, View rootView) {
        // Five slots: root 0, included layout 1, then views 2 to 4 from VIEW_ID_MAP.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding still counts as pending while editControl has work left, even when this
        // binding's own flags are clear.
        if (this.editControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidates the child as well, so both bindings are rebound on the next pass.
        this.editControl.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        editControl.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(editControl);
    }

    public FragmentProductHistoryBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (LayoutDeleteButtonContainerBinding) bindings[1]
                , (ComposeView) bindings[2]
                , (ListView) bindings[3]
                , (TextView) bindings[4]
        );
        // Registers editControl as a child of this binding before invalidateAll is called below.
        setContainedBinding(this.editControl);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag now that slot 0 holds it.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
