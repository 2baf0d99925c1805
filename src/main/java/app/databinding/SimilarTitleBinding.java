/*
 * Holds the title TextView, handed in by a concrete subclass, and a title string whose setter that
 * subclass supplies. getTitle reads the stored field back, and static methods inflate
 * item_similar_ingredient_hint_product_header or bind a view built from it.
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
 * The part of ItemSimilarIngredientHintProductHeaderBinding that its users see: the title above a
 * section of products with similar ingredients.
 */
public abstract class SimilarTitleBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * Stays null until written. getTitle returns this field, not the text currently shown in
     * titleText.
     */
    protected String title;

    protected SimilarTitleBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public static SimilarTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root straight away.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product_header, root, attachToRoot);
    }

    public static SimilarTitleBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product_header, null, false);
    }

    public static SimilarTitleBinding bind(View view) {
        return (SimilarTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_hint_product_header);
    }
}
