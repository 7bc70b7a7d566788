/*
 * Drives HomeActivity under Robolectric and checks its home screen: the auto-turning banner pager
 * and its indicator dots, the category tabs with the template grid and its paging, the shortcut
 * buttons, and the unread-message marker. Each test launches the activity and clicks views found
 * by id. It then waits for the state the screen should reach and checks which activity was started
 * next, and with which extras. signIn is called just before the steps that need a user. Steps
 * wrapped in offline or answered get failing replies, so the error paths are covered too.
 */
package com.quaratra.teacherassistant

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.MessageDetails
import com.quaratra.teacherassistant.ui.activity.MessageList
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph1
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.TextConversion
import com.quaratra.teacherassistant.ui.activity.UploadFile
import com.quaratra.teacherassistant.ui.activity.Utilities
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {
    /**
     * Returns a plain View so each caller casts it to the widget it expects; a wrong id or type
     * fails the test with a ClassCastException.
     */
    private fun HomeActivity.view(id: Int): View = findViewById(id)

    /**
     * Gives the resource id of the drawable set on the i-th ImageView of the indicator row;
     * comparing it with R.drawable.indicator_selected tells which dot is highlighted.
     */
    private fun dot(home: HomeActivity, i: Int) =
        shadowOf(((home.view(R.id.indicator_container) as LinearLayout).getChildAt(i) as ImageView).drawable).createdFromResId

    /**
     * ViewPager2 keeps its pages in a RecyclerView as child 0, so the holder at currentItem is the
     * banner on screen; the !! fails the test if that page has no holder yet.
     */
    private fun tapBanner(home: HomeActivity) {
        val pager = home.view(R.id.viewPager2) as ViewPager2
        val list = pager.getChildAt(0) as RecyclerView
        list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
    }

    @Test
    fun bannersTurnAndOpenTheirPages() {
        val home = launch()
        val pager = home.view(R.id.viewPager2) as ViewPager2
        assertEquals(2000, pager.adapter!!.itemCount)
        // Before any time passes, the first dot is the selected one.
        assertEquals(R.drawable.indicator_selected, dot(home, 0))
        // After 3200 ms the pager has moved exactly one page, from 0 to 1, and the highlight
        // follows to the second dot.
        runFor(3200)
        assertEquals(1, pager.currentItem)
        assertEquals(R.drawable.indicator_selected, dot(home, 1))
        // When signed out, a banner tap shows the 请先登录 toast and opens PasswordLogin instead of
        // the banner's target.
        tapBanner(home)
        until { ShadowToast.getTextOfLatestToast() == "请先登录" }
        next(home, PasswordLogin::class.java)
        signIn("13900000011")
        // After sign-in, the same banner (item 1) opens MessageDetails with id "9", and its title
        // 新手教程 is then loaded.
        tapBanner(home)
        val details = next(home, MessageDetails::class.java)
        assertEquals("9", details.intent.getStringExtra("id"))
        until { details.findViewById<TextView>(R.id.text_ztitle).text == "新手教程" }
        // Another 3200 ms moves to the next banner, and that banner opens MemberActivity instead,
        // so each banner carries its own target.
        runFor(3200)
        tapBanner(home)
        next(home, MemberActivity::class.java)
    }

    @Test
    fun categoriesFillTheTemplateGrid() {
        val home = launch()
        val tabs = home.view(R.id.tablayout) as TabLayout
        val list = home.view(R.id.list_view) as RecyclerView
        // Both the five tabs and the first page of ten templates must be present before paging is
        // checked.
        until { tabs.tabCount == 5 && list.adapter?.itemCount == 10 }
        assertEquals("热门推荐", tabs.getTabAt(0)!!.text)
        val refresh = home.view(R.id.fbrefresh) as SmartRefreshLayout
        // 12 is the item count the grid should reach once more items load; rows 0 and 11, the
        // first and last of them, are read below.
        assertEquals(listOf(10), loadMoreAfterAFailure(refresh, list, 12))
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
        // laid out first.
        laidOut(list)
        assertEquals("雨夜里的等待", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_name).text)
        assertEquals("山里的孩子", list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<TextView>(R.id.text_name).text)
        // Selecting tab 1 reloads the grid with that category's 2 templates.
        tabs.getTabAt(1)!!.select()
        until { list.adapter!!.itemCount == 2 }
        // Tab 4 has no templates: the empty view linear_zwsj shows, and the refresh layout holding
        // the grid is hidden.
        tabs.getTabAt(4)!!.select()
        until { home.view(R.id.linear_zwsj).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.view(R.id.fbrefresh).visibility)
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        val home = launch()
        // All four shortcuts open the same Utilities screen; only the template_type extra tells
        // them apart.
        val tools = mapOf(R.id.linear_wdys to "twwdys", R.id.linear_wzfd to "twwzfd", R.id.linear_wjc to "weijci", R.id.linear_bwgb to "bwgb")
        for ((id, type) in tools) {
            home.view(id).performClick()
            assertEquals(type, next(home, Utilities::class.java).intent.getStringExtra("template_type"))
        }
        // Text and Word conversion share TextConversion and are told apart by type "1" and "2".
        home.view(R.id.linear_txt).performClick()
        assertEquals("1", next(home, TextConversion::class.java).intent.getStringExtra("type"))
        home.view(R.id.linear_word).performClick()
        assertEquals("2", next(home, TextConversion::class.java).intent.getStringExtra("type"))
        home.view(R.id.imag_zb).performClick()
        next(home, UploadFile::class.java)
        home.view(R.id.imag_dlcp).performClick()
        assertEquals("0", next(home, ParagraphByParagraph1::class.java).intent.getStringExtra("type"))
        // The VIP image and the gif image both lead to MemberActivity.
        home.view(R.id.imag_vip).performClick()
        next(home, MemberActivity::class.java)
        home.view(R.id.imag_gif).performClick()
        next(home, MemberActivity::class.java)
    }

    @Test
    fun messagesAreMarkedReadWhenOpened() {
        // The user is signed in first, so the new-message check runs on every HomeActivity start
        // below.
        signIn("13900000012")
        offline {
            // the categories and the new-message check both fail, and say so
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            until { ShadowToast.shownToastCount() == 2 }
            failureTold()
        }
        val controller = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // text_hd is the unread marker; it shows once the check finds new messages.
        until { home.view(R.id.text_hd).visibility == View.VISIBLE }
        home.view(R.id.relat_meagess).performClick()
        val messages = next(home, MessageList::class.java)
        val list = messages.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 10 }
        val refresh = messages.findViewById<SmartRefreshLayout>(R.id.fbrefresh)
        // Here 11 is the count the message list should reach after loading more.
        assertEquals(listOf(10), loadMoreAfterAFailure(refresh, list, 11))
        // Pausing and resuming home runs the message check again; after the list has been opened,
        // the marker is expected to hide.
        controller.pause().resume()
        until { home.view(R.id.text_hd).visibility == View.GONE }
        laidOut(list)
        // The click goes to linear_item inside the row, not to the row view itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_item).performClick()
        val details = next(messages, MessageDetails::class.java)
        until { details.findViewById<TextView>(R.id.text_ztitle).text == "服务升级公告" }
        // The message body is loaded as HTML data, not as a URL, so the shadow's
        // lastLoadDataWithBaseURL holds it.
        assertTrue(shadowOf(details.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data.contains("生成速度全面提升"))
        // The same details intent is reopened, first with no network and then with a 502 HTML page
        // as the reply; both must end in a reported failure.
        offline {
            Robolectric.buildActivity(MessageDetails::class.java, details.intent).setup()
            failureTold()
        }
        answered("<html>502 Bad Gateway</html>") {
            Robolectric.buildActivity(MessageDetails::class.java, details.intent).setup()
            failureTold()
        }
    }
}
