package com.quaratra.teacherassistant

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails
import com.quaratra.teacherassistant.ui.fragment.SquareFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class SquareTest : AppTest() {
    @Test
    fun squareListsTheSharedTemplates() {
        val home = launch()
        home.findViewById<View>(R.id.linear_square).performClick()
        val square = home.supportFragmentManager.fragments.first { it is SquareFragment }.requireView()
        val tabs = square.findViewById<TabLayout>(R.id.tablayout)
        val list = square.findViewById<RecyclerView>(R.id.list_view)
        val refresh = square.findViewById<SmartRefreshLayout>(R.id.fbrefresh)
        until { tabs.tabCount == 5 && list.adapter?.itemCount == 10 }
        val inserted = inserts(list)
        refresh.autoLoadMore()
        until { list.adapter!!.itemCount == 11 }
        assertEquals(listOf(10), inserted)
        until { refresh.autoRefresh() }
        until { list.adapter!!.itemCount == 10 }
        laidOut(list)
        assertEquals("都市重生连载", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_name).text)
        tabs.getTabAt(2)!!.select()
        until { list.adapter!!.itemCount == 1 }
        laidOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("2", next(home, SameStyleDetails::class.java).intent.getStringExtra("type"))
    }
}
