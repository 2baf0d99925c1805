/*
 * Exposes a filter row's title view and its ChipGroup, both fixed at construction, and gives
 * static ways to inflate layout item_shopping_filter_chip or wrap an existing view of it as this
 * type. Nothing here adds chips; callers work through chipGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import resources.LayoutIds;

/**
 * The part of ItemShoppingFilterChipBinding that its users see: a filter's name and the chips of
 * its values.
 */
public abstract class SearchFilterChipsBinding extends ViewDataBinding {

    public final TextView filterName;
    public final ChipGroup chipGroup;

    protected SearchFilterChipsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView filterName, ChipGroup chipGroup) {
        super(bindingComponent, root, localFieldCount);
        this.filterName = filterName;
        this.chipGroup = chipGroup;
    }

    public static SearchFilterChipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned root is not yet in root, but root's layout params
        // still apply.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_chip, root, attachToRoot);
    }

    public static SearchFilterChipsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_chip, null, false);
    }

    public static SearchFilterChipsBinding bind(View view) {
        return (SearchFilterChipsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_shopping_filter_chip);
    }
}
