/*
 * Exercises the works tab of HomeActivity and the screens it opens against the local server,
 * creating works and books directly through post before the UI loads them. The system property
 * stub.step.ms is set around each yjsc post to pick how long that work's generation steps are. One
 * test can therefore hold works that are finished, still generating or never started, and the
 * property goes back to 100 afterwards. The tests check list counts and paging, status icons by
 * drawable resource, deletion in manage mode, playback, sharing and saving, and the member gate.
 * They also check screens rebuilt from an intent with no network or closed before their reply.
 */
package com.quaratra.teacherassistant

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MeagessList
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.ShortVideoActivity
import com.quaratra.teacherassistant.ui.activity.VideoCollectionofWorks
import com.quaratra.teacherassistant.ui.activity.WorkLibraryDetails
import com.quaratra.teacherassistant.ui.fragment.MemberFragment
import com.quaratra.teacherassistant.ui.fragment.WorkFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WorkTest : AppTest() {
    /** A work made at the stand-in, its generation steps stepMs long. */
    private fun work(token: String, prompt: String, stepMs: Long = 1): String {
        // Backend.generate stores VideoGeneration.step() in each work when it is created, so the
        // property only has to hold during this post. The finally block puts back 100 even when
        // the post throws.
        System.setProperty("stub.step.ms", stepMs.toString())
        try {
            // The value returned is the task id, since Backend.generate answers with the work's
            // taskid under the key id.
            return post("yjsc", JSONObject().put("token", token).put("prompt", prompt).put("voicename", "温柔女声").put("bgav", ""))
                .getJSONObject("data").getString("id")
        } finally {
            System.setProperty("stub.step.ms", "100")
        }
    }

    private fun worksTab(home: HomeActivity): View {
        // Clicking linear_effects shows WorkFragment, and first throws NoSuchElementException if
        // the fragment manager holds no WorkFragment.
        home.findViewById<View>(R.id.linear_effects).performClick()
        return home.supportFragmentManager.fragments.first { it is WorkFragment }.requireView()
    }

    /**
     * The resource the drawable was created from, as Robolectric recorded it, so icons are
     * compared by resource id.
     */
    private fun icon(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun worksListShowsEachStatus() {
        val signedOut = worksTab(launch())
        // Signed out, the empty placeholder linear_zwsj is visible.
        assertEquals(View.VISIBLE, signedOut.findViewById<View>(R.id.linear_zwsj).visibility)
        signedOut.findViewById<View>(R.id.text_dl).performClick()
        val token = signIn("13900000061", member = true)
        // Ten quick works, then one more, then one whose 60 s step keeps it generating, for 12 in
        // all, with the last one the newest.
        for (i in 1..10) work(token, "第${i + 1}个故事")
        work(token, "这是第一名的故事")
        work(token, "正在做的故事", 60000)
        val home = launch()
        val works = worksTab(home)
        val list = works.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 10 }
        // The list shows the first page of 10, while the total counts all 12.
        assertEquals("共12个", works.findViewById<TextView>(R.id.text_total).text)
        laidOut(list)
        // Backend.workList walks its works newest first. Row 0 is therefore the 60 s work, still
        // generating, and row 1 is the one made just before it.
        assertEquals(R.mipmap.ico_shengchengzhong, icon(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.imag_back))
        assertEquals(R.mipmap.ico_jzmrt, icon(list.findViewHolderForAdapterPosition(1)!!.itemView, R.id.imag_back))
        // Load-more must add the last two rows as one insertion at position 10, not reload the
        // whole list.
        val inserted = inserts(list)
        works.findViewById<SmartRefreshLayout>(R.id.fbrefresh).autoLoadMore()
        until { list.adapter!!.itemCount == 12 }
        assertEquals(listOf(10), inserted)
        // Two books of one chapter each are made. Only the second has its chapter started, with
        // 2000 ms steps, and 2200 ms pass before the books tab opens.
        book(token, "第一章 起\n开始。")
        val started = book(token, "第一章 起\n开始。")
        System.setProperty("stub.step.ms", "2000")
        post("yjsc", JSONObject().put("token", token).put("book_id", started).put("chapter_num", "1").put("prompt", "开始。"))
        System.setProperty("stub.step.ms", "100")
        Thread.sleep(2200)
        works.findViewById<View>(R.id.text_zb).performClick()
        val books = works.findViewById<RecyclerView>(R.id.list_view1)
        until { books.adapter?.itemCount == 2 }
        laidOut(books)
        // Books are also listed newest first. Row 0 is the started book, with 0 of 1 chapters
        // counted as done, and row 1 is the untouched book.
        assertEquals(R.mipmap.ico_ytscz, icon(books.findViewHolderForAdapterPosition(0)!!.itemView, R.id.imag_tb))
        assertEquals(R.mipmap.ico_daishengcheng, icon(books.findViewHolderForAdapterPosition(1)!!.itemView, R.id.imag_tb))
        assertEquals("章节 0/1", books.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_zjtitle).text)
    }

    @Test
    fun managedWorksAreDeleted() {
        val token = signIn("13900000062", member = true)
        for (i in 1..3) work(token, "故事$i")
        val works = worksTab(launch())
        val list = works.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 3 }
        // Manage mode shows relative_yc, and a click on a row then selects it for deletion.
        works.findViewById<View>(R.id.linear_gl).performClick()
        assertEquals(View.VISIBLE, works.findViewById<View>(R.id.relative_yc).visibility)
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        works.findViewById<View>(R.id.text_delect).performClick()
        dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
        until { list.adapter?.itemCount == 2 }
        // Deleting ends manage mode, which hides relative_yc again.
        assertEquals(View.GONE, works.findViewById<View>(R.id.relative_yc).visibility)
        book(token, "第一章 起\n开始。")
        works.findViewById<View>(R.id.linear_gl).performClick()
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A video row was selected before the switch to the books tab. The server total of 2
        // checked afterwards shows that the delete there removed only the book.
        works.findViewById<View>(R.id.text_zb).performClick()
        val books = works.findViewById<RecyclerView>(R.id.list_view1)
        until { books.adapter?.itemCount == 1 }
        laidOut(books).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_back).performClick()
        works.findViewById<View>(R.id.text_delect).performClick()
        dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
        until { works.findViewById<View>(R.id.linear_zwsj).visibility == View.VISIBLE }
        // getczlist without a type defaults to type 0, the single videos.
        assertEquals("2", post("getczlist", JSONObject().put("token", token)).getJSONObject("data").getString("total"))
        val shown = list.adapter
        works.findViewById<View>(R.id.text_wz).performClick()
        // Switching back to the works tab puts in a new adapter, which marks that the list has
        // reloaded.
        until { list.adapter !== shown }
        works.findViewById<View>(R.id.linear_gl).performClick()
        // Selecting all and then deleting must empty both the screen and the server, whose total
        // becomes 0.
        works.findViewById<View>(R.id.linear_all).performClick()
        works.findViewById<View>(R.id.text_delect).performClick()
        dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
        until { works.findViewById<View>(R.id.linear_zwsj).visibility == View.VISIBLE }
        assertEquals("0", post("getczlist", JSONObject().put("token", token)).getJSONObject("data").getString("total"))
    }

    @Test
    fun finishedWorkPlaysSharesAndSaves() {
        val token = signIn("13900000063")
        // Backend.generate refuses users on the common plan. The plan is raised only for this post
        // and then put back, which leaves a finished work owned by a non-member.
        stub.backend.user(token).viptype = "month"
        work(token, "一个完成的故事")
        stub.backend.user(token).viptype = "common"
        val home = launch()
        val list = worksTab(home).findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 1 }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val work = next(home, WorkLibraryDetails::class.java)
        val player = work.findViewById<StyledPlayerView>(R.id.styledPlayerView).player!!
        // The finished work plays the file sample_wm.mp4 for this user on the common plan.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/sample_wm.mp4"))
        work.findViewById<View>(R.id.imag_fx).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(work).nextStartedActivity.action)
        work.findViewById<View>(R.id.text_bc).performClick()
        until { ShadowToast.getTextOfLatestToast() == "视频已下载到相册！" }
        // For a non-member, the vip button is refused with a toast, and MemberActivity is the next
        // screen started.
        work.findViewById<View>(R.id.imag_vip).performClick()
        until { ShadowToast.getTextOfLatestToast() == "该功能只对会员公开，请充值会员" }
        next(work, MemberActivity::class.java)
    }

    @Test
    fun bookPlaysItsChaptersAndMakesTheNext() {
        val token = signIn("13900000064", member = true)
        // The text has three lines that match HEADING, so addBook gives chapters 1 to 3. After
        // trimming, the third chapter's text is 再后来。
        val bookId = book(token, "第一章 起\n开始。\n第二章 承\n后来。\n第三章 转\n再后来。")
        // Chapter 1 is started first, and chapter 2 is started with a 60 s step. After 500 ms,
        // chapter 2 is still generating and chapter 3 has never been started.
        post("yjsc", JSONObject().put("token", token).put("book_id", bookId).put("chapter_num", "1").put("prompt", "开始。"))
        System.setProperty("stub.step.ms", "60000")
        post("yjsc", JSONObject().put("token", token).put("book_id", bookId).put("chapter_num", "2").put("prompt", "后来。"))
        System.setProperty("stub.step.ms", "100")
        Thread.sleep(500)
        val home = launch()
        val works = worksTab(home)
        works.findViewById<View>(R.id.text_zb).performClick()
        val books = works.findViewById<RecyclerView>(R.id.list_view1)
        until { books.adapter?.itemCount == 1 }
        laidOut(books).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_back).performClick()
        val player = next(home, VideoCollectionofWorks::class.java)
        // The 共3集 label counts all three chapters, including the chapter that has never been
        // started.
        until { player.findViewById<TextView>(R.id.text_number).text == "共3集" }
        assertTrue(player.findViewById<StyledPlayerView>(R.id.styledPlayerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/sample_wm.mp4"))
        player.findViewById<View>(R.id.relative_hj).performClick()
        val episodes = laidOut(dialogs().last().findViewById(R.id.list_view))
        episodes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linear_item).performClick()
        // Chapter 2 is still generating, so picking it gives a toast instead of playing it.
        until { ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("生成") }
        episodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_item).performClick()
        assertEquals("第一章 起", player.findViewById<TextView>(R.id.text_zjtitle).text)
        player.findViewById<View>(R.id.imag_gq).performClick()
        until { ShadowToast.getTextOfLatestToast() == "视频已下载到相册！" }
        player.findViewById<View>(R.id.text_sc).performClick()
        // Backend jxxyj answers with the first chapter that was never started. The next one to
        // make is therefore chapter 3, with its text as the prompt.
        val next = next(player, ParagraphByParagraph::class.java)
        assertEquals("3", next.intent.getStringExtra("chapter_num"))
        assertEquals("再后来。", next.intent.getStringExtra("prompt"))
        offline {
            // With no network, both the episode button and the make-next button must report the
            // failure instead of acting on a list that never came.
            val again = Robolectric.buildActivity(VideoCollectionofWorks::class.java, player.intent).setup().get()
            failureTold()
            again.findViewById<View>(R.id.relative_hj).performClick()
            again.findViewById<View>(R.id.text_sc).performClick()
            failureTold()
        }
        // closed before its list came: no player is made for it
        val closed = closedBeforeItsReply(VideoCollectionofWorks::class.java, player.intent)
        assertNull(closed.findViewById<StyledPlayerView>(R.id.styledPlayerView).player)
    }

    @Test
    fun screensFromOtherVersionsRunFromTheirIntents() {
        // Started with no intent extras and no sign-in, this screen shows five videos.
        val feed = Robolectric.buildActivity(ShortVideoActivity::class.java).setup().get()
        val videos = feed.findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(videos)
        assertEquals(5, videos.adapter!!.itemCount)
        val first = videos.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(first.findViewById<StyledPlayerView>(R.id.player_view).player)
        // Like and collect toggle the selected state of their views.
        first.findViewById<View>(R.id.iv_like).performClick()
        assertTrue(first.findViewById<View>(R.id.iv_like).isSelected)
        first.findViewById<View>(R.id.iv_collect).performClick()
        assertTrue(first.findViewById<View>(R.id.iv_collect).isSelected)
        // watched 5 s into the first video, then swiped on to the fourth: it starts at 0
        val swiped = Robolectric.buildActivity(ShortVideoActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        fun player(position: Int) = swiped.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<StyledPlayerView>(R.id.player_view).player!!
        player(0).seekTo(5000)
        // The two scrolls add up to three list heights, and runFor gives playback time after each
        // one.
        for (dy in listOf(swiped.height * 5 / 2, swiped.height / 2)) {
            swiped.scrollBy(0, dy)
            runFor(100)
        }
        assertEquals(0L, player(3).currentPosition)
        // The message list fills 10 rows without any token.
        val lines = Robolectric.buildActivity(MeagessList::class.java).setup().get().findViewById<RecyclerView>(R.id.list_view)
        assertEquals(10, lines.adapter!!.itemCount)
        val token = signIn("13900000065")
        // MemberFragment is hosted in a bare FragmentActivity whose content is a FrameLayout given
        // the fl_content id. commitNow attaches the fragment synchronously, so requireView works
        // at once.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.fl_content })
        val fragment = MemberFragment().newInstance(null)
        host.supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment).commitNow()
        val promo = fragment.requireView().findViewById<StyledPlayerView>(R.id.styledPlayerView).player!!
        // The promo player must leave idle and buffering or report an error, and the next line
        // requires that no error came.
        until { promo.playerError != null || promo.playbackState != Player.STATE_IDLE && promo.playbackState != Player.STATE_BUFFERING }
        assertNull(promo.playerError)
        val plans = fragment.requireView().findViewById<RecyclerView>(R.id.list_view)
        until { plans.adapter?.itemCount == 3 }
        fragment.requireView().findViewById<View>(R.id.linear_gx).performClick()
        fragment.requireView().findViewById<View>(R.id.text_submint).performClick()
        // Submitting creates an order for this user. Backend.pay accepts only chargetype 1 or 3,
        // and this flow must send 3.
        until { orders(token).isNotEmpty() }
        assertEquals("3", orders(token).last().chargetype)
        ShadowToast.reset()
    }
}
