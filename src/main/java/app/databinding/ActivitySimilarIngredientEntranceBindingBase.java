/*
 * Holds the views of activity_similar_ingredient_entrance that callers reach, and the static ways
 * to obtain its binding. The protected constructor stores the four views the subclass pulls from
 * its mapped slots, each in a final field set once. inflate goes through DataBindingUtil with the
 * layout id, and bind attaches to a tree that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivitySimilarIngredientEntranceBinding that its users see: the toolbar, the search
 * button, the divider under them and the list.
 */
public abstract class ActivitySimilarIngredientEntranceBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbar;
    public final ImageView searchButton;
    /**
     * Typed as plain View, so callers get no widget-specific methods for it.
     */
    public final View divider;
    public final RecyclerView recyclerView;

    protected ActivitySimilarIngredientEntranceBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar, ImageView searchButton, View divider, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.searchButton = searchButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public static ActivitySimilarIngredientEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only borrows root's layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_entrance, root, attachToRoot);
    }

    public static ActivitySimilarIngredientEntranceBinding inflate(LayoutInflater inflater) {
        // Without a parent, the new tree stays detached and its root's layout params are dropped.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_entrance, null, false);
    }

    public static ActivitySimilarIngredientEntranceBinding bind(View view) {
        // Throws ClassCastException if the view's binding is of a different class.
        return (ActivitySimilarIngredientEntranceBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_similar_ingredient_entrance);
    }
}
