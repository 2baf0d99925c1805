/*
 * Abstract binding for layout_pigment_review_deatil_pigment_image. The constructor keeps the image
 * and description views it is given. Two string variables, description and imageUrl, are declared
 * with abstract setters and plain getters, and static methods obtain the binding through
 * DataBindingUtil.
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
 * The part of LayoutPigmentReviewDeatilPigmentImageBinding that its users see: one pigment image
 * of a review and its description.
 */
public abstract class PigmentReviewDetailItemBinding extends ViewDataBinding {

    public final ImageView pigmentImage;
    public final TextView descriptionText;
    protected String description;
    /**
     * Like description, it is never written in this class, so its getter returns null unless a
     * subclass stores a value.
     */
    protected String imageUrl;

    protected PigmentReviewDetailItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView pigmentImage, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.pigmentImage = pigmentImage;
        this.descriptionText = descriptionText;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return description;
    }

    /**
     * Implemented by the concrete binding; nothing in this class loads the URL into pigmentImage.
     */
    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return imageUrl;
    }

    public static PigmentReviewDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_deatil_pigment_image, root, attachToRoot);
    }

    public static PigmentReviewDetailItemBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent layout params, so the caller must attach the root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_review_deatil_pigment_image, null, false);
    }

    public static PigmentReviewDetailItemBinding bind(View view) {
        return (PigmentReviewDetailItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_pigment_review_deatil_pigment_image);
    }
}
