/*
 * Holds the image list and the close button of activity_product_story and gives the inflate and
 * bind entry points, typed as this abstract class. ActivityProductStoryBindingImpl fills the
 * fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * The part of ActivityProductStoryBindingImpl that its users see: the list of story images and the
 * close button above it.
 */
public abstract class ActivityProductStoryBinding extends ViewDataBinding {

    /**
     * Both views are final and set once, matching slots 1 and 2 of the subclass.
     */
    public final RecyclerView imageList;
    public final ImageView closeButton;

    protected ActivityProductStoryBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView imageList, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageList = imageList;
        this.closeButton = closeButton;
    }

    public static ActivityProductStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; the view joins it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_story, root, attachToRoot);
    }

    public static ActivityProductStoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_story, null, false);
    }

    public static ActivityProductStoryBinding bind(View view) {
        // Casts the general binding that ViewDataBinding.bind returns.
        return (ActivityProductStoryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_story);
    }
}
