/*
 * Holds the product image view and two bound variables for item_similar_ingredient_hint_product: a
 * click listener and a model.SimilarIngredientHintProduct. A concrete subclass implements both
 * setters. The getters only read back the protected fields, and static methods inflate the layout
 * or bind a view built from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientHintProductBinding that its users see: one product with similar
 * ingredients, which runs onClick when tapped.
 */
public abstract class SimilarProductBinding extends ViewDataBinding {

    public final ImageView productImage;
    /**
     * Stays null until written. getOnClick returns whatever is stored here.
     */
    protected OnClickListener onClick;

    protected SimilarProductBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView productImage) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
    }

    public abstract void setOnClick(OnClickListener onClick);

    /**
     * Starts null, so getProduct returns null until this field is written.
     */
    protected model.SimilarIngredientHintProduct product;

    public abstract void setProduct(model.SimilarIngredientHintProduct product);

    public model.SimilarIngredientHintProduct getProduct() {
        return product;
    }

    public OnClickListener getOnClick() {
        return onClick;
    }

    public static SimilarProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product, root, attachToRoot);
    }

    public static SimilarProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product, null, false);
    }

    public static SimilarProductBinding bind(View view) {
        // The cast throws ClassCastException if the library maps this layout id to another binding
        // class.
        return (SimilarProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_hint_product);
    }
}
