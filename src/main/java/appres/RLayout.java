package appres;

/**
 * The layout ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RLayout {

    public static final int layout_delete_button_container = R.layout.layout_delete_button_container;
    public static final int layout_promotion_stamp = R.layout.layout_promotion_stamp;

    private RLayout() {
    }
}
