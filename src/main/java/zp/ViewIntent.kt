package zp

/**
 * What a screen asks its view model to do; each screen's intents implement it.
 */
interface ViewIntent {

    /** The app's notification setting, as the web page's alarm request found it. */
    data class AppAlarmSettingIntent(val isEnable: Boolean) : ViewIntent
}
