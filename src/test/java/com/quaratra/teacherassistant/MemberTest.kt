/*
 * Tests MemberActivity and the plan-six offer dialog. It covers the plan list, the terms text and
 * promo video, the sign-in and agreement checks before paying, and the back-press offer. Purchases
 * are checked through orders(token), not on screen: each order is checked by its packgeid and
 * chargetype. Each test signs in with its own phone number, so users and orders from different
 * tests stay apart.
 */
package com.quaratra.teacherassistant

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MemberTest : AppTest() {
    /**
     * Opens the page from the bottom-bar entry linear_member; the buying test goes in through
     * imag_vip instead.
     */
    private fun memberPage(home: HomeActivity): MemberActivity {
        home.findViewById<View>(R.id.linear_member).performClick()
        return next(home, MemberActivity::class.java)
    }

    @Test
    fun pageShowsPlansAndVideoAndChoosesAPlan() {
        val token = signIn("13900000041")
        val home = launch()
        // A signed-in start shows a dialog that contains imag_submint; the test waits for it
        // before opening the page.
        until { dialogs().any { it.findViewById<View>(R.id.imag_submint) != null } }
        val page = memberPage(home)
        val plans = page.findViewById<RecyclerView>(R.id.list_view)
        until { plans.adapter?.itemCount == 3 }
        assertTrue(page.findViewById<TextView>(R.id.text_sm).text.startsWith("1. 会员自开通之日起生效"))
        val player = page.findViewById<StyledPlayerView>(R.id.styledPlayerView)
        // The player is loaded with the promo video, whose URI ends in /media/promo.mp4, and its
        // controls include exo_replay.
        assertTrue(player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/promo.mp4"))
        assertTrue(player.findViewById<View>(R.id.exo_replay) != null)
        // imag_sy toggles mute: the volume is 0 after one click and 1 after the second.
        page.findViewById<View>(R.id.imag_sy).performClick()
        assertEquals(0f, player.player!!.volume)
        page.findViewById<View>(R.id.imag_sy).performClick()
        assertEquals(1f, player.player!!.volume)
        laidOut(plans)
        // Picking the plan at position 1, ticking the agreement and submitting creates an order
        // for package "5".
        plans.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.relaitvie_back).performClick()
        page.findViewById<View>(R.id.linear_gx).performClick()
        page.findViewById<View>(R.id.text_submint).performClick()
        until { orders(token).isNotEmpty() }
        assertEquals("5", orders(token).last().packgeid)
    }

    @Test
    fun buyingChecksSignInAndAgreementThenPays() {
        val home = launch()
        home.findViewById<View>(R.id.imag_vip).performClick()
        val page = next(home, MemberActivity::class.java)
        page.findViewById<View>(R.id.text_submint).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先登录" }
        next(page, PasswordLogin::class.java)
        val token = signIn("13900000042")
        // Signed in but with the agreement unticked, the submit is refused with the 请勾选会员协议 toast.
        page.findViewById<View>(R.id.text_submint).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请勾选会员协议" }
        page.findViewById<View>(R.id.linear_gx).performClick()
        // relaive_wx selects the payment way whose orders carry chargetype "3".
        page.findViewById<View>(R.id.relaive_wx).performClick()
        page.findViewById<View>(R.id.text_submint).performClick()
        until { orders(token).any { it.chargetype == "3" } }
        // relative_zfb selects the other payment way; that attempt ends in the 支付失败 toast, and the
        // wait for it allows up to 15000 ms.
        page.findViewById<View>(R.id.relative_zfb).performClick()
        page.findViewById<View>(R.id.text_submint).performClick()
        until(15000) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // With no plan picked, both orders use package "4"; none is paid, and the user stays a
        // common member.
        assertEquals("4", orders(token).last().packgeid)
        assertTrue(orders(token).none { it.paid })
        assertEquals("common", stub.backend.user(token).viptype)
    }

    @Test
    fun leavingOffersThePlanSixDialogOnce() {
        val token = signIn("13900000043")
        val home = launch()
        until { dialogs().any { it.findViewById<View>(R.id.imag_submint) != null } }
        val page = memberPage(home)
        // The first back press shows the offer dialog instead of leaving; the dialog is the last
        // one shown.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val offer = dialogs().last()
        offer.findViewById<View>(R.id.linear_gx).performClick()
        offer.findViewById<View>(R.id.relative_wx).performClick()
        offer.findViewById<ImageView>(R.id.imag_submint).performClick()
        until { orders(token).isNotEmpty() }
        assertEquals("6", orders(token).last().packgeid)
        // A second back press finishes the page, so the offer is shown only once.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
    }

    @Test
    fun startDialogBuysPlanSix() {
        val token = signIn("13900000044")
        val home = launch()
        until { dialogs().any { it.findViewById<View>(R.id.imag_submint) != null } }
        val offer = dialogs().first { it.findViewById<View>(R.id.imag_submint) != null }
        // The agreement link in the dialog opens WebViewActivity with a url ending in /page/hyxy.
        offer.findViewById<View>(R.id.text_hyxy).performClick()
        assertTrue(next(home, WebViewActivity::class.java).intent.getStringExtra("url")!!.endsWith("/page/hyxy"))
        offer.findViewById<View>(R.id.imag_submint).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请勾选会员协议" }
        // Here the payment way is set before the agreement, the reverse of the page tests; either
        // order works as long as both are set before submit.
        offer.findViewById<View>(R.id.relative_wx).performClick()
        offer.findViewById<View>(R.id.linear_gx).performClick()
        offer.findViewById<View>(R.id.imag_submint).performClick()
        until { orders(token).isNotEmpty() }
        assertEquals("6", orders(token).last().packgeid)
        assertEquals("3", orders(token).last().chargetype)
    }
}
