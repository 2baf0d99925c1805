package webview

import logging.AppLogger

/** Reports a web page that failed to load (its error code, description and address). */
class WebViewErrorLogger {
    fun log(code: Int, description: String, failingUrl: String) {
        AppLogger.error(Exception("WebView error [$code] $description : $failingUrl"))
    }
}
