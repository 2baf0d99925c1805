/*
 * Exposes the single toolbar of layout activity_event_pigment_review, together with three static
 * ways to get its binding. The subclass finds the toolbar and passes it to the constructor, which
 * keeps it in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityEventPigmentReviewBindingImpl that its users see: the toolbar above the pigment
 * review event page.
 */
public abstract class ActivityEventPigmentReviewBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;

    protected ActivityEventPigmentReviewBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
    }

    /**
     * When attachToRoot is true, the inflated root is added to root, so root must then be
     * non-null.
     */
    public static ActivityEventPigmentReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller attaches the returned root view itself.
     */
    public static ActivityEventPigmentReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_pigment_review, null, false);
    }

    /**
     * Binds a view already inflated from this layout, with no binding component.
     */
    public static ActivityEventPigmentReviewBinding bind(View view) {
        return (ActivityEventPigmentReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_pigment_review);
    }
}
