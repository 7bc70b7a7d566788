/*
 * Checks the first screen after launch: all five bottom tabs are shown, HomeFragment is visible,
 * and a single sign-in prompt closes both through imag_dl, which also opens PasswordLogin, and
 * through the close button imag_gb.
 */
package com.quaratra.teacherassistant

import android.view.View
import android.widget.ImageView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.fragment.HomeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherOpensHomeWithSignInPrompt() {
        val home = launch()
        for (tab in listOf(R.id.linear_home, R.id.linear_square, R.id.linear_effects, R.id.linear_member, R.id.linear_my)) {
            assertTrue(home.findViewById<View>(tab).isShown)
        }
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
        val prompt = dialogs().single { it.findViewById<ImageView>(R.id.imag_dl) != null }
        prompt.findViewById<ImageView>(R.id.imag_dl).performClick()
        next(home, PasswordLogin::class.java)
        // The prompt is dismissed when it opens sign-in, not left behind under the new screen.
        assertFalse(prompt.isShowing)
    }

    @Test
    fun promptClosesWithItsCloseButton() {
        launch()
        val prompt = dialogs().single { it.findViewById<ImageView>(R.id.imag_gb) != null }
        prompt.findViewById<ImageView>(R.id.imag_gb).performClick()
        assertFalse(prompt.isShowing)
    }
}
