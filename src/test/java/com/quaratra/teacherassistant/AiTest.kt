package com.quaratra.teacherassistant

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.AiHistory
import com.quaratra.teacherassistant.ui.activity.GenerateDetails
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.Utilities
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AiTest : AppTest() {
    /**
     * Clicks the home entry with that id and returns the Utilities screen it starts; next fails if
     * another activity starts.
     */
    private fun tool(home: HomeActivity, id: Int): Utilities {
        home.findViewById<View>(id).performClick()
        return next(home, Utilities::class.java)
    }

    private fun record(token: String, type: String, text: String) =
        post("getai", JSONObject().put("token", token).put("template_type", type).put("xsnr", text)).getString("taskid")

    @Test
    fun toolChecksThenShowsItsResult() {
        val home = launch()
        val tool = tool(home, R.id.linear_wdys)
        assertEquals("文段压缩", tool.findViewById<TextView>(R.id.text_title).text)
        // Not signed in yet, so generating opens PasswordLogin instead of checking the input.
        tool.findViewById<View>(R.id.text_sc).performClick()
        next(tool, PasswordLogin::class.java)
        val token = signIn("13900000071")
        tool.findViewById<View>(R.id.text_sc).performClick()
        // Empty input is refused by toast before membership is checked.
        until { ShadowToast.getTextOfLatestToast() == "请输入内容" }
        tool.findViewById<EditText>(R.id.edit_cpname).setText("第一句话。第二句话很长很长。第三句。")
        tool.findViewById<View>(R.id.text_sc).performClick()
        until { ShadowToast.getTextOfLatestToast() == "开通会员后才能使用AI工具" }
        next(tool, MemberActivity::class.java)
        stub.backend.user(token).viptype = "month"
        tool.findViewById<EditText>(R.id.edit_zs).setText("12")
        val chips = laidOut(tool.findViewById(R.id.list_view))
        // Picks the third chip; the details line checked below expects it to be 详细.
        chips.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.text_name).performClick()
        tool.findViewById<View>(R.id.text_sc).performClick()
        val details = next(tool, GenerateDetails::class.java)
        until { details.findViewById<TextView>(R.id.text_context).text.isNotEmpty() }
        // With 12 as the limit, shorten keeps whole sentences: 第一句话。 is 5 characters, and adding
        // the 9-character second sentence would make 14, so only the first remains.
        assertEquals("第一句话。", details.findViewById<TextView>(R.id.text_context).text.toString())
        assertEquals("文段压缩", details.findViewById<TextView>(R.id.text_name).text)
        assertEquals("详细 12字", details.findViewById<TextView>(R.id.text_type).text)
    }

    @Test
    fun historyListsAndDeletesRecords() {
        val token = signIn("13900000072", member = true)
        // Eleven records, one more than the ten rows of the first page, leave exactly one row for
        // load-more.
        for (i in 1..11) record(token, "weijci", "第${i}条文案绝对好")
        val tool = tool(launch(), R.id.linear_wjc)
        tool.findViewById<View>(R.id.linear_jili).performClick()
        val history = next(tool, AiHistory::class.java)
        val list = history.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 10 }
        val refresh = history.findViewById<SmartRefreshLayout>(R.id.fbrefresh)
        // The failed load-more inserts nothing; the retry inserts the missing row at position 10.
        assertEquals(listOf(10), loadMoreAfterAFailure(refresh, list, 11))
        val first = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView
        // Every seeded text contains 绝对, so any row shows that word as found.
        assertEquals("检测到违禁词：绝对。", first.findViewById<TextView>(R.id.text_name).text)
        first.findViewById<ImageView>(R.id.imag_delect).performClick()
        // A delete confirmed while offline must report the failure; the same row is deleted again
        // afterwards.
        offline {
            dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
            failureTold()
        }
        first.findViewById<ImageView>(R.id.imag_delect).performClick()
        dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
        // The 11 rows less the deleted one leave 10.
        until { list.adapter!!.itemCount == 10 }
        assertEquals("10", post("scjl", JSONObject().put("token", token).put("template_type", "weijci").put("pagesize", "100")).getJSONObject("data").getJSONArray("list").length().toString())
        // The weijci records don't show in another tool's history, which ends on its empty view.
        val other = tool(launch(), R.id.linear_bwgb)
        other.findViewById<View>(R.id.linear_jili).performClick()
        val empty = next(other, AiHistory::class.java)
        until { empty.findViewById<View>(R.id.linear_zwsj).visibility == View.VISIBLE }
    }

    @Test
    fun recordShowsAndCopiesItsResult() {
        val token = signIn("13900000073", member = true)
        record(token, "bwgb", "他非常高兴地说：我回来了。")
        val tool = tool(launch(), R.id.linear_bwgb)
        tool.findViewById<View>(R.id.linear_jili).performClick()
        val history = next(tool, AiHistory::class.java)
        val list = history.findViewById<RecyclerView>(R.id.list_view)
        until { list.adapter?.itemCount == 1 }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_item).performClick()
        val details = next(history, GenerateDetails::class.java)
        until { details.findViewById<TextView>(R.id.text_context).text.isNotEmpty() }
        assertEquals("他十分欣喜地道：我归来了。", details.findViewById<TextView>(R.id.text_context).text.toString())
        assertEquals("爆文改编", details.findViewById<TextView>(R.id.text_name).text)
        // Copying puts the shown result on the system clipboard as its first item.
        details.findViewById<View>(R.id.linear_cope).performClick()
        val clip = details.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("他十分欣喜地道：我归来了。", clip.getItemAt(0).text.toString())
    }
}
