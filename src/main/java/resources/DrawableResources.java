package resources;

/**
 * The drawable resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class DrawableResources {

    public static final int ggom_popup_img = R.drawable.ggom_popup_img;
    public static final int review_checking_popup_img = R.drawable.review_checking_popup_img;

    private DrawableResources() {
    }
}
