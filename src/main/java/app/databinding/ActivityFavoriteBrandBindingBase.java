/*
 * Holds the favourite-brand layout's views as final fields, stored once by the protected
 * constructor and never reassigned. Its three static entry points all name the same layout id. The
 * two inflate methods create the view tree through DataBindingUtil, and bind looks up the binding
 * for a view that was already inflated from that layout. Each one returns the result as
 * ActivityFavoriteBrandBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityFavoriteBrandBinding that its users see: the toolbar, the title, the search
 * button, the list of favourite brands, its empty notice and the delete buttons shown while
 * editing.
 */
public abstract class ActivityFavoriteBrandBindingBase extends ViewDataBinding {

    /**
     * editLayout is the binding of an included layout rather than a view, so the views inside it
     * are reached through that binding.
     */
    public final LayoutDeleteButtonContainerBinding editLayout;
    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView titleText;
    public final ImageView searchButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    protected ActivityFavoriteBrandBindingBase(Object bindingComponent, View root, int localFieldCount,
            LayoutDeleteButtonContainerBinding editLayout, CustomToolbarWrapper toolbarWrapper, TextView titleText, ImageView searchButton, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.editLayout = editLayout;
        this.toolbarWrapper = toolbarWrapper;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, a non-null root only
     * supplies layout parameters and the caller must add the view itself.
     */
    public static ActivityFavoriteBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_brand, root, attachToRoot);
    }

    public static ActivityFavoriteBrandBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_favorite_brand, null, false);
    }

    /**
     * No binding component is passed, and the result is cast to ActivityFavoriteBrandBinding, so a
     * binding of another class found for the view throws ClassCastException.
     */
    public static ActivityFavoriteBrandBinding bind(View view) {
        return (ActivityFavoriteBrandBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_favorite_brand);
    }
}
