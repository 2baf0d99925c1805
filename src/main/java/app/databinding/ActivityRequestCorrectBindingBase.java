/*
 * Holds fourteen final view fields for activity_request_correct and the static inflate and bind
 * entry points. The constructor takes the views in the same order as the subclass's slots 1 to 14
 * and stores each one once; being final, nothing else writes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityRequestCorrectBinding that its users see: the toolbar, the product it asks
 * about, the form to describe the correction with an attached photo, and the request button.
 */
public abstract class ActivityRequestCorrectBindingBase extends ViewDataBinding {

    /**
     * Comes from slot 1; the fields below follow slots 2 to 14 in declaration order.
     */
    public final CustomToolbarWrapper toolbarWrapper;
    public final ScrollView scrollView;
    public final ImageView imageProductCorrectRequestActivity;
    public final TextView brandText;
    public final TextView productNameText;
    public final TextView descriptionText;
    /**
     * Slot 7, the only Spinner among the mapped views.
     */
    public final Spinner categorySpinner;
    /**
     * Slot 8, the only editable text field among them.
     */
    public final EditText contentInput;
    public final TextView imageHint;
    /**
     * Slots 10, 11 and 14 are the three buttons; slots 12 and 13 are image views.
     */
    public final Button cameraButton;
    public final Button galleryButton;
    public final ImageView attachedImage;
    public final ImageView deleteImageButton;
    public final Button requestButton;

    protected ActivityRequestCorrectBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ScrollView scrollView, ImageView imageProductCorrectRequestActivity, TextView brandText, TextView productNameText, TextView descriptionText, Spinner categorySpinner, EditText contentInput, TextView imageHint, Button cameraButton, Button galleryButton, ImageView attachedImage, ImageView deleteImageButton, Button requestButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.scrollView = scrollView;
        this.imageProductCorrectRequestActivity = imageProductCorrectRequestActivity;
        this.brandText = brandText;
        this.productNameText = productNameText;
        this.descriptionText = descriptionText;
        this.categorySpinner = categorySpinner;
        this.contentInput = contentInput;
        this.imageHint = imageHint;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.attachedImage = attachedImage;
        this.deleteImageButton = deleteImageButton;
        this.requestButton = requestButton;
    }

    public static ActivityRequestCorrectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; the view is added to it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_request_correct, root, attachToRoot);
    }

    public static ActivityRequestCorrectBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_request_correct, null, false);
    }

    public static ActivityRequestCorrectBinding bind(View view) {
        // Binds an already inflated view with no binding component and casts the result to this
        // layout's binding.
        return (ActivityRequestCorrectBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_request_correct);
    }
}
