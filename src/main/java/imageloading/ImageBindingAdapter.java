package imageloading;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;

import imageconfig.ImageSize;

/**
 * Loads a bound image URL into a view with Glide, scaled down to the given size. A null URL
 * clears the view.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, ImageSize size) {
        Glide.with(view).load(url).override(size.getWidth() == 0 ? Target.SIZE_ORIGINAL : size.getWidth()).into(view);
    }

    /** Shows [placeholder] while the image loads, and in its place when there is none. */
    public static void loadImage(ImageView view, String url, ImageSize size, int placeholder) {
        Glide.with(view).load(url).override(size.getWidth() == 0 ? Target.SIZE_ORIGINAL : size.getWidth()).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, ImageSize size, float radius) {
        Glide.with(view).load(url).override(size.getWidth() == 0 ? Target.SIZE_ORIGINAL : size.getWidth())
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, Math.round(radius))))
                .into(view);
    }
}
