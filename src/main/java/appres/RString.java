package appres;

/**
 * The string resource ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RString {

    public static final int business_info_lines = R.string.business_info_lines;
    public static final int dash = R.string.dash;
    public static final int format_discountrate = R.string.format_discountrate;
    public static final int format_price = R.string.format_price;
    public static final int goods_review_count = R.string.goods_review_count;
    public static final int ingredient_count = R.string.ingredient_count;
    public static final int maximum_point_info = R.string.maximum_point_info;
    public static final int pigment_type_title = R.string.pigment_type_title;
    public static final int product_brand_name = R.string.product_brand_name;
    public static final int review_cnt = R.string.review_cnt;
    public static final int sample_goods_product_satisfaction_percent = R.string.sample_goods_product_satisfaction_percent;

    private RString() {
    }
}
