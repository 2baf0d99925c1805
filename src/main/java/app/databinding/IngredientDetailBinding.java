/*
 * Holds the views of the activity_tab_ingredientdetail layout that callers reach directly: a
 * CustomToolbarWrapper, a ComposeView, a TabLayout and a ViewPager2. A concrete subclass passes
 * these views in through the constructor. Callers get an instance only through the static inflate
 * and bind methods, which cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityTabIngredientdetailBinding that its users see: the toolbar, the Compose
 * spinner, and the tabs with the pager of their pages.
 */
public abstract class IngredientDetailBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbar;
    public final ComposeView spinner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The four views are set once here and the fields are final, so they stay the same for the
     * life of the binding.
     */
    protected IngredientDetailBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar, ComposeView spinner, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.spinner = spinner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates activity_tab_ingredientdetail. Root gives layout params, and it is also the parent
     * when attachToRoot is true.
     */
    public static IngredientDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_tab_ingredientdetail, root, attachToRoot);
    }

    public static IngredientDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_tab_ingredientdetail, null, false);
    }

    public static IngredientDetailBinding bind(View view) {
        return (IngredientDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_tab_ingredientdetail);
    }
}
