/*
 * Exposes five views of layout activity_photo_fix_slide as final typed fields, filled once by the
 * subclass constructor from its mapped view slots. Static factories inflate or bind that layout
 * through DataBindingUtil with its layout id, which yields the concrete
 * ActivityPhotoFixSlideBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kr.co.dralero.valrazo.presentation.view.CirclePageIndicator;

import resources.LayoutIds;

/**
 * The part of ActivityPhotoFixSlideBinding that its users see: the pager of the photos being
 * edited, its page indicator and the cancel, rotate and save buttons.
 */
public abstract class ActivityPhotoEditBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 of ActivityPhotoFixSlideBinding fill these five fields in declaration order,
     * pager first and save button last.
     */
    public final ViewPager pagerPhotoFixSlide;
    public final CirclePageIndicator indicator;
    public final Button buttonCancel;
    public final Button buttonRotate;
    public final Button buttonSave;

    protected ActivityPhotoEditBinding(Object bindingComponent, View root, int localFieldCount,
            ViewPager pagerPhotoFixSlide, CirclePageIndicator indicator, Button buttonCancel, Button buttonRotate, Button buttonSave) {
        super(bindingComponent, root, localFieldCount);
        this.pagerPhotoFixSlide = pagerPhotoFixSlide;
        this.indicator = indicator;
        this.buttonCancel = buttonCancel;
        this.buttonRotate = buttonRotate;
        this.buttonSave = buttonSave;
    }

    public static ActivityPhotoEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_photo_fix_slide, root, attachToRoot);
    }

    /**
     * No parent and no attach: the returned root view is not added to any hierarchy until the
     * caller does so.
     */
    public static ActivityPhotoEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_photo_fix_slide, null, false);
    }

    /**
     * Passes null as the binding component and casts the runtime's result for this layout id to
     * the binding type.
     */
    public static ActivityPhotoEditBinding bind(View view) {
        return (ActivityPhotoEditBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_photo_fix_slide);
    }
}
