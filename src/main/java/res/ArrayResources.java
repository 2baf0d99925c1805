package res;

/**
 * The array resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class ArrayResources {

    public static final int withdrawal_notice_list = R.array.withdrawal_notice_list;

    private ArrayResources() {
    }
}
