/*
 * Exercises sign-in and the session: the first-start device report, SMS code sign-in, the field
 * checks, the agreement pages, an unknown token, sign-out and account deletion. The shared state
 * is the token stored under "token" through SpUtil. Sign-in sets it; it must be empty after a
 * refusal, after sign-out and after deletion. It is also the key for looking up the server-side
 * user in stub.backend. openSignIn reaches PasswordLogin through the imag_dl button of the start
 * prompt that a signed-out launch shows.
 */
package com.quaratra.teacherassistant

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.DeleteAccount
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.SetFocus
import com.quaratra.teacherassistant.ui.activity.WebViewActivity
import com.quaratra.teacherassistant.ui.fragment.MyFragment
import com.quaratra.teacherassistant.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {
    private fun openSignIn(): PasswordLogin {
        val home = launch()
        // single fails unless exactly one dialog holds imag_dl, so the prompt must not be shown
        // twice.
        dialogs().single { it.findViewById<ImageView>(R.id.imag_dl) != null }.findViewById<ImageView>(R.id.imag_dl).performClick()
        return next(home, PasswordLogin::class.java)
    }

    @Test
    fun firstStartReportsOnce() {
        launch()
        // The first start stores "isone" as "1" and reports the device with version 1.0; a second
        // launch, with the device list cleared, sends nothing within 1500 ms.
        until { SpUtil.get("isone", "") == "1" }
        assertEquals("1.0", stub.backend.devices.values.last()["version"])
        stub.backend.devices.clear()
        launch()
        runFor(1500)
        assertTrue(stub.backend.devices.isEmpty())
    }

    @Test
    fun signInWithTheSmsCodeLoadsTheUser() {
        val login = openSignIn()
        login.findViewById<EditText>(R.id.edit_phone).setText("13900000001")
        // text_fsyzm asks for a code; the test reads the code back from the backend's sms record
        // for that phone.
        login.findViewById<TextView>(R.id.text_fsyzm).performClick()
        until { stub.backend.sms.lastCode("13900000001") != null }
        login.findViewById<EditText>(R.id.edit_code).setText(stub.backend.sms.lastCode("13900000001"))
        // linear_gx ticks the agreement, which must be ticked before relative_dl signs in.
        login.findViewById<View>(R.id.linear_gx).performClick()
        login.findViewById<TextView>(R.id.relative_dl).performClick()
        until { login.isFinishing }
        // A new user starts as a common member, and the start dialog with imag_submint then shows
        // for the signed-in user.
        assertEquals("common", stub.backend.user(SpUtil.get("token", "")).viptype)
        until { dialogs().any { it.findViewById<ImageView>(R.id.imag_submint) != null } }
    }

    @Test
    fun signInChecksItsFields() {
        val login = openSignIn()
        val sign = login.findViewById<TextView>(R.id.relative_dl)
        // The checks run in order: phone, code, agreement, then the server's verdict; each click
        // reports only the first missing item.
        sign.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入手机号" }
        login.findViewById<EditText>(R.id.edit_phone).setText("13900000002")
        sign.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入验证码" }
        login.findViewById<EditText>(R.id.edit_code).setText("123456")
        sign.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请阅读并同意用户协议和隐私协议" }
        login.findViewById<View>(R.id.linear_gx).performClick()
        sign.performClick()
        // The code 123456 was never sent, so the server rejects it and no token is stored.
        until { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertEquals("", SpUtil.get("token", ""))
    }

    @Test
    fun agreementsOpenTheStandInsPages() {
        val login = openSignIn()
        login.findViewById<TextView>(R.id.text_yhxy).performClick()
        val page = next(login, WebViewActivity::class.java)
        assertEquals("用户协议", page.findViewById<TextView>(R.id.text_title).text)
        // lastLoadedUrl shows that the agreement is loaded by URL, one ending in /page/yhxy.
        assertTrue(shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.endsWith("/page/yhxy"))
        login.findViewById<TextView>(R.id.text_ysxy).performClick()
        assertEquals("隐私协议", next(login, WebViewActivity::class.java).findViewById<TextView>(R.id.text_title).text)
    }

    @Test
    fun unknownTokenResetsTheSession() {
        // A token the backend does not know is cleared, and PasswordLogin is started through the
        // application.
        SpUtil.put("token", "no-longer-known")
        val home = launch()
        until { SpUtil.get("token", "") == "" }
        val started = shadowOf(home.application).nextStartedActivity
        assertEquals(PasswordLogin::class.java.name, started.component!!.className)
    }

    @Test
    fun signOutShowsTheSignedOutLook() {
        signIn("13900000003")
        val home = launch()
        home.findViewById<View>(R.id.linear_my).performClick()
        val my = home.supportFragmentManager.fragments.first { it is MyFragment } as MyFragment
        until { my.requireView().findViewById<TextView>(R.id.text_name).text == "用户0003" }
        my.requireView().findViewById<View>(R.id.linear_shezhi).performClick()
        val settings = next(home, SetFocus::class.java)
        settings.findViewById<TextView>(R.id.text_out).performClick()
        // Confirming imag_ok clears the token; the My tab that stays open returns to 点击登录, and the
        // sign-in prompt shows again.
        dialogs().last().findViewById<ImageView>(R.id.imag_ok).performClick()
        until { my.requireView().findViewById<TextView>(R.id.text_name).text == "点击登录" }
        assertEquals("", SpUtil.get("token", ""))
        assertTrue(dialogs().any { it.findViewById<ImageView>(R.id.imag_dl) != null })
    }

    @Test
    fun deleteAccountRemovesTheUser() {
        val token = signIn("13900000004")
        val bid = stub.backend.user(token).bid
        val home = launch()
        home.findViewById<View>(R.id.linear_my).performClick()
        val my = home.supportFragmentManager.fragments.first { it is MyFragment } as MyFragment
        my.requireView().findViewById<View>(R.id.linear_shezhi).performClick()
        val settings = next(home, SetFocus::class.java)
        settings.findViewById<View>(R.id.relative_offzh).performClick()
        val delete = next(settings, DeleteAccount::class.java)
        // The first confirmation runs offline and must report a failure; the second, online,
        // deletes the account.
        delete.findViewById<TextView>(R.id.text_qrzx).performClick()
        offline {
            dialogs().last().findViewById<ImageView>(R.id.imag_ok).performClick()
            failureTold()
        }
        delete.findViewById<TextView>(R.id.text_qrzx).performClick()
        dialogs().last().findViewById<ImageView>(R.id.imag_ok).performClick()
        until { SpUtil.get("token", "") == "" }
        next(delete, PasswordLogin::class.java)
        // under it, home again: the screens over home close with the account
        val under = shadowOf(delete).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, under.component!!.className)
        // The flag is checked through a mask, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, under.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals(null, stub.backend.user(token))
        // Signing in again with the same phone creates a new user with a different bid.
        assertNotEquals(bid, stub.backend.user(signIn("13900000004")).bid)
    }
}
