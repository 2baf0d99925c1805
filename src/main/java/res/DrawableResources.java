package res;

/**
 * The drawable resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class DrawableResources {

    public static final int ic_third_party_facebook = R.drawable.ic_third_party_facebook;
    public static final int ic_third_party_google = R.drawable.ic_third_party_google;
    public static final int ic_third_party_kakao = R.drawable.ic_third_party_kakao;
    public static final int ic_third_party_naver = R.drawable.ic_third_party_naver;
    public static final int search_brand_list_all_icon = R.drawable.search_brand_list_all_icon;
    public static final int icon_character_sad_a_3d = R.drawable.icon_character_sad_a_3d;
    public static final int btn_top = R.drawable.btn_top;
    public static final int ico_favorite_on = R.drawable.ico_favorite_on;
    public static final int ico_favorite_off = R.drawable.ico_favorite_off;

    private DrawableResources() {
    }
}
