package res;

/**
 * The colour resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class ColorResources {

    public static final int tertiary = R.color.tertiary;
    public static final int black = R.color.black;
    public static final int gray3 = R.color.gray3;
    public static final int gray7 = R.color.gray7;
    public static final int primary91 = R.color.primary91;

    private ColorResources() {
    }
}
