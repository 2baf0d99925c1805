/*
 * Binds a layout that includes a child layout and collects five entries: the root in slot 0, the
 * included binding in slot 1 and three id-matched views in slots 2 to 4. The included binding is
 * treated as part of this one, since pending checks, invalidation, binding passes and the
 * lifecycle owner are all passed on to editorHeader. Separately, a view model can be set; one
 * callback watches its observable item list and pushes a copy of the whole list to recyclerView on
 * any change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;
import appres.RLayout;

/**
 * Binds activity_hwahaeplus_editor_detail. The screen sets up the views itself. The layout has no
 * variables, so the first pass has nothing to set.
 */
public class ActivityHwahaeplusEditorDetailBinding extends ActivityEditorDetailBinding {

    /**
     * The size 5 matches the five slots passed to mapBindings, one entry per slot.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The included layout sits under the root (index 0) and lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_editor_information"}, new int[]{1}, new int[]{RLayout.layout_editor_information});
        // These views have ids but no binding tag, so the map places them in slots 2 to 4.
        VIEW_ID_MAP.put(RId.toolbar, 2);
        VIEW_ID_MAP.put(RId.recycler_view, 3);
        VIEW_ID_MAP.put(RId.scroll_to_top_button, 4);
    }

    public ActivityHwahaeplusEditorDetailBinding(DataBindingComponent Ob, View rootView) {
        // Slot 1 is filled by the include declared in INCLUDES and slots 2 to 4 by VIEW_ID_MAP, so
        // both tables and this count must agree.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding can be dirty on its own, so this binding counts as pending while
        // either one is.
        if (this.editorHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.editorHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editorHeader.setLifecycleOwner(lifecycleOwner);
    }

    private kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel viewModel;

    /**
     * A single callback instance serves every list event and every model, so setViewModel can
     * remove it by identity.
     */
    private final androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<contents.HwahaePlusContent>> itemsChanged =
            new androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<contents.HwahaePlusContent>>() {
                @Override
                public void onChanged(androidx.databinding.ObservableList<contents.HwahaePlusContent> sender) {
                    // Each event copies the list into a new ArrayList before passing it on. For a
                    // 3-item list with one item inserted, the whole 4-item list is copied and
                    // passed.
                    kr.co.dralero.valrazo.presentation.util.RecyclerViewUtilKt.replaceValraZoPlusItems(recyclerView, new java.util.ArrayList<Object>(sender));
                }

                @Override
                public void onItemRangeChanged(androidx.databinding.ObservableList<contents.HwahaePlusContent> sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeInserted(androidx.databinding.ObservableList<contents.HwahaePlusContent> sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeMoved(androidx.databinding.ObservableList<contents.HwahaePlusContent> sender, int from, int to, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeRemoved(androidx.databinding.ObservableList<contents.HwahaePlusContent> sender, int start, int count) {
                    onChanged(sender);
                }
            };

    @Override
    public kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel getViewModel() {
        return viewModel;
    }

    /** The view model's contents (an observable list) are bound to the grid's adapter, as data binding binds a list. */
    @Override
    public void setViewModel(kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel viewModel) {
        // Removing the callback from the old list first stops that list's later changes from
        // replacing the items shown for the new model.
        if (this.viewModel != null) {
            this.viewModel.getItems().removeOnListChangedCallback(itemsChanged);
        }
        this.viewModel = viewModel;
        // With null, the callback is only removed and recyclerView keeps the items it last
        // received.
        if (viewModel != null) {
            viewModel.getItems().addOnListChangedCallback(itemsChanged);
            // Pushes the current items at once, because the callback fires only on later changes.
            itemsChanged.onChanged(viewModel.getItems());
        }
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
        // Runs the included binding's pending pass as part of this one.
        ViewDataBinding.executeBindingsOn(editorHeader);
    }

    public ActivityHwahaeplusEditorDetailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (LayoutEditorInformationBinding) bindings[1]
                , (CustomToolbarWrapper) bindings[2]
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[4]
        );
        // Registers the included binding as contained in this one; this must come after the
        // superclass call that receives it.
        setContainedBinding(this.editorHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
