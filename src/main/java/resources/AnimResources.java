package resources;

/**
 * The animation resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class AnimResources {

    public static final int no_anim = R.anim.no_anim;
    public static final int slide_in_up = R.anim.slide_in_up;
    public static final int slide_out_down = R.anim.slide_out_down;

    private AnimResources() {
    }
}
