package appres;

/**
 * The layout ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RLayout {

    public static final int component_text_button_1 = R.layout.component_text_button_1;
    public static final int layout_delete_button_container = R.layout.layout_delete_button_container;
    public static final int layout_delivery_address_input = R.layout.layout_delivery_address_input;
    public static final int layout_editor_information = R.layout.layout_editor_information;
    public static final int layout_promotion_stamp = R.layout.layout_promotion_stamp;
    public static final int view_award_detail_header_aggregate = R.layout.view_award_detail_header_aggregate;

    private RLayout() {
    }
}
