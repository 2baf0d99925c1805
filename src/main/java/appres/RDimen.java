package appres;

/**
 * The dimension resource ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RDimen {

    public static final int dp_2 = R.dimen.dp_2;

    private RDimen() {
    }
}
