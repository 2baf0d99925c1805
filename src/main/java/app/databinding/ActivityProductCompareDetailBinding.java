/*
 * Rebuilds up to three product columns in code from the view model's product list. invalidateAll
 * and onFieldChange mark the binding dirty, and the scheduled executeBindings clears the flag,
 * re-registers the list and refills every column, hiding those without a product. Clicks in a
 * column call back into the view model with either the product or its column index.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;
import model.ProductSummary;

import appres.RId;
import kr.co.dralero.valrazo.R;

/**
 * Binds activity_product_compare_detail: each product column shows the view model's product of
 * its place (name, brand, price, rating and reviews, keywords, a buy button), and is hidden when
 * there is none; a change of the view model's products binds them again.
 */
public class ActivityProductCompareDetailBinding extends ProductCompareDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set until the first pass; after that only the values 1 and 0 are used.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 4.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.first_product_layout, 2);
        VIEW_ID_MAP.put(RId.second_product_layout, 3);
        VIEW_ID_MAP.put(RId.third_product_layout, 4);
    }

    public ActivityProductCompareDetailBinding(DataBindingComponent Ob, View rootView) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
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
    public void setViewModel(CompareProductViewModel viewModel) {
        // Any assignment, even of the same view model, schedules a full rebind.
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change to the registered products marks the binding dirty; returning true lets
            // ViewDataBinding schedule the rebind.
            dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are touched, so a change that arrives during
            // the pass marks the binding dirty again.
            this.dirtyFlags = 0L;
        }
        CompareProductViewModel vm = mViewModel;
        // With no view model, the columns keep what the last pass left in them.
        if (vm == null) return;
        // Observes the products in local field 0, the one slot the constructor reserves, so their
        // changes reach onFieldChange.
        updateRegistration(0, vm.getProducts());
        LinearLayout[] columns = {firstProductLayout, secondProductLayout, thirdProductLayout};
        for (int i = 0; i < columns.length; i++) {
            // Column i gets product i, or null past the end of the list; with two products the
            // third column gets null and is hidden.
            bindColumn(columns[i], vm, i < vm.getProducts().size() ? vm.getProducts().get(i) : null, i);
        }
    }

    private static void bindColumn(LinearLayout column, CompareProductViewModel vm, ProductSummary item, int index) {
        // Columns are rebuilt on each pass, so clearing first keeps rebinds from stacking
        // duplicate views.
        column.removeAllViews();
        column.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item == null) return;
        Context context = column.getContext();
        TextView name = text(column, item.getName());
        name.setOnClickListener(v -> vm.onProductClick(v, item));
        // A null brand adds no line, rather than an empty one.
        if (item.getBrand() != null) text(column, item.getBrand());
        text(column, context.getString(R.string.compare_detail_price, item.getSalePrice()));
        // The name reports the product itself, while the rating line and the buy button report the
        // column index.
        text(column, context.getString(R.string.compare_detail_rating, item.getRating(), item.getReviewCount()))
                .setOnClickListener(v -> vm.openProductReviews(v, index));
        FlexboxLayout keywords = new FlexboxLayout(context);
        keywords.setFlexWrap(FlexWrap.WRAP);
        column.addView(keywords);
        CompareProductViewModel.CompareBindingAdapters.bindKeywordTags(keywords, item.getKeywords());
        Button buy = new Button(context);
        buy.setText(R.string.compare_detail_buy);
        buy.setOnClickListener(v -> vm.emitProductSelected(index));
        column.addView(buy);
    }

    private static TextView text(LinearLayout column, String value) {
        TextView view = new TextView(column.getContext());
        view.setText(value);
        column.addView(view);
        return view;
    }

    public ActivityProductCompareDetailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 1
                , (CustomToolbarWrapper) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
        );
        // Drops the root's layout tag once mapBindings has read it, then stores this binding on
        // the root for later lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
