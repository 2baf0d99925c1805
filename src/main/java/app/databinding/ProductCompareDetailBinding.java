/*
 * Exposes the compare-detail screen's toolbar and three product columns, plus a
 * CompareProductViewModel variable, and offers static ways to inflate
 * activity_product_compare_detail or bind a view already inflated from it. The views are fixed at
 * construction. The view model goes in through the abstract setViewModel and is read back from
 * mViewModel by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityProductCompareDetailBinding that its users see: the toolbar and the columns
 * of the three compared products, and the view model whose products they show.
 */
public abstract class ProductCompareDetailBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final LinearLayout firstProductLayout;
    public final LinearLayout secondProductLayout;
    public final LinearLayout thirdProductLayout;
    /**
     * Never written in this class, so getViewModel returns null until a subclass stores a model
     * here.
     */
    protected CompareProductViewModel mViewModel;

    protected ProductCompareDetailBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, LinearLayout firstProductLayout, LinearLayout secondProductLayout, LinearLayout thirdProductLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.firstProductLayout = firstProductLayout;
        this.secondProductLayout = secondProductLayout;
        this.thirdProductLayout = thirdProductLayout;
    }

    public abstract void setViewModel(CompareProductViewModel viewModel);

    public CompareProductViewModel getViewModel() {
        return mViewModel;
    }

    public static ProductCompareDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the concrete binding registered for this layout id; callers see
        // only this abstract type.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_compare_detail, root, attachToRoot);
    }

    public static ProductCompareDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_compare_detail, null, false);
    }

    public static ProductCompareDetailBinding bind(View view) {
        // Passing null as the binding component uses the library's default component.
        return (ProductCompareDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_compare_detail);
    }
}
