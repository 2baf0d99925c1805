package logging

import android.util.Log

/**
 * The app's logger. Each call goes to the planted trees (logcat by default; the app plants more,
 * such as the Crashlytics tree). [tag] and [withTag] give a logger whose lines carry that tag.
 */
object AppLogger {

    /** A destination for log lines. */
    abstract class Tree {
        open fun isLoggable(tag: String?, priority: Int): Boolean = true

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** Writes to logcat. */
    class LogcatTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: DEFAULT_TAG, if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
        }
    }

    /** A logger bound to one tag. */
    class Logger internal constructor(private val tag: String?) {
        fun tag(tag: String): Logger = Logger(tag)

        fun v(message: String) = dispatch(Log.VERBOSE, tag, message, null)
        fun d(message: String) = dispatch(Log.DEBUG, tag, message, null)
        fun i(message: String) = dispatch(Log.INFO, tag, message, null)
        fun w(message: String) = dispatch(Log.WARN, tag, message, null)
        fun w(t: Throwable, message: String? = null) = dispatch(Log.WARN, tag, message, t)
        fun e(message: String) = dispatch(Log.ERROR, tag, message, null)
        fun e(t: Throwable?, message: String? = null) = dispatch(Log.ERROR, tag, message, t)

        fun debug(message: String) = d(message)
        fun info(message: String) = i(message)
        fun warn(message: String) = w(message)
        fun warn(t: Throwable, message: String? = null) = w(t, message)
        fun error(message: String) = e(message)
        fun error(t: Throwable, message: String? = null) = e(t, message)
    }

    private const val DEFAULT_TAG = "ValraZo"
    private val trees = mutableListOf<Tree>(LogcatTree())

    /** The untagged logger. */
    @JvmField
    val tree = Logger(null)

    /** The same untagged logger, for callers that read it under this name. */
    @JvmField
    val logger = tree

    @JvmStatic
    fun plant(newTree: Tree) {
        synchronized(trees) { trees += newTree }
    }

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun withTag(tag: String): Logger = Logger(tag)

    @JvmStatic fun d(message: String) = tree.d(message)
    @JvmStatic fun debug(message: String) = tree.d(message)
    @JvmStatic fun info(message: String) = tree.i(message)
    @JvmStatic fun warn(message: String) = tree.w(message)
    @JvmStatic fun e(message: String) = tree.e(message)
    @JvmStatic @JvmOverloads fun e(t: Throwable?, message: String? = null) = tree.e(t, message)
    @JvmStatic @JvmOverloads fun error(t: Throwable, message: String? = null) = tree.e(t, message)
    @JvmStatic fun error(message: String) = tree.e(message)

    /** Logs a failure at error level; a plain message is logged as a warning. */
    @JvmStatic fun log(t: Throwable) = tree.e(t)
    @JvmStatic fun log(message: String) = tree.w(message)

    /** Failures that are kept as reports (the Crashlytics tree records them). */
    @JvmStatic @JvmOverloads fun f(t: Throwable, message: String? = null) = tree.e(t, message)
    @JvmStatic fun report(t: Throwable) = tree.e(t)
    @JvmStatic fun record(t: Throwable) = tree.e(t)

    private fun dispatch(priority: Int, tag: String?, message: String?, t: Throwable?) {
        val text = message ?: t?.toString() ?: ""
        val planted = synchronized(trees) { trees.toList() }
        planted.forEach { if (it.isLoggable(tag, priority)) it.log(priority, tag, text, t) }
    }
}
