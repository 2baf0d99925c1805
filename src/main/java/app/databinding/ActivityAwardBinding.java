/*
 * Resolves the award screen's inflated tree into its root layout and seven views and hands the
 * seven to ActivityAwardBindingBase. Those views are a Compose toolbar, a scroll view, a video
 * player view, its thumbnail, an info text, the award list and a scroll-to-top button. With
 * nothing observed, the only state is the dirty flag, which invalidateAll sets and the empty
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import kr.co.dralero.valrazo.presentation.view.TopScrollButton;

import appres.RId;

/**
 * Binds activity_award. The screen sets up the views itself. The layout has no variables, so the
 * first pass has nothing to set.
 */
public class ActivityAwardBinding extends ActivityAwardBindingBase {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set until the first pass runs, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 7.
        VIEW_ID_MAP.put(RId.v_award_toolbar, 1);
        VIEW_ID_MAP.put(RId.v_nested_scroll, 2);
        VIEW_ID_MAP.put(RId.video_view, 3);
        VIEW_ID_MAP.put(RId.video_thumbnail, 4);
        VIEW_ID_MAP.put(RId.v_award_info, 5);
        VIEW_ID_MAP.put(RId.v_award_list, 6);
        VIEW_ID_MAP.put(RId.v_product_list_top_scroll, 7);
    }

    public ActivityAwardBinding(DataBindingComponent Ob, View rootView) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7. A slot whose id is
        // not found in the tree stays null, and the cast passes the null on.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 8, INCLUDES, VIEW_ID_MAP));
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

    /**
     * Nothing is observed, so no field change asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is declared, so every id is refused.
     */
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

    /**
     * Passes 0 local fields since no LiveData or observable is bound.
     */
    public ActivityAwardBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ComposeView) bindings[1]
                , (NestedScrollView) bindings[2]
                , (PlayerView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TopScrollButton) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped. setRootTag ties the root to
        // this binding so that DataBindingUtil can find the binding from it, and invalidateAll
        // schedules the empty first pass.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
