/*
 * Exposes the food comparison layout's toolbar, tab bar and Compose host as final fields, stored
 * once by the protected constructor. Static inflate and bind entry points are keyed to that
 * layout's id. Both inflate forms delegate to DataBindingUtil, and the single-argument form
 * inflates with no parent and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityFoodCompareBinding that its users see: the toolbar, the tabs and the Compose
 * content of the comparison.
 */
public abstract class ActivityFoodCompareBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final TabLayout tabLayout;
    public final ComposeView composeView;

    protected ActivityFoodCompareBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, TabLayout tabLayout, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.tabLayout = tabLayout;
        this.composeView = composeView;
    }

    public static ActivityFoodCompareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_food_compare, root, attachToRoot);
    }

    public static ActivityFoodCompareBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_food_compare, null, false);
    }

    /**
     * Works only on a view inflated from this layout. The binding found is cast to
     * ActivityFoodCompareBinding, and no binding component is passed.
     */
    public static ActivityFoodCompareBinding bind(View view) {
        return (ActivityFoodCompareBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_food_compare);
    }
}
