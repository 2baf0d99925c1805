/*
 * Holds the inflated full_size_section view, whose root is itself the ImageView exposed as image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout full_size_section (a detail image while the details are unfolded). */
public final class FullSizeSectionBinding implements ViewBinding {
    private final View root;
    public final ImageView image;

    private FullSizeSectionBinding(View root) {
        this.root = root;
        // The cast requires the layout's root to be an ImageView.
        image = (ImageView) root;
    }

    public static FullSizeSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params still apply, then adds the view
        // only when asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.full_size_section, parent, false);
        if (attachToParent) parent.addView(root);
        return new FullSizeSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
