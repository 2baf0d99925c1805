/*
 * Declares the three views of layout activity_launch that code reaches directly, two images and
 * one text view, plus the factory methods that inflate or bind the layout. The concrete subclass
 * finds the views by id and passes them, in order, to the protected constructor, which stores them
 * in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityLaunchBindingImpl that LaunchActivity sees: the splash image, the anniversary
 * logo and the review count that counts up while the app starts.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {

    public final ImageView ivSplash;
    public final ImageView logo11Anniversary;
    public final TextView tvReviewCount;

    /**
     * The view arguments must arrive in the same order as the fields, because the subclass passes
     * them by position from its binding array.
     */
    protected ActivityLaunchBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivSplash, ImageView logo11Anniversary, TextView tvReviewCount) {
        super(bindingComponent, root, localFieldCount);
        this.ivSplash = ivSplash;
        this.logo11Anniversary = logo11Anniversary;
        this.tvReviewCount = tvReviewCount;
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_launch, root, attachToRoot);
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_launch, null, false);
    }

    public static ActivityLaunchBinding bind(View view) {
        return (ActivityLaunchBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_launch);
    }
}
