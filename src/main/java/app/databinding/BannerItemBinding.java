/*
 * Wraps an inflated banner_item whose root view is itself the ImageView, so image and getRoot
 * return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout banner_item: one image banner. */
public final class BannerItemBinding implements ViewBinding {
    public final ImageView image;

    private BannerItemBinding(ImageView root) {
        this.image = root;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent still supplies layout parameters; the view is
        // added here only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new BannerItemBinding((ImageView) root);
    }

    @Override
    public View getRoot() {
        return image;
    }
}
