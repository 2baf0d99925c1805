/*
 * Holds the views and state that callers of the photo gallery binding use: four views from the
 * mapped slots, the two Boolean variables and an order value. isFiltered and isLoaded change only
 * through the abstract setters, whose subclass code marks them dirty and schedules a rebind.
 * setOrder instead writes the order button's text at once, with no binding pass. The static
 * inflate and bind methods create or attach the binding for activity_review_photo_gallery.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityReviewPhotoGalleryBinding that its users see: the toolbar, the filter and
 * order buttons and the grid of review photos.
 */
public abstract class ActivityReviewPhotoGalleryBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView btnFilter;
    public final TextView btnOrder;
    public final RecyclerView rvPhotos;
    /**
     * Both fields are null until set, and the subclass's pass reads a null as false.
     */
    protected Boolean isFiltered;
    protected Boolean isLoaded;

    protected ActivityReviewPhotoGalleryBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, TextView btnFilter, TextView btnOrder, RecyclerView rvPhotos) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.btnFilter = btnFilter;
        this.btnOrder = btnOrder;
        this.rvPhotos = rvPhotos;
    }

    /**
     * The subclass implementation also sets dirty bit 1 and requests a rebind, so the filter
     * button catches up on the next pass.
     */
    public abstract void setIsFiltered(Boolean isFiltered);

    public Boolean getIsFiltered() {
        return isFiltered;
    }

    public abstract void setIsLoaded(Boolean isLoaded);

    public Boolean getIsLoaded() {
        return isLoaded;
    }

    /**
     * Not a layout variable: setVariable does not handle it, so only setOrder changes it.
     */
    protected filter.CommunityFilter order;

    /** The layout's order button shows the order's label. */
    public void setOrder(filter.CommunityFilter order) {
        this.order = order;
        // A null order is stored but leaves the button's current text in place.
        if (order != null) btnOrder.setText(order.getLabel());
    }

    public filter.CommunityFilter getOrder() {
        return order;
    }

    public static ActivityReviewPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view stays
        // detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery, root, attachToRoot);
    }

    public static ActivityReviewPhotoGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery, null, false);
    }

    public static ActivityReviewPhotoGalleryBinding bind(View view) {
        return (ActivityReviewPhotoGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_photo_gallery);
    }
}
