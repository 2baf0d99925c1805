package resources;

/**
 * The view ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class R_id {

    public static final int content_container = R.id.content_container;
    public static final int image_gallery_folder_item = R.id.image_gallery_folder_item;
    public static final int image_item_scrap_hwahaeplus = R.id.image_item_scrap_hwahaeplus;
    public static final int img_logo_item_brand = R.id.img_logo_item_brand;
    public static final int text_count_gallery_folder_item = R.id.text_count_gallery_folder_item;
    public static final int text_name_gallery_folder_item = R.id.text_name_gallery_folder_item;
    public static final int text_type_item_scrap_hwahaeplus = R.id.text_type_item_scrap_hwahaeplus;
    public static final int title_item_scrap_hwahaeplus = R.id.title_item_scrap_hwahaeplus;
    public static final int tv_alias_item_brand = R.id.tv_alias_item_brand;
    public static final int tv_name_item_brand = R.id.tv_name_item_brand;

    private R_id() {
    }
}
