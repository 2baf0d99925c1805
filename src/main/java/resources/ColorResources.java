package resources;

/**
 * The colour resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class ColorResources {

    public static final int gray4 = R.color.gray4;
    public static final int accent_1_1 = R.color.accent_1_1;

    private ColorResources() {
    }
}
