package zn;

/**
 * The colour resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class ColorResources {

    public static final int component_text_mint_selector = R.color.component_text_mint_selector;
    public static final int gray9 = R.color.gray9;

    private ColorResources() {
    }
}
