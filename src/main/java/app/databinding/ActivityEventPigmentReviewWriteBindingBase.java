/*
 * Holds the form's four views and its four nullable Boolean variables behind getters, along with
 * the static factories for layout activity_event_pigment_review_write. The getters read the fields
 * directly. The setters are abstract so that the subclass can mark its dirty bits and ask for a
 * rebind after storing each value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityEventPigmentReviewWriteBinding that its users see: the toolbar, the primary
 * and secondary sections of the pigment review form and its submit button.
 */
public abstract class ActivityEventPigmentReviewWriteBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final FrameLayout primarySection;
    public final FrameLayout secondarySection;
    public final Button submitButton;
    /**
     * Each is null until a setter or setVariable stores a value; they are protected so the
     * subclass's setters can write them and its pass can read them.
     */
    protected Boolean formReset;
    protected Boolean primaryVisible;
    protected Boolean secondaryVisible;
    protected Boolean submitEnabled;

    protected ActivityEventPigmentReviewWriteBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, FrameLayout primarySection, FrameLayout secondarySection, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.primarySection = primarySection;
        this.secondarySection = secondarySection;
        this.submitButton = submitButton;
    }

    public abstract void setFormReset(Boolean formReset);

    /**
     * Returns the stored object as it is, so the result is null before the first set.
     */
    public Boolean getFormReset() {
        return formReset;
    }

    public abstract void setPrimaryVisible(Boolean primaryVisible);

    public Boolean getPrimaryVisible() {
        return primaryVisible;
    }

    public abstract void setSecondaryVisible(Boolean secondaryVisible);

    public Boolean getSecondaryVisible() {
        return secondaryVisible;
    }

    public abstract void setSubmitEnabled(Boolean submitEnabled);

    public Boolean getSubmitEnabled() {
        return submitEnabled;
    }

    /**
     * With attachToRoot true, root must be non-null and receives the inflated root view.
     */
    public static ActivityEventPigmentReviewWriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review_write, root, attachToRoot);
    }

    public static ActivityEventPigmentReviewWriteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review_write, null, false);
    }

    /**
     * The view must already be inflated from activity_event_pigment_review_write, and the result
     * is cast to the concrete binding.
     */
    public static ActivityEventPigmentReviewWriteBinding bind(View view) {
        return (ActivityEventPigmentReviewWriteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_pigment_review_write);
    }
}
