package res;

/**
 * The colour resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class ColorResources {

    public static final int tertiary = R.color.tertiary;

    private ColorResources() {
    }
}
