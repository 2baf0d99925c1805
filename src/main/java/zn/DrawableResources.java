package zn;

/**
 * The drawable resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class DrawableResources {

    public static final int banner_christmas_limited = R.drawable.banner_christmas_limited;
    public static final int component_tab_selector = R.drawable.component_tab_selector;

    private DrawableResources() {
    }
}
