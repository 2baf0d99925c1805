package appres;

/**
 * The view ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RId {

    public static final int app_bar_main = R.id.app_bar_main;
    public static final int cl_product_commerce_info = R.id.cl_product_commerce_info;
    public static final int compose_view = R.id.compose_view;
    public static final int fl_home_fragments = R.id.fl_home_fragments;
    public static final int iv_move_product_detail = R.id.iv_move_product_detail;
    public static final int iv_splash = R.id.iv_splash;
    public static final int iv_thumbsup = R.id.iv_thumbsup;
    public static final int logo_11_anniversary = R.id.logo_11_anniversary;
    public static final int tooltip_container = R.id.tooltip_container;
    public static final int tv_move_product_detail = R.id.tv_move_product_detail;
    public static final int tv_product_fixed_price_title = R.id.tv_product_fixed_price_title;
    public static final int tv_product_fixed_price_won = R.id.tv_product_fixed_price_won;
    public static final int tv_product_valrazo_price_won = R.id.tv_product_valrazo_price_won;
    public static final int tv_review_count = R.id.tv_review_count;
    public static final int tv_sample_price_own = R.id.tv_sample_price_own;
    public static final int tv_soldout = R.id.tv_soldout;
    public static final int v_soldout = R.id.v_soldout;

    private RId() {
    }
}
