package com.quaratra.teacherassistant

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.stubs.StubServer
import org.robolectric.RuntimeEnvironment
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.StartActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.greenrobot.event.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration

/**
 * Base of the job tests: the backend stand-in runs once on a free port, set as the app's base URL
 * before NetConst loads; each test starts the app from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val stub: StubServer by lazy {
            System.setProperty("stub.step.ms", "100")
            System.setProperty("stub.chunk.ms", "10")
            StubServer(0).also { System.setProperty("quaratra.server", "http://localhost:" + it.port()) }
        }
    }

    @Before
    fun startStub() {
        stub
        // NetConst keeps the download folder of the JVM's first test's app; each test has its own.
        NetConst.baseFileName = RuntimeEnvironment.getApplication()
            .getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)!!.path
    }

    /** Static state of the app that outlives a test's activities. */
    @After
    fun reset() {
        DialogUtils.hideLoadingDialog()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the main looper, its clock keeping step with the real one, until cond holds: the app's
     * requests answer on OkHttp's threads.
     */
    fun until(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for ms, as until does. */
    fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        until(ms + 1000) { System.currentTimeMillis() > end }
    }

    /** The app from the manifest's launcher entry (StartActivity), then the HomeActivity it opens. */
    fun launch(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    /** The activity that `from` starts next, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = nextController(from, type).get()

    fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        until { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * A load-more that fails, then the one that brings the page it missed, up to total rows: the
     * first rows of the inserts it reports.
     */
    fun loadMoreAfterAFailure(refresh: SmartRefreshLayout, list: RecyclerView, total: Int): List<Int> {
        offline {
            refresh.autoLoadMore()
            failureTold()
        }
        val inserted = inserts(list)
        until { refresh.autoLoadMore() }
        until { list.adapter!!.itemCount == total }
        return inserted
    }

    /** The screen of intent closed before its first reply came (the stand-in held meanwhile), once that reply is in. */
    fun <T : Activity> closedBeforeItsReply(type: Class<T>, intent: Intent): T {
        val closed = synchronized(stub.backend) { Robolectric.buildActivity(type, intent).setup().pause().stop().destroy() }
        runFor(500)
        return closed.get()
    }

    /** Runs block with every request of the app failing, as with no connection. */
    fun offline(block: () -> Unit) = intercepting({ throw IOException("offline") }, block)

    /** Runs block with every request of the app answered by body. */
    fun answered(body: String, block: () -> Unit) = intercepting({ chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()
    }, block)

    private fun intercepting(interceptor: Interceptor, block: () -> Unit) {
        val field = Okhttp3Utils::class.java.getDeclaredField("client").apply { isAccessible = true }
        val client = field.get(Okhttp3Utils.getInstance()) as OkHttpClient
        field.set(Okhttp3Utils.getInstance(), client.newBuilder().addInterceptor(interceptor).build())
        try {
            block()
        } finally {
            field.set(Okhttp3Utils.getInstance(), client)
        }
    }

    /** Waits until the screen tells of a request that failed, with its loading dialog gone. */
    fun failureTold() {
        until { ShadowToast.getTextOfLatestToast() == NetConst.NETFAIL }
        assertTrue(ShadowDialog.getShownDialogs().none { it !is AlertDialog && it.isShowing })
        ShadowToast.reset()
    }

    /** The list laid out tall enough to bind every row. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 40000)
        return list
    }

    /** The first rows of the inserts that the list's adapter reports from now on. */
    fun inserts(list: RecyclerView): List<Int> = mutableListOf<Int>().also { starts ->
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                starts.add(positionStart)
            }
        })
    }

    fun dialogs(): List<AlertDialog> = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    /** Signs in at the stand-in with the code its SMS gateway "sent", and stores the token as PasswordLogin does. */
    fun signIn(phone: String, member: Boolean = false): String {
        post("sendcode", JSONObject().put("phone", phone))
        val token = post("login", JSONObject().put("phone", phone).put("code", stub.backend.sms.lastCode(phone)))
            .getJSONObject("data").getString("token")
        if (member) {
            stub.backend.user(token).viptype = "month"
        }
        SpUtil.put("token", token)
        return token
    }

    /** The user's orders at the stand-in, read under its lock while its server thread may add one. */
    fun orders(token: String) = synchronized(stub.backend) { stub.backend.billing.orders.values.filter { it.bid == stub.backend.user(token).bid } }

    /** A novel uploaded to the stand-in as the user of token, by its book_id. */
    fun book(token: String, text: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
            .addFormDataPart("file", "小说.txt", text.toRequestBody("text/plain".toMediaType())).build()
        val request = Request.Builder().url("http://localhost:${stub.port()}/api/addfj").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getJSONObject("data").getString("book_id") }
    }

    fun post(api: String, json: JSONObject): JSONObject {
        val request = Request.Builder().url("http://localhost:${stub.port()}/api/$api")
            .post(json.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }
}
