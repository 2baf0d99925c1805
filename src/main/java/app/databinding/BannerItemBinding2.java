/*
 * Inflates banner_item, whose root is an ImageView, and loads a product image's picture into it
 * each time setImage is called. The URL is built from the product image's url at the large image
 * size, using the view's context, and ImageLoader loads it into the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import image.ProductImage;
import imageconfig.ImageSize;
import imageurl.ImageUrlBuilder;
import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.util.ImageLoader;

/** Layout banner_item as a product image's page: its image variable is shown as it is set. */
public final class BannerItemBinding2 implements ViewBinding {
    private final ImageView root;
    /**
     * Set only by setImage, and null until then.
     */
    private ProductImage image;

    private BannerItemBinding2(ImageView root) {
        this.root = root;
    }

    public static BannerItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new BannerItemBinding2((ImageView) root);
    }

    public ProductImage getImage() {
        return image;
    }

    public void setImage(ProductImage image) {
        this.image = image;
        // A null image still calls the loader, with a null URL, rather than skipping the call.
        ImageLoader.loadImage(root, image == null ? null : ImageUrlBuilder.INSTANCE.build(root.getContext(), image.getUrl(), ImageSize.L));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
