package zn;

/**
 * The drawable resource ids that this package's code reads, under the names it uses. Each one is
 * the id that aapt gives the resource in R.
 */
public final class DrawableResources {

    public static final int banner_christmas_limited = R.drawable.banner_christmas_limited;
    public static final int component_tab_selector = R.drawable.component_tab_selector;
    public static final int ic_reply = R.drawable.ic_reply;
    public static final int icon_profile_a_3d = R.drawable.icon_profile_a_3d;
    public static final int icon_dot = R.drawable.icon_dot;
    public static final int ic_vote_delete = R.drawable.ic_vote_delete;
    public static final int icon_beauty_on_3d = R.drawable.icon_beauty_on_3d;
    public static final int icon_hand_point_b_3d = R.drawable.icon_hand_point_b_3d;
    public static final int icon_bubble_capsule_a_2_3d = R.drawable.icon_bubble_capsule_a_2_3d;
    public static final int itemproductcommon_diver = R.drawable.itemproductcommon_diver;

    private DrawableResources() {
    }
    public static final int img_blur = R.drawable.img_blur;

}
