/*
 * Binds activity_ad_survey_complete. The base class exposes the toolbar and the resubmit and
 * free-trial buttons, and this class keeps the root layout and the date text. setViewModel stores
 * the view model and schedules a pass. executeBindings observes formattedDate in field slot 0 and
 * copies its current value into missionDate. A later change of that LiveData reaches
 * onFieldChange, which marks the binding dirty and asks for another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;
import kr.co.dralero.valrazo.presentation.event.viewmodel.SurveyCompleteViewModel;

/**
 * Binds activity_ad_survey_complete: its view model's mission date (the formatted end date) shows
 * in the date text.
 */
public class ActivityAdSurveyCompleteBinding extends ActivityAdSurveyCompleteBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView missionDate;
    private SurveyCompleteViewModel mViewModel;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.resubmit_button, 2);
        VIEW_ID_MAP.put(RId.free_trial_button, 3);
        // mission_date takes slot 4, so mapBindings is given five slots and the constructor reads
        // the date text from bindings[4].
        VIEW_ID_MAP.put(appres.R.id.mission_date, 4);
    }

    public ActivityAdSurveyCompleteBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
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
            // Any change of an observed field resets the flags to 1, whatever its slot; returning
            // true lets the base class schedule the pass.
            this.dirtyFlags = 1L;
        }
        return true;
    }

    public SurveyCompleteViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SurveyCompleteViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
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
        // Without a view model the pass only clears the flags, and missionDate keeps whatever text
        // it had; a null date value sets an empty text.
        if (mViewModel == null) return;
        updateLiveDataRegistration(0, mViewModel.getFormattedDate());
        missionDate.setText(mViewModel.getFormattedDate().getValue());
    }

    public ActivityAdSurveyCompleteBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // A field count of 1 gives the single observed slot in which executeBindings registers
        // formattedDate.
        super(Ob, rootView, 1
                , (CustomToolbarWrapper) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.missionDate = (TextView) bindings[4];
        setRootTag(rootView);
        invalidateAll();
    }
}
