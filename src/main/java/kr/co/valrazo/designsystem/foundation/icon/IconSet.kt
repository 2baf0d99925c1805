/*
 * Wraps a drawable resource id in IconSet, whose private constructor lets only this class create
 * icons. The catalogue is the ValrazoIcons object. The companion's entries and ValrazoIcons' get()
 * properties all point back to that object, so every group name that callers write reaches the
 * same instances. painterResource loads an icon's drawable during composition. all lists each
 * catalogue icon once.
 */
package kr.co.valrazo.designsystem.foundation.icon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import designsystem.R

/**
 * One icon of the design system and its drawable. The icons stand in ValrazoIcons; the other group
 * names that callers use (Type, Glyph, Line, ...) are the same catalogue.
 */
class IconSet private constructor(@DrawableRes val iconRes: Int) {

    /**
     * Must be called from a composable. Each call asks Compose to load the drawable by its
     * resource id.
     */
    @Composable
    fun painterResource(): Painter = androidx.compose.ui.res.painterResource(id = iconRes)

    /**
     * An icon is made once, when this object is first used. IconSet is not a data class, so two
     * icons compare equal only when they are the same instance.
     */
    object ValrazoIcons {
        val ArrowLeft = IconSet(R.drawable.ds_icon_arrow_left)
        val ArrowRight = IconSet(R.drawable.ds_icon_arrow_right)
        val ArrowUp = IconSet(R.drawable.ds_icon_arrow_up)
        val ArrowDown = IconSet(R.drawable.ds_icon_arrow_down)
        val ArrowUpFill = IconSet(R.drawable.ds_icon_arrow_up_fill)
        val ArrowDownFill = IconSet(R.drawable.ds_icon_arrow_down_fill)
        val ArrayFilter = IconSet(R.drawable.ds_icon_array_filter)
        val Category = IconSet(R.drawable.ds_icon_category)
        val CheckLine = IconSet(R.drawable.ds_icon_check_line)
        val Close = IconSet(R.drawable.ds_icon_close)
        val Comment = IconSet(R.drawable.ds_icon_comment)
        val Folder = IconSet(R.drawable.ds_icon_folder)
        val FrowingFill = IconSet(R.drawable.ds_icon_frowning_fill)
        val HomeActive = IconSet(R.drawable.ds_icon_home_active)
        val HomeInactive = IconSet(R.drawable.ds_icon_home_inactive)
        val DiscoveryActive = IconSet(R.drawable.ds_icon_discovery_active)
        val DiscoveryInactive = IconSet(R.drawable.ds_icon_discovery_inactive)
        val ShoppingActive = IconSet(R.drawable.ds_icon_shopping_active)
        val ShoppingInactive = IconSet(R.drawable.ds_icon_shopping_inactive)
        val MyActive = IconSet(R.drawable.ds_icon_my_active)
        val MyInactive = IconSet(R.drawable.ds_icon_my_inactive)
        val WriteInactive = IconSet(R.drawable.ds_icon_write_inactive)
        val InfoLine = IconSet(R.drawable.ds_icon_info_line)
        val InfoFill = IconSet(R.drawable.ds_icon_info_fill)
        val More = IconSet(R.drawable.ds_icon_more)
        val Pinned = IconSet(R.drawable.ds_icon_pinned)
        val PointFill = IconSet(R.drawable.ds_icon_point_fill)
        val Reset = IconSet(R.drawable.ds_icon_reset)
        val Score = IconSet(R.drawable.ds_icon_score)
        val Search = IconSet(R.drawable.ds_icon_search)
        val SmileFill = IconSet(R.drawable.ds_icon_smile_fill)
        val Share = IconSet(R.drawable.ds_icon_share)
        val Cart = IconSet(R.drawable.ds_icon_cart)
        val Alarm = IconSet(R.drawable.ds_icon_alarm)
        val Logo = IconSet(R.drawable.ds_icon_logo)
        val Home = IconSet(R.drawable.ds_icon_home)
        val Picture = IconSet(R.drawable.ds_icon_picture)
        val Plus = IconSet(R.drawable.ds_icon_plus)
        val EyeLined = IconSet(R.drawable.ds_icon_eye_lined)
        val Spinner = IconSet(R.drawable.ds_icon_spinner)
        val CautionSolid = IconSet(R.drawable.ds_icon_caution_solid)
        val CouponFill = IconSet(R.drawable.ds_icon_coupon_fill)
        val OrderDeliveryFill = IconSet(R.drawable.ds_icon_order_delivery_fill)
        val LiKeActive = IconSet(R.drawable.ds_icon_like_active)
        // Left and Up are the same instances as ArrowLeft and ArrowUp, not new icons, so all does
        // not list them again.
        val Left = ArrowLeft
        val Up = ArrowUp

        // The group names that callers put before an icon name.
        val Glyph get() = this
        val IconType get() = this
        val General get() = this
        val Symbol get() = this

        // Declared after the icons because an object's properties initialize in order; built any
        // earlier, the list would read null entries. It holds 44 icons, one per declaration, with
        // ArrowLeft placed after SmileFill rather than first.
        internal val all: List<IconSet> = listOf(
            ArrowRight, ArrowUp, ArrowDown, ArrowUpFill, ArrowDownFill, ArrayFilter, Category, CheckLine,
            Close, Comment, Folder, FrowingFill, HomeActive, HomeInactive, DiscoveryActive,
            DiscoveryInactive, ShoppingActive, ShoppingInactive, MyActive, MyInactive, WriteInactive,
            InfoLine, InfoFill, More, Pinned, PointFill, Reset, Score, Search, SmileFill, ArrowLeft, Share,
            Cart, Alarm, Logo, Home, Picture, Plus, EyeLined, Spinner, CautionSolid, CouponFill, OrderDeliveryFill,
            LiKeActive,
        )
    }

    /**
     * Every entry is the ValrazoIcons object itself, so IconSet.Type.Close and IconSet.Line.Close
     * give the same instance.
     */
    companion object {
        val Type = ValrazoIcons
        val Glyph = ValrazoIcons
        val Icon = ValrazoIcons
        val Icons = ValrazoIcons
        val Line = ValrazoIcons
        val Fill = ValrazoIcons
        val Default = ValrazoIcons
        val DesignIcons = ValrazoIcons
        val SystemIcons = ValrazoIcons
        val Symbols = ValrazoIcons
        val Rating = ValrazoIcons
        val Navigation = ValrazoIcons
        val Item = ValrazoIcons
        val IconType = ValrazoIcons
        val IconName = ValrazoIcons
        val BasicIcon = ValrazoIcons
        val Regular = ValrazoIcons
        val Arrow = ValrazoIcons
        val IconSet = ValrazoIcons

        /**
         * Returns the internal list itself, typed as a read-only List.
         */
        fun all(): List<IconSet> = ValrazoIcons.all
    }
}
