/*
 * Abstract binding for item_matched_ingredient. It holds the name TextView passed to its
 * constructor and an ingredientName field that this class never writes, leaving that to the
 * abstract setIngredientName. Its static methods get the binding from DataBindingUtil by layout
 * id.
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
 * The part of ItemMatchedIngredientBinding that its users see: the name of one matched ingredient and the variables it shows.
 */
public abstract class MatchedIngredientBinding extends ViewDataBinding {

    public final TextView ingredientNameText;
    protected String ingredientName;

    protected MatchedIngredientBinding(Object bindingComponent, View root, int localFieldCount, TextView ingredientNameText) {
        super(bindingComponent, root, localFieldCount);
        this.ingredientNameText = ingredientNameText;
    }

    /**
     * The concrete binding implements this; getIngredientName only returns what was stored, or
     * null if nothing was.
     */
    public abstract void setIngredientName(String ingredientName);

    public String getIngredientName() {
        return ingredientName;
    }

    public static MatchedIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient, root, attachToRoot);
    }

    public static MatchedIngredientBinding inflate(LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the root stays detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient, null, false);
    }

    public static MatchedIngredientBinding bind(View view) {
        return (MatchedIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_matched_ingredient);
    }
}
