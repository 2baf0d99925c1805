/*
 * Exposes a filter row's title, a RangeSlider and the text beside it, all fixed at construction,
 * and offers static ways to inflate layout item_shopping_filter_slider or to wrap a view already
 * inflated from it. Nothing here ties slider values to rangeText, so code using the binding sets
 * both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import resources.LayoutIds;

/**
 * The part of ItemShoppingFilterSliderBinding that its users see: a filter's name, the slider of
 * its range and the text of the chosen range.
 */
public abstract class SearchFilterPriceBinding extends ViewDataBinding {

    public final TextView filterName;
    public final RangeSlider rangeSlider;
    public final TextView rangeText;

    protected SearchFilterPriceBinding(Object bindingComponent, View root, int localFieldCount,
            TextView filterName, RangeSlider rangeSlider, TextView rangeText) {
        super(bindingComponent, root, localFieldCount);
        this.filterName = filterName;
        this.rangeSlider = rangeSlider;
        this.rangeText = rangeText;
    }

    public static SearchFilterPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_slider, root, attachToRoot);
    }

    public static SearchFilterPriceBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller decides where the row goes.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_slider, null, false);
    }

    public static SearchFilterPriceBinding bind(View view) {
        return (SearchFilterPriceBinding) ViewDataBinding.bind(null, view, LayoutIds.item_shopping_filter_slider);
    }
}
