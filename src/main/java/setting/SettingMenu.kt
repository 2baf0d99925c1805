package setting

import androidx.annotation.StringRes
import resources.R

/**
 * The rows of the settings screen: the account, the device's pushes, the terms, the contact for
 * partnerships, the design system's catalogue, the app's version (the detail row, which also offers
 * an update) and, for developers, their tools and the build's details.
 */
sealed class SettingMenu(@StringRes private val title: Int) {
    @StringRes
    fun titleRes(): Int = title

    data object Account : SettingMenu(R.string.setting_menu_account)
    data object Push : SettingMenu(R.string.device_alarm_setting)
    data object Terms : SettingMenu(R.string.terms)
    data object Contact : SettingMenu(R.string.alliance_request)
    data object DesignSystem : SettingMenu(R.string.setting_menu_design_system)
    data object DevTool : SettingMenu(R.string.setting_menu_dev_tool)
    data object DebugInfo : SettingMenu(R.string.setting_menu_debug_info)
    data object Detail : SettingMenu(R.string.setting_menu_version)

    companion object {
        /** The rows that a release build shows, in their order. */
        fun menus(): List<SettingMenu> = listOf(Account, Push, Terms, Contact, DesignSystem, DevTool, Detail)
    }
}
