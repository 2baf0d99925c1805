/*
 * Binds activity_ad_event_content to an EventViewModel. Its buttonText LiveData sets the bottom
 * button's text and hides the button while the value is null, and a tap calls emitStatusEffect.
 * The two-argument constructor maps the layout into four view slots, and the three-argument one
 * takes the root, toolbar, list and button out of them. dirtyFlags marks a pass as pending:
 * invalidateAll, setViewModel and a change of the observed LiveData set it, and executeBindings
 * clears it and reads the view model again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;

/**
 * Binds activity_ad_event_content. Its variable viewModel gives the bottom button its text (the
 * event's status for the member, slot 0 observes it) and its tap.
 */
public class ActivityAdEventContentBinding extends ActivityAdEventContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, so a pass is pending from creation. Any nonzero value counts as
     * pending, and executeBindings clears all bits at once.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final android.widget.TextView bottomButton;
    private kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel viewModel;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.layout_toolbar, 1);
        VIEW_ID_MAP.put(RId.rv_event, 2);
        VIEW_ID_MAP.put(RId.bottom_button, 3);
    }

    public ActivityAdEventContentBinding(DataBindingComponent Ob, View rootView) {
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
        synchronized (this) {
            // Any change of an observed field marks the binding dirty, whatever its slot;
            // returning true lets the base class schedule a new pass.
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /** The event page's view model: the bottom button shows its buttonText and a tap emits the status effect. */
    public void setViewModel(kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel viewModel) {
        this.viewModel = viewModel;
        // The tap is set here rather than in executeBindings, so it works before the first pass;
        // each call replaces the listener with one that calls the view model passed in that call.
        bottomButton.setOnClickListener(v -> viewModel.emitStatusEffect());
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel getViewModel() {
        return viewModel;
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
        if (viewModel != null) {
            // Observes buttonText in field slot 0, so a new value reaches onFieldChange. For
            // example, a null value shows no text and makes the button gone, while any text shows
            // it as visible.
            updateLiveDataRegistration(0, viewModel.getButtonText());
            bottomButton.setText(viewModel.getButtonText().getValue());
            bottomButton.setVisibility(viewModel.getButtonText().getValue() == null ? View.GONE : View.VISIBLE);
        }
    }

    public ActivityAdEventContentBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 1
                , (CustomToolbarWrapper) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.bottomButton = (android.widget.TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
