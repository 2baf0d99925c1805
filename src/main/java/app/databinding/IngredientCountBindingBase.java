package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ingredient.IngredientList.IngredientItem;

/**
 * The part of IngredientCountBinding that its users see: the ingredient's name and count texts
 * and the item they show.
 */
public abstract class IngredientCountBindingBase extends ViewDataBinding {

    public final TextView ingredientNameText;
    public final TextView ingredientCountText;
    protected IngredientItem ingredientItem;

    protected IngredientCountBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView ingredientNameText, TextView ingredientCountText) {
        super(bindingComponent, root, localFieldCount);
        this.ingredientNameText = ingredientNameText;
        this.ingredientCountText = ingredientCountText;
    }

    public abstract void setIngredientItem(IngredientItem ingredientItem);

    public IngredientItem getIngredientItem() {
        return ingredientItem;
    }
}
