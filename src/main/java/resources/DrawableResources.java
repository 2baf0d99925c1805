/*
 * The fields are static and final, and they read R.drawable from this same package because nothing
 * is imported. Renaming or removing a drawable makes its line here stop compiling.
 */
package resources;

/**
 * The drawable resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class DrawableResources {

    /**
     * Each field equals its R.drawable value, so either name can be passed wherever a drawable id
     * is expected.
     */
    public static final int camera_fill = R.drawable.camera_fill;
    public static final int icon_community_a_3d = R.drawable.icon_community_a_3d;
    public static final int icon_coupon_a_3d = R.drawable.icon_coupon_a_3d;
    public static final int icon_delivery_rocket_a_3d = R.drawable.icon_delivery_rocket_a_3d;
    public static final int icon_point_a_3d = R.drawable.icon_point_a_3d;
    public static final int icon_giftbox_heart_b_3d = R.drawable.icon_giftbox_heart_b_3d;
    public static final int icon_letter_heart_a_3d = R.drawable.icon_letter_heart_a_3d;
    public static final int icon_hand_drop_a_3d = R.drawable.icon_hand_drop_a_3d;
    public static final int icon_heart_a_2_3d = R.drawable.icon_heart_a_2_3d;
    public static final int icon_pencil_a_2_3d = R.drawable.icon_pencil_a_2_3d;
    /**
     * profile and the three numbered random_profile drawables are four distinct ids.
     */
    public static final int profile = R.drawable.profile;
    public static final int random_profile_1 = R.drawable.random_profile_1;
    public static final int random_profile_2 = R.drawable.random_profile_2;
    public static final int random_profile_3 = R.drawable.random_profile_3;
    public static final int ggom_popup_img = R.drawable.ggom_popup_img;
    public static final int review_checking_popup_img = R.drawable.review_checking_popup_img;

    /**
     * The blank line above only groups the fields and changes nothing about them.
     */
    public static final int vibration = R.drawable.vibration;
    public static final int divider_adeventprize_vertical = R.drawable.divider_adeventprize_vertical;
    public static final int icon_character_magnifier_a_3d = R.drawable.icon_character_magnifier_a_3d;
    /**
     * The private constructor prevents instances, and the field declared after it is still a
     * static constant like the others.
     */
    private DrawableResources() {
    }
    // The product detail's food compare banner.
    public static final int ic_inner_capsule = R.drawable.ic_inner_capsule;
}
