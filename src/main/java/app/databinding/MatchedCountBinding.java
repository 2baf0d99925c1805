/*
 * Abstract binding for item_matched_ingredient_count that keeps its one TextView and a count
 * variable whose setter a subclass supplies. The static methods obtain the concrete binding from
 * DataBindingUtil with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMatchedIngredientCountBinding that its users see: the count of matched ingredients and the variables it shows.
 */
public abstract class MatchedCountBinding extends ViewDataBinding {

    public final TextView countText;
    /**
     * A boxed Integer, so it may be null; this class never writes it, and getCount returns it
     * unchanged.
     */
    protected Integer count;

    protected MatchedCountBinding(Object bindingComponent, View root, int localFieldCount, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }

    public static MatchedCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient_count, root, attachToRoot);
    }

    public static MatchedCountBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient_count, null, false);
    }

    public static MatchedCountBinding bind(View view) {
        // Bound with no component, and the cast expects this layout id to give a
        // MatchedCountBinding.
        return (MatchedCountBinding) ViewDataBinding.bind(null, view, LayoutIds.item_matched_ingredient_count);
    }
}
