package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySimilarIngredientEntranceBinding that its users see: the views and variables of layout activity_similar_ingredient_entrance, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySimilarIngredientEntranceBindingBase extends ViewDataBinding {

    protected ActivitySimilarIngredientEntranceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySimilarIngredientEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_entrance, root, attachToRoot);
    }

    public static ActivitySimilarIngredientEntranceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_entrance, null, false);
    }

    public static ActivitySimilarIngredientEntranceBinding bind(View view) {
        return (ActivitySimilarIngredientEntranceBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_similar_ingredient_entrance);
    }
}
