/*
 * Test helper: starts the backend stand-in on 127.0.0.1, points the app's stored base URL at it,
 * runs the real MainActivity under Robolectric and drives its Compose UI through the semantics
 * tree.
 */
package com.ixronix.app

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.ixronix.app.data.SessionStore
import org.robolectric.RuntimeEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.AlignedBackend
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1800dp")
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
abstract class AppHarness {
    lateinit var backend: AlignedBackend
    private var controller: ActivityController<MainActivity>? = null
    val app: Application get() = RuntimeEnvironment.getApplication()
    val session: SessionStore get() = SessionStore(app)
    val activity: MainActivity get() = controller!!.get()
    val vm: AppViewModel get() = ViewModelProvider(activity, AppViewModelFactory(app))[AppViewModel::class.java]

    @Before
    fun startBackend() {
        backend = AlignedBackend().start()
        session.clear()
        session.apiBaseUrl = backend.baseUrl
    }

    @After
    fun stopAll() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        // Lets Compose's shared dispatcher run what it has queued before Robolectric drops the queue.
        repeat(20) { idle() }
        backend.stop()
    }

    fun launch(): MainActivity {
        // Compose's dispatchers outlive a test while Robolectric's clock and Choreographer start
        // over: move the clock past every frame that an earlier test scheduled, and let the
        // thread's dispatcher be made anew.
        ShadowLooper.idleMainLooper(clockUsed + 1000, TimeUnit.MILLISECONDS)
        (AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    fun idle() {
        clockUsed += 20
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Lazy lists place their items in the layout pass, which a drawn frame would run.
        controller?.let { root(it.get().window.decorView)?.measureAndLayoutForTest() }
    }

    companion object {
        private var clockUsed = 0L
    }

    private fun root(v: View): RootForTest? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allNodes() = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    private fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = allNodes().flatMap { textsOf(it) }

    /** Idles the main looper until [check] holds, for at most ten seconds. */
    fun until(what: String, check: () -> Boolean) {
        repeat(500) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("Never saw $what; the screen shows ${texts()}")
    }

    fun waitFor(text: String) = until("\"$text\"") { texts().any { text in it } }

    fun click(text: String) {
        waitFor(text)
        allNodes().last { node -> textsOf(node).any { it == text } && node.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        waitFor(label)
        allNodes().first { node -> label in textsOf(node) && node.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Drags the resonance slider's track from one end to the other ([toRight] picks the direction). */
    fun dragSlider(toRight: Boolean) {
        waitFor("Balance")
        val view = root(activity.window.decorView) as View
        val balance = allNodes().first { "Balance" in textsOf(it) }.boundsInRoot
        val track = allNodes().first { it.config.contains(SemanticsActions.OnClick) && textsOf(it).isEmpty() && it.boundsInRoot.top >= balance.bottom }.boundsInRoot
        val y = track.center.y
        val xs = (0..10).map { track.left + 2 + (track.width - 4) * it / 10f }.let { if (toRight) it else it.reversed() }.let { it + it.last() }
        val start = android.os.SystemClock.uptimeMillis()
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, y, 0))
            idle()
        }
    }

    fun screenshot(name: String): File {
        val v = activity.window.decorView
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return File("target/$name.png").absoluteFile.also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private val http = OkHttpClient()

    /** Calls the stand-in directly, as another person's device would; returns the JSON answer. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url(backend.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        val text = http.newCall(request).execute().use { it.body!!.string() }
        return if (text.startsWith("[")) JSONObject().put("list", org.json.JSONArray(text)) else JSONObject(text)
    }

    /** Another person with an account and a saved profile; returns their access token and id. */
    fun person(name: String, style: Int, intents: String = "\"friendship\""): Pair<String, String> {
        val auth = call("POST", "api/auth/signup", """{"email":"${name.lowercase()}@x.org","password":"pw","name":"$name"}""")
        val token = auth.getJSONObject("session").getString("access_token")
        call("PUT", "api/profiles/me", """{"name":"$name","core":{"honesty":$style,"empathy":$style},
            "style":{"structure":$style,"humor":$style},"intents":[$intents],"environment":{"work":"I plan"}}""", token)
        return token to auth.getJSONObject("user").getString("id")
    }

    /** Signs the app in as a fresh account with a saved profile, then starts it on discover. */
    fun launchSignedIn(name: String = "Me", style: Int = 50): MainActivity {
        val (_, id) = person(name, style)
        val auth = call("POST", "api/auth/login", """{"email":"${name.lowercase()}@x.org","password":"pw"}""").getJSONObject("session")
        session.accessToken = auth.getString("access_token")
        session.refreshToken = auth.getString("refresh_token")
        session.userId = id
        return launch()
    }
}
