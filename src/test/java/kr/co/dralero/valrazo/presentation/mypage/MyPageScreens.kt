package kr.co.dralero.valrazo.presentation.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.register.RegisterType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.ScreenPrinter
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** My page's tests: a member signed up on the local server and kept as the sign-in keeps them, and taps on what the screens show. */
object MyPageScreens {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val preferences get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun users(server: LocalServer) = UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))

    /** Signs [nickname] up with e-mail and password, and keeps them with their session as the app's sign-in does. */
    fun signIn(server: LocalServer, nickname: String, password: String = "secret1"): User2 {
        val answer = call(server, "POST", "auth/signup", """{"email":"$nickname@example.com","password":"$password","nickname":"$nickname"}""", null)
        val user = User2(answer["userId"].asString, nickname = nickname, sessionId = answer["token"].asString)
        users(server).run { setUser(user); saveRegisterType(RegisterType.EMAIL) }
        return user
    }

    /** A request to the server as [token]'s user: the answer's data. */
    fun call(server: LocalServer, method: String, path: String, body: String?, token: String?): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use {
            val data = JsonParser.parseString(it.body!!.string()).asJsonObject["data"]
            if (data != null && data.isJsonObject) data.asJsonObject else JsonObject()
        }
    }

    /** Draws [activity]'s window once, as a device's next frame does: Compose lays out lists (and views it hosts) when it draws. */
    fun frame(activity: Activity) {
        val root = activity.window.decorView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            android.graphics.Bitmap.Config.ARGB_8888)))
    }

    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Opens [type] (with [intent]) as the app would; [closeAll] destroys what was opened. */
    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Destroys the screens that a test opened, so that none stays running into the next test. */
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity that [from] starts next, created and resumed. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue(intent.component?.className ?: "none", intent.component?.className == type.name)
        return open(type, intent)
    }

    /** The texts that [activity] shows, those of views hosted inside Compose (a fragment's list) too. */
    fun texts(activity: Activity): List<String> = ScreenPrinter.roots(activity).flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> (if (view is ViewRootForTest) all(view.semanticsOwner.rootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
    }

    /** Taps what shows [label] (a view or a Compose node), scrolling lists until it shows. */
    fun tap(activity: Activity, label: String) {
        idleUntil { ScreenPrinter.roots(activity).any { tap(it, label) } || scroll(activity) }
    }

    /** Types [text] into the first Compose text field. */
    fun type(activity: Activity, text: String) {
        idleUntil {
            ScreenPrinter.roots(activity).flatMap { nodes(it) }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) }
                ?.action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) ?: false
        }
    }

    private fun scroll(activity: Activity): Boolean {
        ScreenPrinter.roots(activity).forEach { root -> nodes(root).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) } }
        return false
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun tap(view: View, label: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is android.widget.TextView && view.text?.toString() == label && view.isShown) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return (v ?: view).performClick()
        }
        if (view is ViewGroup && view !is ViewRootForTest) return (0 until view.childCount).any { tap(view.getChildAt(it), label) }
        val node = nodes(view).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == label }
        } ?: return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), label) }
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
