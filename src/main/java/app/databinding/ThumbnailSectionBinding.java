/*
 * Wraps layout thumbnail_section, whose root is the ImageView itself, so root and image refer to
 * the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout thumbnail_section (one of the goods' images). */
public final class ThumbnailSectionBinding implements ViewBinding {
    private final View root;
    public final ImageView image;

    private ThumbnailSectionBinding(View root) {
        this.root = root;
        // Throws ClassCastException if the layout's root is not an ImageView.
        image = (ImageView) root;
    }

    public static ThumbnailSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.thumbnail_section, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new ThumbnailSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
