/*
 * Binds activity_subscribing_editor. setEditors, or setVariable with BR.editors, stores the list,
 * sets dirty bit 1, notifies observers and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock. If any bit of mask 3 is set, it updates the content-list
 * button's visibility and hands the list to the RecyclerView's adapter. mapBindings supplies the
 * root in slot 0 and the toolbar, list and button by id in slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds activity_subscribing_editor. The button to the content list (slot 3) shows while editors
 * is null or empty. Dirty bits are 1 for editors and 2 for full invalidation, and mask 3 covers
 * them all.
 */
public class ActivitySubscribingEditorBinding extends SubscribingEditorBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.toolbar, 1);
        VIEW_ID_MAP.put(RId.recycler_view, 2);
        VIEW_ID_MAP.put(RId.goto_content_list, 3);
    }

    public ActivitySubscribingEditorBinding(DataBindingComponent Ob, View rootView) {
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
            // Bit 2 alone still passes the mask-3 test, so a full invalidation redraws from
            // whatever editors currently holds, even null.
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
        if (BR.editors == variableId) {
            // The cast is unchecked for the element type; a value that is not a List throws
            // ClassCastException here.
            setEditors((List<Editor>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditors(List<Editor> editors) {
        this.editors = editors;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.editors);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a setEditors call made
            // during the view updates sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<Editor> editors = this.editors;
        if ((dirtyFlags & 3L) != 0L) {
            // For example, a null or empty list gives true here and a two-element list gives
            // false. The adapter receives the list only if it is a SubscribingEditorAdapter;
            // otherwise the rows stay as they are.
            VisibilityBindingAdapter.setVisible(gotoContentList, editors == null || editors.isEmpty());
            // The list's rows follow the editors as the layout's items binding would.
            if (recyclerView.getAdapter() instanceof adapter.SubscribingEditorAdapter) {
                ((adapter.SubscribingEditorAdapter) recyclerView.getAdapter()).setItems(editors);
            }
        }
    }

    public ActivitySubscribingEditorBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
