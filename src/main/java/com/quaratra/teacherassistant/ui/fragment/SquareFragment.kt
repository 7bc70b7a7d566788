/*
 * Shows a two-column grid of template videos, split into category tabs, with pull-to-refresh and
 * load-more paging. Setup first fetches the categories. That reply reaches the Handler, which
 * builds one tab per category and then asks for page one of the first category. Each list reply
 * posts a numbered message to the same Handler: 3 fills a new adapter for page one, 4 hands a
 * later page to that adapter, 2 shows an error toast, and 88 handles a token reply code. pageNum
 * and category_name are the shared state that tabs, refresh, load-more and the event bus set
 * before each request.
 */
package com.quaratra.teacherassistant.ui.fragment

import android.graphics.Typeface
import android.graphics.drawable.DrawableWrapper
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.common.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.SquareAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DzsxEventBus
import com.quaratra.teacherassistant.eventbus.PhoneLogonEventBus3
import com.quaratra.teacherassistant.javabean.ReadingTitle
import com.quaratra.teacherassistant.javabean.SquareBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.fragment.base.BaseFragment
import com.quaratra.teacherassistant.util.ClassicsFooter
import com.quaratra.teacherassistant.util.ClassicsHeader
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.SpacesItemDecoration
import com.quaratra.teacherassistant.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

// 广场界面
class SquareFragment : BaseFragment(), View.OnClickListener {
    /**
     * The page asked for next. It is reset to 1 on refresh, tab change or the event, raised by one
     * on load-more, and lowered again when a later page fails.
     */
    private var pageNum = 1
    private lateinit var clssheader: ClassicsHeader
    private lateinit var classicsfooter: ClassicsFooter
    /**
     * Categories in server order. A tab's position is its index here, because the tabs are added
     * by walking this list.
     */
    lateinit var titlelist: List<ReadingTitle>
    /**
     * Holds only the last page received and is overwritten by every successful list reply.
     */
    private lateinit var spmbbean: List<SquareBean>
    private lateinit var tablayout: TabLayout
    private lateinit var fbrefresh: SmartRefreshLayout
    private lateinit var list_view: RecyclerView
    /**
     * The category sent with each list request. It stays empty until the category reply arrives,
     * then becomes the first category's name.
     */
    private var category_name = ""
    /**
     * Empty-state view, shown in place of the refresh layout when page one comes back empty.
     */
    private lateinit var linear_zwsj: LinearLayout

    //视频展示列表
    private lateinit var adapter: SquareAdapter
    /**
     * Returns a new fragment that carries data as its arguments; a null Bundle leaves the
     * arguments unset.
     */
    fun newInstance(data: Bundle?): SquareFragment {
        val fragment = SquareFragment()
        if (data != null) {
            fragment.arguments = data
        }
        return fragment
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_square
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so the subscribers below get events only
        // between the two calls.
        EventBus.getDefault().register(this)
        clssheader = ClassicsHeader(activity)
        classicsfooter = ClassicsFooter(activity)
        list_view = rootView!!.findViewById(R.id.list_view)

        tablayout = rootView!!.findViewById(R.id.tablayout)
        linear_zwsj = rootView!!.findViewById(R.id.linear_zwsj)
        fbrefresh = rootView!!.findViewById(R.id.fbrefresh)
        fbrefresh.setEnableRefresh(true)
        fbrefresh.setEnableLoadMore(true)
        fbrefresh.setOnRefreshListener {
            pageNum = 1
            rightHomeDatelist()
        }

        // The page is raised before the request; failed lowers it again so the next load-more asks
        // for the same page.
        fbrefresh.setOnLoadMoreListener {
            pageNum++
            rightHomeDatelist()
        }
        list_view.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        )
        val gridLayoutManager = GridLayoutManager(context, 2)
        list_view.addItemDecoration(
            SpacesItemDecoration(
                30
            )
        )
        // This grid replaces the linear manager set just above, so the list shows two columns.
        list_view.setLayoutManager(gridLayoutManager)
        // Only the category request runs here; list requests start once its reply has built the
        // tabs.
        rightDatelist()
    }

    private fun rightDatelist() {
        // Hidden again by whichever Handler branch the reply leads to: 1, 2 or 88.
        DialogUtils.showLoadingDialog(requireActivity())
        val url = NetConst.GETGCTYPE
        println("===>>获取分类列表url：$url")
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // params is fixed as a string here, so the masked copy built for the log below is a
        // separate object and the body sent keeps the real token.
        val params = json.toString()
        // 日志中不输出 token
        println("===>>获取分类列表参数：${JSONObject(params).put("token", "***")}")
        Okhttp3Utils.getInstance().doPostJson(url, params, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseData = response.body!!.string()
                try {
                    println("===>>获取分类列表数据返回：$responseData")
                    val jsonObject = JSONObject(responseData)
                    // code selects the Handler message: 0 builds the tabs (1), 10006 goes to 88,
                    // and any other code shows the server's msg (2).
                    val code = jsonObject.getString("code")
                    if (code == "0") {
                        val dataObject = JSONObject(jsonObject.getString("data"))
                        titlelist = JsonUtil.parseJsonToListint(
                            dataObject.getString("videotemplatecate"),
                            object : TypeToken<List<ReadingTitle>>() {}.type
                        ) as MutableList<ReadingTitle>
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    } else if (code == "10006") {
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = jsonObject.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    // A reply that is not the expected JSON is shown with the same network-failure
                    // text as a failed call.
                    handler.sendEmptyMessage(2)
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: PhoneLogonEventBus3) {

    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: DzsxEventBus) {
        // Reloads the current category from its first page.
        if (messageEvent.type.equals("2")) {
            pageNum = 1
            rightHomeDatelist()
        }
    }

    /**
     * Handler() with no looper argument binds to the thread that builds the fragment. The network
     * callbacks hand their results over by message, and the view changes happen here.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The first category starts as current, matching the tab that addTab selects
                    // when it adds the first tab to an empty TabLayout.
                    category_name = titlelist[0].name
                    for (readingTitle in titlelist) {
                        val tab =
                            tablayout.newTab()
                        tab.text = readingTitle.name
                        tablayout.addTab(tab)
                    }
                    tablayout.setSelectedTabIndicatorFixWidth(60.0f)
                    tablayout.setSelectedTabIndicatorFixWidth(60.0f)
                    // The listener is added after the tabs, so it does not hear the automatic
                    // selection of the first tab. That is why the first page is requested
                    // explicitly below and why the first tab is not bolded by this listener.
                    tablayout.addOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            handlerTabLayoutBold(tab, true)
                            // The position indexes titlelist because the tabs were added in the
                            // same order.
                            category_name = titlelist[tab!!.position].name
                            pageNum = 1
                            rightHomeDatelist()
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            handlerTabLayoutBold(tab, false)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }
                    })

                    val tabCount = tablayout.tabCount
                    // Turns off the long-press action on each tab and, from API 26 where
                    // tooltipText exists, also clears its tooltip.
                    for (i in 0 until tabCount) {
                        val tab = tablayout.getTabAt(i)
                        tab?.view?.isLongClickable = false

                        // 需要判断版本是否支持此api
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tab?.view?.tooltipText = null
                        }
                    }
                    DialogUtils.hideLoadingDialog()
                    pageNum = 1
                    rightHomeDatelist()
                }

                2 -> {
                    DialogUtils.hideLoadingDialog()
                    fbrefresh.finishRefresh()
                    fbrefresh.finishLoadMore()
                    ToastUtils.showToast(message)
                }

                3 -> {
                    // Page one builds a new adapter that replaces any earlier one, so the list
                    // restarts from these items. An empty page shows the empty-state view and
                    // hides the refresh layout instead.
                    if (spmbbean.isNotEmpty()) {
                        linear_zwsj.visibility = View.GONE
                        fbrefresh.visibility = View.VISIBLE
                        adapter = SquareAdapter(
                            spmbbean,
                            context
                        )
                        list_view.adapter = adapter
                    } else {
                        linear_zwsj.visibility = View.VISIBLE
                        fbrefresh.visibility = View.GONE
                    }
                    DialogUtils.hideLoadingDialog()
                    fbrefresh.finishRefresh()
                }

                // Later pages go to the adapter made for page one; only the load-more spinner is
                // finished here.
                4 -> {
                    adapter.setData(spmbbean)
                    DialogUtils.hideLoadingDialog()
                    fbrefresh.finishLoadMore()
                }

                // Reached from code 10006 on the category reply, or from code 100 on the list
                // reply after the saved token has been cleared.
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
            }
        }
    }


    //获取广场模板视频列表
    fun rightHomeDatelist() {
        // A reply for another page or category than the one now asked for is dropped.
        val page = pageNum
        // Snapshots of the request's page and category, compared with the live fields when the
        // reply arrives.
        val category = category_name
        val url = NetConst.GETGCMBSP
        println("===>>获取广场模板视频url：$url")
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token", ""))
            json.put("pagesize", "10")
            json.put("pageno", pageNum)
            json.put("category_name", category_name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = json.toString()
        // 日志中不输出 token
        println("===>>获取广场模板视频参数：${JSONObject(params).put("token", "***")}")
        Okhttp3Utils.getInstance().doPostJson(url, params, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseData = response.body!!.string()
                // Example: load-more asks for page 3, then the user switches tab, which sets
                // pageNum to 1 and changes the category, so the page-3 reply is ignored here. The
                // body has already been read at this point.
                if (page != pageNum || category != category_name) return
                try {
                    println("===>>获取广场模板视频数据返回：$responseData")
                    val jsonObject = JSONObject(responseData)
                    val code = jsonObject.getString("code")
                    // Code 0 picks message 3 or 4 by page, 100 clears the token and goes to 88,
                    // and any other code shows the server's msg.
                    if (code == "0") {
                        val dataObject = JSONObject(jsonObject.getString("data"))
                        spmbbean = JsonUtil.parseJsonToListint(
                            dataObject.getString("list"),
                            object : TypeToken<List<SquareBean>>() {}.type
                        ) as MutableList<SquareBean>
                        val msg = Message()
                        // pageNum equals page at this point, because a stale reply has already
                        // returned above.
                        if (pageNum == 1) {
                            msg.what = 3
                        } else {
                            msg.what = 4
                        }
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token", "")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = jsonObject.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                // A page that didn't come is asked for again by the next load-more.
                if (pageNum > 1) pageNum -= 1
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wraps the current indicator so it stays centred on its original bounds but is exactly width
     * pixels wide. Example: bounds 100..300 with width 60 give a centre of 200, so the bounds
     * become 170..230. A fractional half width is truncated by toInt.
     */
    fun TabLayout.setSelectedTabIndicatorFixWidth(width: Float) {
        setSelectedTabIndicator(object :
            DrawableWrapper(tabSelectedIndicator) {
            override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
                var left = left
                var right = right
                val currentWidth = (right - left).toFloat()
                if (currentWidth != width) {
                    // 以原指示器中心为基准，宽度固定为 width
                    val center = left + currentWidth / 2f
                    right = (center + width / 2f).toInt()
                    left = (center - width / 2f).toInt()
                }
                super.setBounds(left, top, right, bottom)
            }
        })
    }

    /**
     * 修改标题样式
     * @param tab Tab
     * @param isSelected 是否被选择
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Sets the typeface on every TextView child of the tab's view: bold when selected, default
        // otherwise. The tab listener calls it on both selection and unselection.
        if (tab != null) {
            val tabView = tab.view
            if (tabView != null) {
                val tabChildCount = tabView.childCount
                for (i in 0 until tabChildCount) {
                    val tabViewChildAt = tabView.getChildAt(i)
                    if (tabViewChildAt is TextView) {
                        //加粗
                        if (isSelected) {
                            // 又因为是在item选中时setTypeface，因此只有选中的标题是加粗的
                            tabViewChildAt.typeface = Typeface.DEFAULT_BOLD;
                        } else {
                            tabViewChildAt.typeface = Typeface.DEFAULT;
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by every network path just before it sends message 2, which shows this text as a toast;
     * it is read only in that branch.
     */
    private lateinit var message: String
}
