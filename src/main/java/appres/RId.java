package appres;

/**
 * The view ids that this package's code reads, under the names it uses. Each one is the
 * id that aapt gives the resource in R, so the two never disagree.
 */
public final class RId {

    public static final int alert_compose_view = R.id.alert_compose_view;
    public static final int app_bar_main = R.id.app_bar_main;
    public static final int attached_image = R.id.attached_image;
    public static final int banner_image = R.id.banner_image;
    public static final int brand_text = R.id.brand_text;
    public static final int btn_scroll_to_top = R.id.btn_scroll_to_top;
    public static final int btn_scroll_top = R.id.btn_scroll_top;
    public static final int btn_share = R.id.btn_share;
    public static final int camera_button = R.id.camera_button;
    public static final int cancel_button = R.id.cancel_button;
    public static final int category_spinner = R.id.category_spinner;
    public static final int chip_group = R.id.chip_group;
    public static final int cl_product_commerce_info = R.id.cl_product_commerce_info;
    public static final int close_button = R.id.close_button;
    public static final int compose_top_bar = R.id.compose_top_bar;
    public static final int compose_view = R.id.compose_view;
    public static final int confirm_message = R.id.confirm_message;
    public static final int confirm_password = R.id.confirm_password;
    public static final int content_input = R.id.content_input;
    public static final int current_password = R.id.current_password;
    public static final int custom_toolbar = R.id.custom_toolbar;
    public static final int delete_all_button = R.id.delete_all_button;
    public static final int delete_image_button = R.id.delete_image_button;
    public static final int delete_selected_button = R.id.delete_selected_button;
    public static final int description_picture = R.id.description_picture;
    public static final int description_text = R.id.description_text;
    public static final int divider = R.id.divider;
    public static final int empty_text = R.id.empty_text;
    public static final int empty_view = R.id.empty_view;
    public static final int encrypted_id_button = R.id.encrypted_id_button;
    public static final int event_image = R.id.event_image;
    public static final int event_info_list = R.id.event_info_list;
    public static final int example_picture = R.id.example_picture;
    public static final int filter_name = R.id.filter_name;
    public static final int fl_home_fragments = R.id.fl_home_fragments;
    public static final int folder_list = R.id.folder_list;
    public static final int gallery_button = R.id.gallery_button;
    public static final int goods_id_button = R.id.goods_id_button;
    public static final int goods_id_input = R.id.goods_id_input;
    public static final int goto_content_list = R.id.goto_content_list;
    public static final int guideline_banner = R.id.guideline_banner;
    public static final int id_input = R.id.id_input;
    public static final int image_block = R.id.image_block;
    public static final int image_hint = R.id.image_hint;
    public static final int image_list = R.id.image_list;
    public static final int image_product_correct_request_activity = R.id.image_product_correct_request_activity;
    public static final int ingredients = R.id.ingredients;
    public static final int iv_move_product_detail = R.id.iv_move_product_detail;
    public static final int iv_splash = R.id.iv_splash;
    public static final int iv_thumbsup = R.id.iv_thumbsup;
    public static final int label_text = R.id.label_text;
    public static final int layout_toolbar = R.id.layout_toolbar;
    public static final int list_view = R.id.list_view;
    public static final int logo_11_anniversary = R.id.logo_11_anniversary;
    public static final int message_text = R.id.message_text;
    public static final int new_password = R.id.new_password;
    public static final int new_password_message = R.id.new_password_message;
    public static final int overlay_compose_view = R.id.overlay_compose_view;
    public static final int primary_section = R.id.primary_section;
    public static final int product_id_button = R.id.product_id_button;
    public static final int product_name_text = R.id.product_name_text;
    public static final int range_slider = R.id.range_slider;
    public static final int range_text = R.id.range_text;
    public static final int recycler_view = R.id.recycler_view;
    public static final int request_button = R.id.request_button;
    public static final int rv_event = R.id.rv_event;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_button = R.id.search_button;
    public static final int search_toolbar = R.id.search_toolbar;
    public static final int secondary_section = R.id.secondary_section;
    public static final int shortcut_image = R.id.shortcut_image;
    public static final int spinner = R.id.spinner;
    public static final int submit_button = R.id.submit_button;
    public static final int survey_rv = R.id.survey_rv;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int tab_category = R.id.tab_category;
    public static final int tab_items_group = R.id.tab_items_group;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tab_skin_tone = R.id.tab_skin_tone;
    public static final int text_block = R.id.text_block;
    public static final int title = R.id.title;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_container = R.id.toolbar_container;
    public static final int toolbar_wrapper = R.id.toolbar_wrapper;
    public static final int tooltip_container = R.id.tooltip_container;
    public static final int top_bar = R.id.top_bar;
    public static final int tv_encrypted_product_id = R.id.tv_encrypted_product_id;
    public static final int tv_goods_id = R.id.tv_goods_id;
    public static final int tv_move_product_detail = R.id.tv_move_product_detail;
    public static final int tv_product_fixed_price_title = R.id.tv_product_fixed_price_title;
    public static final int tv_product_fixed_price_won = R.id.tv_product_fixed_price_won;
    public static final int tv_product_id = R.id.tv_product_id;
    public static final int tv_product_valrazo_price_won = R.id.tv_product_valrazo_price_won;
    public static final int tv_review_count = R.id.tv_review_count;
    public static final int tv_sample_price_own = R.id.tv_sample_price_own;
    public static final int tv_soldout = R.id.tv_soldout;
    public static final int v_soldout = R.id.v_soldout;
    public static final int view_pager = R.id.view_pager;
    public static final int viewpager = R.id.viewpager;
    public static final int web_view = R.id.web_view;

    private RId() {
    }
}
