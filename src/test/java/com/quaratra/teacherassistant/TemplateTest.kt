/*
 * Drives the template screens through Robolectric against the local HTTP server whose port
 * stub.port() gives: a single template opened from the home list, a three-episode collection, and
 * the teardown of the details player. Each test reaches its screen by clicking a home row, then
 * checks the next started activity, the player's current media URI and the counts shown on screen.
 * Through post it also checks the server's own record of likes and shares. Actions repeated inside
 * offline must leave the counts unchanged or go through failureTold. A screen closed before its
 * reply must be left with no player.
 */
package com.quaratra.teacherassistant

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph1
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.SameStyleCollection
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class TemplateTest : AppTest() {
    /**
     * Lays the list out first, because findViewHolderForAdapterPosition gives null for a row that
     * has no bound view, and the !! turns that null into a test failure.
     */
    private fun openRow(home: HomeActivity, position: Int) {
        val list = laidOut(home.findViewById(R.id.list_view))
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The URI of the item the player holds now; each !! fails the test when no player, item or
     * local configuration is attached.
     */
    private fun playing(player: StyledPlayerView) = player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun singleTemplateLikesSharesAndMakesTheSame() {
        val home = launch()
        val list = home.findViewById<RecyclerView>(R.id.list_view)
        // The first page holds 10 rows, and load-more must bring the count to 12, so this category
        // has a second page of 2.
        until { list.adapter?.itemCount == 10 }
        home.findViewById<SmartRefreshLayout>(R.id.fbrefresh).autoLoadMore()
        until { list.adapter!!.itemCount == 12 }
        openRow(home, 0)
        val details = next(home, SameStyleDetails::class.java)
        assertTrue(playing(details.findViewById(R.id.styledPlayerView)).endsWith("/media/sample.mp4"))
        val like = details.findViewById<ImageView>(R.id.imag_dz)
        // A like while signed out is refused with a toast, and PasswordLogin is the next screen
        // started.
        like.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先登录" }
        next(details, PasswordLogin::class.java)
        val token = signIn("13900000021")
        // A like that fails on the network must leave the unliked icon and the count of 12
        // untouched.
        offline {
            like.performClick()
            until { ShadowToast.getTextOfLatestToast() == NetConst.NETFAIL }
        }
        assertEquals(R.mipmap.ico_bswdz, shadowOf(like.drawable).createdFromResId)
        assertEquals("12", details.findViewById<TextView>(R.id.text_dz).text)
        // Back online, one click likes the template: the icon changes and 12 becomes 13.
        like.performClick()
        assertEquals(R.mipmap.ico_xqydz, shadowOf(like.drawable).createdFromResId)
        assertEquals("13", details.findViewById<TextView>(R.id.text_dz).text)
        // The home list is back to a single page of 10 rows, and its row 0 shows the liked icon,
        // so the like reached the home list as well.
        until { list.adapter!!.itemCount == 10 }
        laidOut(list)
        assertEquals(R.mipmap.ico_ydz, shadowOf(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imagdz).drawable).createdFromResId)
        // A second click unlikes, so 13 returns to 12.
        like.performClick()
        assertEquals("12", details.findViewById<TextView>(R.id.text_dz).text)
        details.findViewById<View>(R.id.imag_fx).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).nextStartedActivity.action)
        assertEquals("4", details.findViewById<TextView>(R.id.text_fx).text)
        // Backend.likeOrShare adds one to sharenum per share, so the server's home data must also
        // reach 4.
        until { post("homedatamb", JSONObject().put("token", token).put("category_name", "热门推荐")).toString().contains("\"sharenum\":\"4\"") }
        details.findViewById<View>(R.id.text_bc).performClick()
        val make = next(details, ParagraphByParagraph1::class.java)
        // The make-the-same button opens ParagraphByParagraph1 with type 3, the template's
        // category and its prompt.
        assertEquals("3", make.intent.getStringExtra("type"))
        assertEquals("热门推荐", make.intent.getStringExtra("category_name"))
        assertTrue(make.intent.getStringExtra("prompt")!!.startsWith("那一夜雨下得很大"))
    }

    @Test
    fun collectionPlaysItsEpisodes() {
        val token = signIn("13900000022")
        val home = launch()
        val list = home.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 10 }
        // Row 3 of the home list is a collection, so it opens SameStyleCollection rather than the
        // details screen.
        openRow(home, 3)
        val collection = next(home, SameStyleCollection::class.java)
        val player = collection.findViewById<StyledPlayerView>(R.id.styledPlayerView)
        until { collection.findViewById<TextView>(R.id.text_number).text == "共3集" }
        assertTrue(playing(player).endsWith("/media/sample.mp4"))
        collection.findViewById<View>(R.id.relative_hj).performClick()
        val episodes = laidOut(dialogs().last().findViewById(R.id.list_view))
        assertEquals(3, episodes.adapter!!.itemCount)
        // Picking the second episode in the dialog switches the player, the title and the like
        // count to that episode.
        episodes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linear_item).performClick()
        assertTrue(playing(player).endsWith("/media/sample_wm.mp4"))
        assertEquals("第二集 抉择", collection.findViewById<TextView>(R.id.text_zjtitle).text)
        assertEquals("4", collection.findViewById<TextView>(R.id.text_dz).text)
        collection.findViewById<View>(R.id.imag_dz).performClick()
        // The collection with id 4 lists its episodes through jtkhj, and Backend.likeOrShare adds
        // one like per user, so the picked episode goes from 4 to 5.
        until { post("jtkhj", JSONObject().put("token", token).put("id", "4")).toString().contains("\"zannum\":\"5\"") }
        collection.findViewById<View>(R.id.text_bc).performClick()
        assertTrue(next(collection, ParagraphByParagraph1::class.java).intent.getStringExtra("prompt")!!.startsWith("这一次"))
        offline {
            // Rebuilt from the same intent with no network, the screen must report the failure
            // instead of failing on an empty reply.
            Robolectric.buildActivity(SameStyleCollection::class.java, collection.intent).setup()
            failureTold()
        }
        // closed before its collection came: no player is made for it
        val closed = closedBeforeItsReply(SameStyleCollection::class.java, collection.intent)
        assertNull(closed.findViewById<StyledPlayerView>(R.id.styledPlayerView).player)
    }

    @Test
    fun detailsPlayerStopsWithItsScreen() {
        val url = "http://localhost:${stub.port()}/media/sample.mp4"
        val extras = mapOf("url" to url, "is_liked" to "0", "zannum" to "1", "sharenum" to "0", "hotnum" to "1", "title" to "雨夜", "prompt" to "雨夜")
        // Built straight from intent extras, so playback starts without any list request.
        val details = Robolectric.buildActivity(SameStyleDetails::class.java, Intent().apply { extras.forEach { putExtra(it.key, it.value) } }).setup()
        runFor(1000)
        // After a second of playback, the screen is taken through pause, stop and destroy in
        // order.
        details.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Robolectric reports Duration.ZERO here only when no task is queued on the main looper.
        // After 5 idle seconds, nothing left by the player may still be rescheduling itself.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
