package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part of PigmentTypeTitleBinding that its users see: the pigment type that its title shows.
 */
public abstract class PigmentTypeTitleBindingBase extends ViewDataBinding {

    protected String pigmentType;

    protected PigmentTypeTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public String getPigmentType() {
        return pigmentType;
    }
}
