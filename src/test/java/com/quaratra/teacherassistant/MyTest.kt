/*
 * Covers the My tab, MyFragment inside HomeActivity, and the screens it opens: profile editing,
 * feedback, settings with cache cleaning, About with the update check, and membership. myTab
 * switches to the tab and returns the fragment's view. Later checks keep reading that same view
 * after the activity is paused and resumed, which is when the tab shows the reloaded user. The
 * test writes to stub.backend to steer the screens (viptype, version). It also reads stub.backend
 * to verify what the app sent (area, sex, cover, feedback). pickImage answers the picker an
 * activity starts, so the image upload paths run without a gallery.
 */
package com.quaratra.teacherassistant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.AboutUs
import com.quaratra.teacherassistant.ui.activity.DeleteAccount
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.PersonalInformation
import com.quaratra.teacherassistant.ui.activity.ReportSuggestions
import com.quaratra.teacherassistant.ui.activity.SetFocus
import com.quaratra.teacherassistant.ui.activity.WebViewActivity
import com.quaratra.teacherassistant.ui.fragment.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

class MyTest : AppTest() {
    /**
     * Clicks the tab, then takes the MyFragment instance from the fragment manager; first throws
     * if none is added.
     */
    private fun myTab(home: HomeActivity): View {
        home.findViewById<View>(R.id.linear_my).performClick()
        return home.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    /**
     * Returns the text as a String, so it compares with String literals rather than CharSequence.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Answers the picker the activity started with a picked image. */
    private fun pickImage(activity: Activity) {
        // The shadow content resolver is given three bytes for this URI, so the activity can open
        // the picked image as a stream.
        val uri = Uri.parse("content://media/external/images/1")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // Pops the next activity started for a result; the assertion fails unless it is an
        // ACTION_GET_CONTENT picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivers RESULT_OK with the URI as data, matched to the pending request through the
        // picker's own intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun headerShowsTheUserAndTheMembership() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val my = myTab(controller.get())
        // When signed out, the name reads 点击登录, and tapping the header opens sign-in.
        assertEquals("点击登录", text(my, R.id.text_name))
        my.findViewById<View>(R.id.linear_zl).performClick()
        next(controller.get(), PasswordLogin::class.java)
        val token = signIn("13900000031")
        // Resuming reloads the user; the expected name 用户0031 ends with the last four digits of
        // the phone 13900000031.
        controller.pause().resume()
        until { text(my, R.id.text_name) == "用户0031" }
        assertEquals("ID:" + stub.backend.user(token).bid, text(my, R.id.text_id))
        assertEquals("剩余积分:100", text(my, R.id.text_jf))
        // linear_yc is shown while the user is a common member and hidden once viptype is month.
        assertEquals(View.VISIBLE, my.findViewById<View>(R.id.linear_yc).visibility)
        // Changing viptype on the backend, then resuming, makes the tab show the monthly label
        // 月度会员.
        stub.backend.user(token).viptype = "month"
        controller.pause().resume()
        until { text(my, R.id.text_type) == "月度会员" }
        assertEquals(View.GONE, my.findViewById<View>(R.id.linear_yc).visibility)
    }

    @Test
    fun entriesNeedSignInAndOpenTheirScreens() {
        val home = launch()
        val my = myTab(home)
        // When signed out, the feedback entry shows the sign-in toast and opens PasswordLogin.
        my.findViewById<View>(R.id.linear_jbfk).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先登录" }
        next(home, PasswordLogin::class.java)
        signIn("13900000032")
        offline {
            // the profile didn't load: its entries wait for it
            val mine = myTab(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
            // The two taps come 200 ms after start, with no profile loaded; no assertion follows
            // them.
            runFor(200)
            mine.findViewById<View>(R.id.linear_zl).performClick()
            mine.findViewById<View>(R.id.linear_grzl).performClick()
        }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val signed = myTab(controller.get())
        until { text(signed, R.id.text_name) == "用户0032" }
        val screens = listOf(R.id.linear_grzl to PersonalInformation::class.java, R.id.linear_jbfk to ReportSuggestions::class.java,
            R.id.linear_shezhi to SetFocus::class.java, R.id.linear_ysxy to WebViewActivity::class.java,
            R.id.linear_yhxy to WebViewActivity::class.java, R.id.imag_type to MemberActivity::class.java,
            R.id.relative_vip to MemberActivity::class.java, R.id.linear_hycz to MemberActivity::class.java)
        // nextStartedActivity removes each intent it returns, so every click is compared with
        // exactly the screen that click started.
        for ((id, screen) in screens) {
            signed.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        }
        // Customer service starts no activity, so the queue is empty afterwards.
        signed.findViewById<View>(R.id.linear_lxkf).performClick()
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun profileChangesAreSavedAndShown() {
        val token = signIn("13900000033")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val my = myTab(controller.get())
        until { text(my, R.id.text_name) == "用户0033" }
        my.findViewById<View>(R.id.linear_grzl).performClick()
        val profile = next(controller.get(), PersonalInformation::class.java)
        profile.findViewById<View>(R.id.linear_niname).performClick()
        // The nickname dialog is the last one shown; the new name appears on the My tab that stays
        // open underneath.
        dialogs().last().findViewById<EditText>(R.id.edit_name).setText("小明")
        dialogs().last().findViewById<View>(R.id.text_ok).performClick()
        until { text(my, R.id.text_name) == "小明" }
        profile.findViewById<View>(R.id.linear_sex).performClick()
        // Picker value 1 is saved and shown as 女.
        dialogs().last().findViewById<NumberPicker>(R.id.picker).value = 1
        dialogs().last().findViewById<View>(R.id.text_ok).performClick()
        until { text(profile.window.decorView, R.id.text_sex) == "女" }
        profile.findViewById<View>(R.id.linear_city).performClick()
        val city = dialogs().last()
        val provinces = city.findViewById<RecyclerView>(R.id.list_view).let { laidOut(it) }
        // Province row 19 must lead to 广东省, whose cities fill list_viewcity, because the saved
        // area is expected to be 广东省 深圳市.
        provinces.findViewHolderForAdapterPosition(19)!!.itemView.findViewById<View>(R.id.text_name).performClick()
        val cities = city.findViewById<RecyclerView>(R.id.list_viewcity).let { laidOut(it) }
        // The !! on each holder assumes every city row has been laid out; the first row whose
        // text_name reads 深圳市 is clicked.
        val shenzhen = (0 until cities.adapter!!.itemCount).map { cities.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { text(it, R.id.text_name) == "深圳市" }
        shenzhen.findViewById<View>(R.id.text_name).performClick()
        city.findViewById<View>(R.id.text_ok).performClick()
        // The area is saved as the province and the city joined by one space.
        until { stub.backend.user(token).area == "广东省 深圳市" }
        profile.findViewById<View>(R.id.linear_tx).performClick()
        pickImage(profile)
        // Once the picked image is uploaded, the cover holds an /upload/ path; the earlier sex and
        // city changes are then checked on the backend and on screen.
        until { stub.backend.user(token).cover.contains("/upload/") }
        assertEquals("女", stub.backend.user(token).sex)
        assertEquals("广东省 深圳市", text(profile.window.decorView, R.id.text_city))
    }

    @Test
    fun feedbackIsSentWithItsImages() {
        val token = signIn("13900000034")
        val home = launch()
        myTab(home).findViewById<View>(R.id.linear_jbfk).performClick()
        val feedback = next(home, ReportSuggestions::class.java)
        // Submitting with empty content is refused with the 请输入反馈内容 toast.
        feedback.findViewById<View>(R.id.text_out).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入反馈内容" }
        val images = feedback.findViewById<RecyclerView>(R.id.list_view).let { laidOut(it) }
        // Tapping imag_tp in row 0 starts the picker; one picked image brings the list to 2 rows.
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imag_tp).performClick()
        pickImage(feedback)
        until { images.adapter!!.itemCount == 2 }
        feedback.findViewById<EditText>(R.id.edit_content).setText("视频生成太慢")
        feedback.findViewById<EditText>(R.id.edit_phone).setText("13900000034")
        feedback.findViewById<View>(R.id.text_out).performClick()
        // The screen finishes after a successful send; the last feedback entry then holds the
        // content, an /upload/ image path and the user's bid.
        until { feedback.isFinishing }
        val sent = stub.backend.feedback.last()
        assertEquals("视频生成太慢", sent["content"])
        assertTrue(sent["images"]!!.contains("/upload/"))
        assertEquals(stub.backend.user(token).bid, sent["bid"])
    }

    @Test
    fun settingsCleanTheCacheAndOpenAboutAndDeletion() {
        signIn("13900000035")
        val home = launch()
        // A 2048-byte file makes the cache size shown in settings non-zero.
        File(home.cacheDir, "cached").writeBytes(ByteArray(2048))
        myTab(home).findViewById<View>(R.id.linear_shezhi).performClick()
        val settings = next(home, SetFocus::class.java)
        assertTrue(text(settings.window.decorView, R.id.text_size) != "0KB")
        settings.findViewById<View>(R.id.relative_claen).performClick()
        // Confirming the clear dialog empties the cache at once, with no wait: the size reads 0KB
        // and no plain files are left in cacheDir (directories are not counted).
        dialogs().last().findViewById<View>(R.id.imag_ok).performClick()
        assertEquals("0KB", text(settings.window.decorView, R.id.text_size))
        assertEquals(0, home.cacheDir.listFiles()!!.count { it.isFile })
        settings.findViewById<View>(R.id.relative_gymy).performClick()
        next(settings, AboutUs::class.java)
        settings.findViewById<View>(R.id.relative_offzh).performClick()
        next(settings, DeleteAccount::class.java)
    }

    @Test
    fun aboutChecksTheVersionAndDownloadsANewerOne() {
        signIn("13900000036")
        val home = launch()
        myTab(home).findViewById<View>(R.id.linear_shezhi).performClick()
        val settings = next(home, SetFocus::class.java)
        settings.findViewById<View>(R.id.relative_gymy).performClick()
        val about = next(settings, AboutUs::class.java)
        assertEquals("当前版本:1.0", text(about.window.decorView, R.id.text_bb))
        about.findViewById<View>(R.id.relative_yhxy).performClick()
        assertEquals("用户协议", next(about, WebViewActivity::class.java).intent.getStringExtra("title"))
        about.findViewById<View>(R.id.relative_bb).performClick()
        // With the backend version unchanged, the check reports 已是最新版本.
        until { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // Raising versionnum to 2 and version to 1.1 makes the check offer an update; the finally
        // block restores 1 and 1.0 even if an assertion fails.
        stub.backend.version.addProperty("versionnum", 2)
        stub.backend.version.addProperty("version", "1.1")
        try {
            about.findViewById<View>(R.id.relative_bb).performClick()
            until { dialogs().any { it.findViewById<View>(R.id.tv_ok) != null } }
            dialogs().last().findViewById<View>(R.id.tv_ok).performClick()
            // Confirming tv_ok must lead to an ACTION_VIEW intent, and a non-empty update_1.1.apk,
            // named after the new version, must exist in NetConst.baseFileName.
            until { shadowOf(about).nextStartedActivity?.action == Intent.ACTION_VIEW }
            assertTrue(File(com.quaratra.teacherassistant.net.NetConst.baseFileName, "update_1.1.apk").length() > 0)
        } finally {
            stub.backend.version.addProperty("versionnum", 1)
            stub.backend.version.addProperty("version", "1.0")
        }
    }
}
