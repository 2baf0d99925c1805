/*
 * Abstract binding for the activity_review_photo_gallery_slide layout that keeps eleven views as
 * final public fields. The constructor stores each view argument unchanged and does no lookups of
 * its own, so the fields are exactly what the caller of the constructor hands in. The three static
 * methods inflate or bind that one layout and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;

/**
 * The part of ActivityReviewPhotoGallerySlideBinding that its users see: the pager of review
 * photos, the header with the photo count and the close button, the arrows to the previous and
 * next photo, the review text at the bottom that opens the review, the first-use tutorial and the
 * Compose host of the dialogs.
 */
public abstract class ReviewPhotoGalleryBinding extends ViewDataBinding {

    public final ViewPager pgvViewPager;
    public final LinearLayout typeHeader;
    public final TextView textImageCount;
    public final ImageView imgClose;
    public final ImageView imageLeftarrowImageSlide;
    public final ImageView imageRightarrowImageSlide;
    public final LinearLayout moveReviewContainer;
    public final LinearLayout linearClickToCollapseReviewPhotoGallery;
    public final TextView textReviewText;
    public final FrameLayout photoTutorialContainer;
    public final ComposeView composeDialogView;

    protected ReviewPhotoGalleryBinding(Object bindingComponent, View root, int localFieldCount,
            ViewPager pgvViewPager, LinearLayout typeHeader, TextView textImageCount, ImageView imgClose, ImageView imageLeftarrowImageSlide, ImageView imageRightarrowImageSlide, LinearLayout moveReviewContainer, LinearLayout linearClickToCollapseReviewPhotoGallery, TextView textReviewText, FrameLayout photoTutorialContainer, ComposeView composeDialogView) {
        // localFieldCount goes straight to ViewDataBinding; this class declares no observed fields
        // of its own.
        super(bindingComponent, root, localFieldCount);
        this.pgvViewPager = pgvViewPager;
        this.typeHeader = typeHeader;
        this.textImageCount = textImageCount;
        this.imgClose = imgClose;
        this.imageLeftarrowImageSlide = imageLeftarrowImageSlide;
        this.imageRightarrowImageSlide = imageRightarrowImageSlide;
        this.moveReviewContainer = moveReviewContainer;
        this.linearClickToCollapseReviewPhotoGallery = linearClickToCollapseReviewPhotoGallery;
        this.textReviewText = textReviewText;
        this.photoTutorialContainer = photoTutorialContainer;
        this.composeDialogView = composeDialogView;
    }

    /**
     * With a parent and attachToRoot false, the parent is used only to resolve the root's layout
     * parameters; with true, the root is also added to it.
     */
    public static ReviewPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery_slide, root, attachToRoot);
    }

    /**
     * There is no parent, so the root's layout parameters are not resolved against any container
     * until it is added to one.
     */
    public static ReviewPhotoGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_photo_gallery_slide, null, false);
    }

    /**
     * The cast is required because ViewDataBinding.bind returns the general binding type, and the
     * view must come from this same layout.
     */
    public static ReviewPhotoGalleryBinding bind(View view) {
        return (ReviewPhotoGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_photo_gallery_slide);
    }
}
