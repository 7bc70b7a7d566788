package com.quaratra.teacherassistant

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.EntireBookList
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MaterialPlayback
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph1
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.SameStyleCollection
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails
import com.quaratra.teacherassistant.ui.activity.TextConversion
import com.quaratra.teacherassistant.ui.activity.UploadFile
import com.quaratra.teacherassistant.ui.activity.WorkLibraryDetails
import com.quaratra.teacherassistant.ui.fragment.WorkFragment
import com.quaratra.teacherassistant.eventbus.ISDLEventBus
import com.quaratra.teacherassistant.util.SpUtil
import de.greenrobot.event.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

class CreationTest : AppTest() {
    /**
     * Clicks imag_dlcp on home and returns the ParagraphByParagraph1 it starts, after loaded has
     * seen it fill. next asserts the started class, so the test fails at this point if a different
     * screen opens.
     */
    private fun paragraph(home: HomeActivity): ParagraphByParagraph1 {
        home.findViewById<View>(R.id.imag_dlcp).performClick()
        return loaded(next(home, ParagraphByParagraph1::class.java))
    }

    /** The paragraph screen once its voices and backgrounds have loaded. */
    private fun loaded(page: ParagraphByParagraph1): ParagraphByParagraph1 {
        // Waits until both text_py and text_bj are non-empty. They fill from replies that arrive
        // off the main thread, so reading them any earlier could find them empty.
        until { page.findViewById<TextView>(R.id.text_py).text.isNotEmpty() && page.findViewById<TextView>(R.id.text_bj).text.isNotEmpty() }
        return page
    }

    /** The works tab HomeActivity shows, once its list for type has loaded. */
    private fun worksTab(home: HomeActivity, type: String): View {
        // first throws if HomeActivity holds no WorkFragment, so a WorkFragment must already be
        // added by the time this runs.
        val works = home.supportFragmentManager.fragments.first { it is WorkFragment }
        until { works.isVisible }
        // Type "0" picks list_view and any other type picks list_view1. The tests pass "0" after a
        // paragraph submission and "1" after a novel chapter.
        val list = works.requireView().findViewById<RecyclerView>(if (type == "0") R.id.list_view else R.id.list_view1)
        // The ?: 0 counts a missing adapter as empty, so the wait goes on instead of throwing.
        until { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        return works.requireView()
    }

    @Test
    fun paragraphFormChoosesVoiceMusicAndMaterial() {
        signIn("13900000051", member = true)
        val page = paragraph(launch())
        val text = page.findViewById<EditText>(R.id.edit_text)
        // 2501 characters is one past the counter's limit, which shows as "2501 /2500", and this
        // length must make text_ys visible.
        text.setText("一".repeat(2501))
        assertEquals("2501 /2500", page.findViewById<TextView>(R.id.text_num).text)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.text_ys).visibility)
        page.findViewById<View>(R.id.linear_clear).performClick()
        assertEquals("", text.text.toString())
        // The clipboard is filled directly so that linear_copy has text to paste.
        page.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("t", "粘贴的文案"))
        page.findViewById<View>(R.id.linear_copy).performClick()
        assertEquals("粘贴的文案", text.text.toString())
        assertEquals("温柔女声", page.findViewById<TextView>(R.id.text_py).text)
        page.findViewById<View>(R.id.linear_py).performClick()
        // The dialog opened by linear_py is the last AlertDialog shown. laidOut gives its list
        // enough height that row 1 has a bound holder instead of null.
        val voices = laidOut(dialogs().last().findViewById(R.id.list_view))
        voices.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.text_name).performClick()
        assertEquals("磁性男声", page.findViewById<TextView>(R.id.text_py).text)
        val grid = laidOut(page.findViewById(R.id.list_viewbj))
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.relative_back).performClick()
        assertEquals("节奏", page.findViewById<TextView>(R.id.text_bj).text)
        // the music fails as it starts: a second tap on play tries again with a new player
        var players = 0
        // The create listener counts every MediaPlayer made. The media info makes music3.mp3 a
        // 1000 ms track that raises an error at 100 ms, so each play attempt fails.
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:${stub.port()}/media/music3.mp3"),
            ShadowMediaPlayer.MediaInfo(1000, 0).apply { scheduleErrorAtOffset(100, 1, 0) })
        repeat(2) {
            laidOut(grid).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imag_bf).performClick()
            // 200 ms lets the error at 100 ms fire before the next tap. Two players in total then
            // shows that the second tap built a new player.
            runFor(200)
        }
        assertEquals(2, players)
        // After linear_sc the grid holds materials, text_bj becomes "城市夜景" and text_bjyy becomes
        // "背景素材".
        page.findViewById<View>(R.id.linear_sc).performClick()
        until { page.findViewById<TextView>(R.id.text_bj).text == "城市夜景" }
        assertEquals("背景素材", page.findViewById<TextView>(R.id.text_bjyy).text)
        laidOut(grid).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.relative_back).performClick()
        laidOut(grid).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imag_bf).performClick()
        // Tapping play on material row 1 must start MaterialPlayback with a url that ends in
        // material2.mp4.
        assertTrue(next(page, MaterialPlayback::class.java).intent.getStringExtra("url")!!.endsWith("/media/material2.mp4"))
    }

    @Test
    fun materialPlayerStopsWithItsScreen() {
        val url = "http://localhost:${stub.port()}/media/material2.mp4"
        val player = Robolectric.buildActivity(MaterialPlayback::class.java, Intent().putExtra("url", url)).setup()
        // The player runs for a second of both clocks before it is torn down.
        runFor(1000)
        player.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // After 5 more seconds, a next-task time of ZERO means nothing is left queued on the main
        // looper, so no work the screen scheduled outlives its destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun memberSubmissionIsMadeAndShown() {
        signIn("13900000052", member = true)
        val home = launch()
        val page = paragraph(home)
        page.findViewById<EditText>(R.id.edit_text).setText("春天来了，花开满山。")
        page.findViewById<View>(R.id.text_submint).performClick()
        // Submitting shows a dialog with text_ck, and the task is also kept in rwsz until it ends.
        until { dialogs().any { it.findViewById<View>(R.id.text_ck) != null } }
        until { SpUtil.get("rwsz", "").isNotEmpty() }
        dialogs().last().findViewById<View>(R.id.text_ck).performClick()
        assertTrue(page.isFinishing)
        val works = worksTab(home, "0")
        assertEquals("共1个", works.findViewById<TextView>(R.id.text_total).text)
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // A dialog with imag_ok and no text_tx marks the finished work. By that point rwsz has
        // been emptied.
        until { dialogs().any { it.findViewById<View>(R.id.imag_ok) != null && it.findViewById<View>(R.id.text_tx) == null } }
        assertEquals("", SpUtil.get("rwsz", ""))
        dialogs().last().findViewById<ImageView>(R.id.imag_ok).performClick()
        val work = next(home, WorkLibraryDetails::class.java)
        // imag_ok opens WorkLibraryDetails carrying the submitted text as its prompt.
        assertEquals("春天来了，花开满山。", work.intent.getStringExtra("prompt"))
    }

    @Test
    fun nonMemberIsSentToMembership() {
        signIn("13900000053")
        val page = paragraph(launch())
        page.findViewById<EditText>(R.id.edit_text).setText("一段文案")
        page.findViewById<View>(R.id.text_submint).performClick()
        // A non-member gets this toast and is then sent to MemberActivity from the paragraph
        // screen.
        until { ShadowToast.getTextOfLatestToast() == "开通会员后才能生成视频" }
        next(page, MemberActivity::class.java)
    }

    @Test
    fun makeTheSameFromAMaterialStartsOnMaterials() {
        signIn("13900000054", member = true)
        val home = launch()
        val tabs = home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tablayout)
        val list = home.findViewById<RecyclerView>(R.id.list_view)
        // Home shows 5 tabs with 10 items in the list. Tab 3 narrows the list to 2 items.
        until { tabs.tabCount == 5 && list.adapter?.itemCount == 10 }
        tabs.getTabAt(3)!!.select()
        until { list.adapter?.itemCount == 2 }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = next(home, SameStyleDetails::class.java)
        // text_bc opens the paragraph screen preset with the material and with text that begins
        // with that material's words.
        details.findViewById<View>(R.id.text_bc).performClick()
        val page = next(details, ParagraphByParagraph1::class.java)
        until { page.findViewById<TextView>(R.id.text_bj).text == "城市夜景" }
        assertEquals("背景素材", page.findViewById<TextView>(R.id.text_bjyy).text)
        assertTrue(page.findViewById<EditText>(R.id.edit_text).text.startsWith("夜色里的城市"))
    }

    @Test
    fun makeTheSameClosesTheCollection() {
        signIn("13900000055", member = true)
        val home = launch()
        val list = home.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 10 }
        laidOut(list).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val collection = next(home, SameStyleCollection::class.java)
        // Home row 3 opens SameStyleCollection, and the test waits for its count to read "共3集".
        until { collection.findViewById<TextView>(R.id.text_number).text == "共3集" }
        collection.findViewById<View>(R.id.text_bc).performClick()
        val page = loaded(next(collection, ParagraphByParagraph1::class.java))
        page.findViewById<View>(R.id.text_submint).performClick()
        until { dialogs().any { it.findViewById<View>(R.id.text_ck) != null } }
        dialogs().last().findViewById<View>(R.id.text_ck).performClick()
        // Pressing text_ck must close the collection screen as well as the paragraph screen, and
        // worksTab then waits on the works list.
        assertTrue(collection.isFinishing)
        worksTab(home, "0")
    }

    /**
     * Compresses the text: for 6 s of the app's clock its polls, a second apart, take the
     * stand-in's chunks (each answered before the next), then the clock runs on through the
     * typing (50 ms a character).
     */
    private fun compress(page: ParagraphByParagraph1) {
        page.findViewById<View>(R.id.text_ys).performClick()
        takeChunks()
    }

    private fun takeChunks() {
        // 12 rounds give 12 × 500 = 6000 ms of app clock in about 3.6 s of real time. Each real
        // sleep lets a poll's reply arrive before the next poll goes out.
        repeat(12) {
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // 200 s at 50 ms a character covers 4000 characters, more than the 2496 characters each
        // compressed result in compressionReplacesTheText holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200))
    }

    @Test
    fun compressionReplacesTheText() {
        signIn("13900000056", member = true)
        val page = paragraph(launch())
        val text = page.findViewById<EditText>(R.id.edit_text)
        text.setText("这是一句话。".repeat(500))
        compress(page)
        assertEquals("这是一句话。".repeat(416), text.text.toString())
        // Text with quotes and a backslash must come back through the chunks unchanged, here as
        // 312 × 8 = 2496 characters.
        text.setText("他说\"走\\停\"。".repeat(500))
        compress(page)
        assertEquals("他说\"走\\停\"。".repeat(312), text.text.toString())
    }

    @Test
    fun compressionGoesOnAfterAPauseAndStopsWhenItsTaskFails() {
        val token = signIn("13900000591", member = true)
        val home = launch()
        home.findViewById<View>(R.id.imag_dlcp).performClick()
        val controller = nextController(home, ParagraphByParagraph1::class.java)
        val page = loaded(controller.get())
        val text = page.findViewById<EditText>(R.id.edit_text)
        text.setText("这是一句话。".repeat(500))
        page.findViewById<View>(R.id.text_ys).performClick()
        until { text.hint == "正在生成中,请等待..." }
        // Compression is underway when the screen pauses for 1.5 s of real time. After resume,
        // takeChunks must still receive the whole result.
        controller.pause()
        Thread.sleep(1500)
        controller.resume()
        takeChunks()
        assertEquals("这是一句话。".repeat(416), text.text.toString())
        // the stand-in loses the next task: its first poll says so, and polling stops
        text.setText("另一句。".repeat(700))
        page.findViewById<View>(R.id.text_ys).performClick()
        // scjl with template_type "yasuowenan" lists the user's compression tasks. There are 2
        // once the new one exists, and the test takes entry 0 as the new task.
        val records = JSONObject().put("token", token).put("template_type", "yasuowenan")
        until { post("scjl", records).getJSONObject("data").getJSONArray("list").length() == 2 }
        val task = post("scjl", records).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id")
        post("delect", JSONObject().put("token", token).put("ids", task))
        until { ShadowToast.getTextOfLatestToast() == "任务不存在" }
        ShadowToast.reset()
        // With the toast cleared, 2.5 s of polling time must pass with no new toast, which shows
        // that polling stopped after the first failure.
        runFor(2500)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedRequestsAreTold() {
        signIn("13900000592", member = true)
        val home = launch()
        // Every request inside this block fails through the interceptor. failureTold also checks
        // that no loading dialog is still showing after each failure.
        offline {
            home.findViewById<View>(R.id.imag_dlcp).performClick()
            val page = next(home, ParagraphByParagraph1::class.java)
            page.findViewById<View>(R.id.linear_py).performClick()
            // The voice dialog still opens, but with an empty list.
            assertEquals(0, dialogs().last().findViewById<RecyclerView>(R.id.list_view).adapter!!.itemCount)
            val text = page.findViewById<EditText>(R.id.edit_text)
            text.setText("一段文案")
            page.findViewById<View>(R.id.text_submint).performClick()
            failureTold()
            text.setText("一".repeat(2501))
            page.findViewById<View>(R.id.text_ys).performClick()
            failureTold()
            home.findViewById<View>(R.id.imag_zb).performClick()
            pick(next(home, UploadFile::class.java), "content://docs/novel.txt", "第一章 开端\n很久以前。\n")
            failureTold()
            // EntireBookList is built directly with book_id "1" because the upload never succeeds
            // here. Its first load fails when the screen is built.
            val books = Robolectric.buildActivity(EntireBookList::class.java, Intent().putExtra("book_id", "1")).setup().get()
            failureTold()
            books.findViewById<View>(R.id.text_submint).performClick()
            // ParagraphByParagraph is built directly with type "1" and a prompt. Its submission
            // must fail too.
            val chapter = Robolectric.buildActivity(ParagraphByParagraph::class.java, Intent().putExtra("type", "1").putExtra("prompt", "很久以前。")).setup().get()
            chapter.findViewById<View>(R.id.linear_py).performClick()
            chapter.findViewById<View>(R.id.text_submint).performClick()
            failureTold()
        }
    }

    @Test
    fun aReplyAfterThePageClosesOpensNothing() {
        // The book is uploaded through book()'s own OkHttpClient, outside the app.
        val id = book(signIn("13900000593", member = true), "第一章 开端\n很久以前。\n")
        val page = Robolectric.buildActivity(ParagraphByParagraph::class.java, Intent().putExtra("type", "1")
            .putExtra("book_id", id).putExtra("chapter_num", "1").putExtra("prompt", "很久以前。")).setup()
        until { page.get().findViewById<TextView>(R.id.text_bj).text.isNotEmpty() }
        page.get().findViewById<View>(R.id.text_submint).performClick()
        // The screen is destroyed right after submitting. runFor then lets the reply arrive, and
        // no text_ck dialog may open for a closed screen.
        page.pause().stop().destroy()
        runFor(500)
        assertTrue(dialogs().none { it.findViewById<View>(R.id.text_ck) != null })
    }

    @Test
    fun novelChaptersBecomeVideos() {
        val token = signIn("13900000057", member = true)
        val home = launch()
        home.findViewById<View>(R.id.imag_zb).performClick()
        val upload = next(home, UploadFile::class.java)
        upload.findViewById<View>(R.id.text_submint).performClick()
        // Submitting before any file is picked gives this toast. A .png is then refused with the
        // next one.
        until { ShadowToast.getTextOfLatestToast() == "请上传作品文件" }
        pick(upload, "content://docs/novel.png", "x")
        until { ShadowToast.getTextOfLatestToast() == "此类文档暂不支持转换" }
        pick(upload, "content://docs/novel.txt", "第一章 开端\n很久以前。\n第二章 后来\n他们走了。\n")
        until { post("getczlist", JSONObject().put("token", token).put("type", "1")).getJSONObject("data").getString("total") == "1" }
        runFor(200)
        upload.findViewById<View>(R.id.text_submint).performClick()
        val books = next(upload, EntireBookList::class.java)
        val chapters = books.findViewById<RecyclerView>(R.id.list_view)
        until { chapters.adapter?.itemCount == 2 }
        // Both chapters are listed, and the first has no video yet.
        assertEquals("视频待生成", laidOut(chapters).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_type).text)
        books.findViewById<View>(R.id.text_submint).performClick()
        val chapter = next(books, ParagraphByParagraph::class.java)
        // The chapter screen opens with the first chapter's text.
        assertEquals("很久以前。", chapter.findViewById<EditText>(R.id.edit_text).text.toString())
        until { chapter.findViewById<TextView>(R.id.text_bj).text.isNotEmpty() }
        chapter.findViewById<View>(R.id.text_submint).performClick()
        until { dialogs().any { it.findViewById<View>(R.id.text_ck) != null } }
        dialogs().last().findViewById<View>(R.id.text_ck).performClick()
        // Pressing text_ck finishes all three screens of the novel flow.
        assertTrue(upload.isFinishing && books.isFinishing && chapter.isFinishing)
        val works = worksTab(home, "1")
        assertEquals("共1个", works.findViewById<TextView>(R.id.text_total).text)
    }

    /**
     * relat_top must start an activity for result, or picker is null. The URI's content is
     * registered with the shadow resolver before RESULT_OK delivers it to the screen.
     */
    private fun pick(activity: Activity, uri: String, content: String) {
        activity.findViewById<View>(R.id.relat_top).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val u = Uri.parse(uri)
        shadowOf(activity.contentResolver).registerInputStream(u, ByteArrayInputStream(content.toByteArray()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(u))
    }

    @Test
    fun textIsSavedAsAFileForMembers() {
        val home = launch()
        home.findViewById<View>(R.id.linear_txt).performClick()
        val conversion = next(home, TextConversion::class.java)
        conversion.findViewById<View>(R.id.text_submint).performClick()
        // With no token stored, submitting sends the user to PasswordLogin.
        next(conversion, PasswordLogin::class.java)
        val token = signIn("13900000058")
        // as PasswordLogin does after signing in: HomeActivity loads the user and keeps ishy
        EventBus.getDefault().post(ISDLEventBus("1"))
        until { SpUtil.get("ishy", "") == "0" }
        conversion.findViewById<View>(R.id.text_submint).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入需要转换的文字" }
        conversion.findViewById<EditText>(R.id.edit_input).setText("第一行\n第二行")
        conversion.findViewById<View>(R.id.text_submint).performClick()
        // A non-member with text entered is sent to MemberActivity instead of getting a file.
        next(conversion, MemberActivity::class.java)
        stub.backend.user(token).viptype = "year"
        EventBus.getDefault().post(ISDLEventBus("1"))
        until { SpUtil.get("ishy", "") == "1" }
        conversion.findViewById<View>(R.id.text_submint).performClick()
        val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        // single requires exactly one .txt in Documents, holding the entered lines as typed.
        val saved = docs.listFiles()!!.single { it.name.endsWith(".txt") }
        assertEquals("第一行\n第二行", saved.readText())
        // The input is cleared once the file is saved.
        assertEquals("", conversion.findViewById<EditText>(R.id.edit_input).text.toString())
        home.findViewById<View>(R.id.linear_word).performClick()
        val word = next(home, TextConversion::class.java)
        word.findViewById<EditText>(R.id.edit_input).setText("1<2 & \"3\">2")
        word.findViewById<View>(R.id.text_submint).performClick()
        // linear_word opens the same screen, which saves an .html file with <, &, quotes and >
        // escaped.
        assertTrue(docs.listFiles()!!.single { it.name.endsWith(".html") }.readText().contains("1&lt;2 &amp; &quot;3&quot;&gt;2"))
    }
}
