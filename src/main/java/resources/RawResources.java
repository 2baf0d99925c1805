package resources;

/**
 * The raw resource ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R.
 */
public final class RawResources {

    public static final int review_star = R.raw.review_star;

    private RawResources() {
    }
}
