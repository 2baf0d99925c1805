/*
 * Exposes the toolbar wrapper and two text views of layout activity_dic_content_ewg, and gets
 * instances either by inflating that layout through DataBindingUtil or by binding a view that is
 * already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentEwgBinding that its users see: the toolbar and the texts that
 * explain the grades.
 */
public abstract class PolicyStateBinding extends ViewDataBinding {

    /**
     * Final and assigned only in the constructor, so each stays the same view for the binding's
     * life.
     */
    public final CustomToolbarWrapper toolbarWrapper;
    public final TextView examplePicture;
    public final TextView descriptionPicture;

    protected PolicyStateBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, TextView examplePicture, TextView descriptionPicture) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.examplePicture = examplePicture;
        this.descriptionPicture = descriptionPicture;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static PolicyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ewg, root, attachToRoot);
    }

    /**
     * No parent, so the returned root is detached and gets no parent layout parameters.
     */
    public static PolicyStateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ewg, null, false);
    }

    public static PolicyStateBinding bind(View view) {
        return (PolicyStateBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_ewg);
    }
}
