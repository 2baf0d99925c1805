/*
 * Stores five typed views of layout activity_pigment_image_gallery, set once by the subclass from
 * its mapped slots. Static factories inflate or bind the layout through DataBindingUtil by its
 * layout id and return the concrete ActivityPigmentImageGalleryBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentImageGalleryBinding that its users see: the toolbar, the skin tone
 * and category tabs, the grid of pigment images and the scroll-to-top button.
 */
public abstract class ActivityPigmentImageGalleryBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    /**
     * Both tab fields share one type: slot 2 fills tabSkinTone and slot 3 fills tabCategory, so
     * swapping the constructor arguments would swap the tabs without any error.
     */
    public final TabLayout tabSkinTone;
    public final TabLayout tabCategory;
    public final RecyclerView recyclerView;
    public final ImageView btnScrollToTop;

    protected ActivityPigmentImageGalleryBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, TabLayout tabSkinTone, TabLayout tabCategory, RecyclerView recyclerView, ImageView btnScrollToTop) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.tabSkinTone = tabSkinTone;
        this.tabCategory = tabCategory;
        this.recyclerView = recyclerView;
        this.btnScrollToTop = btnScrollToTop;
    }

    /**
     * Inflates under the given parent; attachToRoot decides whether the new root view is added to
     * it.
     */
    public static ActivityPigmentImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_gallery, root, attachToRoot);
    }

    public static ActivityPigmentImageGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_image_gallery, null, false);
    }

    /**
     * The null is the binding component; the cast narrows the runtime's result to this layout's
     * binding.
     */
    public static ActivityPigmentImageGalleryBinding bind(View view) {
        return (ActivityPigmentImageGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_image_gallery);
    }
}
