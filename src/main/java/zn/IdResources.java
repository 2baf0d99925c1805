package zn;

/**
 * The view ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class IdResources {

    public static final int main_fragment_container = R.id.main_fragment_container;

    private IdResources() {
    }
}
