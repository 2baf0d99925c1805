/*
 * Builds the binding for fragment_product_detail_tab_review_ingredient by gathering eleven views
 * in one pass. VIEW_ID_MAP gives each view that has only an id a slot, and mapBindings walks the
 * inflated tree to fill an array of that size. The three-argument constructor casts each slot to
 * its view type and passes slots 1 to 10 to the base class, keeping slot 0, the root FrameLayout,
 * as rootLayout. It then clears the root's tag, stores this binding on the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation.BusinessInformationView;

import appres.RId;

/**
 * Binds fragment_product_detail_tab_review_ingredient. The screen fills the views itself. The
 * layout has no variables, so the first pass has nothing to set.
 */
public class FragmentProductDetailTabReviewIngredientBinding extends FragmentProductDetailTabReviewIngredientBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 means all bits are set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 10.
        VIEW_ID_MAP.put(RId.scroll_view, 1);
        VIEW_ID_MAP.put(RId.tab_container, 2);
        VIEW_ID_MAP.put(RId.ad_band_da_banner, 3);
        VIEW_ID_MAP.put(RId.ingredient_fragment, 4);
        VIEW_ID_MAP.put(RId.compose_community, 5);
        VIEW_ID_MAP.put(RId.compose_product_correct_request, 6);
        VIEW_ID_MAP.put(RId.container_recommend, 7);
        VIEW_ID_MAP.put(RId.business_information_view, 8);
        VIEW_ID_MAP.put(RId.line_no_shadow, 9);
        VIEW_ID_MAP.put(RId.shadow, 10);
    }

    public FragmentProductDetailTabReviewIngredientBinding(DataBindingComponent Ob, View rootView) {
        // The count 11 is one more than the highest slot in VIEW_ID_MAP (10), with slot 0 kept for
        // the root. A smaller count would leave the array too short for the map.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 11, INCLUDES, VIEW_ID_MAP));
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

    public FragmentProductDetailTabReviewIngredientBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The argument order must match the base constructor's parameters; for example,
        // bindings[8], registered for business_information_view, becomes businessInformationView.
        super(Ob, rootView, 0
                , (NestedScrollView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ComposeView) bindings[3]
                , (FragmentContainerView) bindings[4]
                , (ComposeView) bindings[5]
                , (ComposeView) bindings[6]
                , (LinearLayout) bindings[7]
                , (BusinessInformationView) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Leaves the flag at 1 and schedules a pass, which only resets the flag.
        invalidateAll();
    }
}
