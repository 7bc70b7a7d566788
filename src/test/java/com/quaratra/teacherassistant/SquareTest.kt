/*
 * Tests the square tab, SquareFragment inside HomeActivity. It covers the failure toasts when
 * offline, the first page of ten shared templates with paging, a refresh that fails with a server
 * message, and opening a template from another tab. The tab, list and refresh views are looked up
 * once and reused through the refreshes and tab changes.
 */
package com.quaratra.teacherassistant

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.HomeActivity
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails
import com.quaratra.teacherassistant.ui.fragment.SquareFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class SquareTest : AppTest() {
    @Test
    fun squareListsTheSharedTemplates() {
        offline {
            // the home tab's categories fail, then the square's
            val cut = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // There is one toast for the home categories first, then a second once the square tab
            // tries to load.
            until { ShadowToast.shownToastCount() == 1 }
            cut.findViewById<View>(R.id.linear_square).performClick()
            until { ShadowToast.shownToastCount() == 2 }
            failureTold()
        }
        val home = launch()
        home.findViewById<View>(R.id.linear_square).performClick()
        val square = home.supportFragmentManager.fragments.first { it is SquareFragment }.requireView()
        val tabs = square.findViewById<TabLayout>(R.id.tablayout)
        val list = square.findViewById<RecyclerView>(R.id.list_view)
        val refresh = square.findViewById<SmartRefreshLayout>(R.id.fbrefresh)
        until { tabs.tabCount == 5 && list.adapter?.itemCount == 10 }
        assertEquals(listOf(10), loadMoreAfterAFailure(refresh, list, 11))
        // A reply with code "1" is reported through its msg as a toast; autoRefresh returns false
        // when no refresh starts, so it is retried until one does.
        answered("{\"code\":\"1\",\"msg\":\"系统繁忙\"}") {
            until { refresh.autoRefresh() }
            until { ShadowToast.getTextOfLatestToast() == "系统繁忙" }
        }
        until { refresh.autoRefresh() }
        until { list.adapter!!.itemCount == 10 }
        laidOut(list)
        assertEquals("都市重生连载", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_name).text)
        tabs.getTabAt(2)!!.select()
        until { list.adapter!!.itemCount == 1 }
        laidOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A square item opens SameStyleDetails with type "2".
        assertEquals("2", next(home, SameStyleDetails::class.java).intent.getStringExtra("type"))
    }
}
