/*
 * Shows a server-paged list of messages with pull-to-refresh and load-more, both of which go
 * through rightDatelistls with the current pageNum. The network callback parses the reply and
 * stores the page in bean or an error text in message. It then sends a numbered Message to the
 * handler, which updates views, the loading dialog and the refresh state. These fields are always
 * written before the Message is sent, because the handler reads them when it runs. A successful,
 * non-empty first page also triggers getPointsyd with the first item's catename, and its reply
 * goes back through the same handler.
 */
package com.quaratra.teacherassistant.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.MessageAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.javabean.MessageListBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.ClassicsFooter
import com.quaratra.teacherassistant.util.ClassicsHeader
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.IOException

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class MessageList : BaseActivity() {

    /**
     * 刷新
     */
    private lateinit var fbrefresh: SmartRefreshLayout

    /**
     * 头部和底部刷新上拉加载样式
     */
    private lateinit var clssheader: ClassicsHeader
    private lateinit var classicsfooter: ClassicsFooter

    private lateinit var imag_fh: ImageView
    private lateinit var list_view: RecyclerView

    /**
     * 1-based page index, sent as pageno. Refresh resets it to 1, load-more increments it, and a
     * network failure above page 1 steps it back.
     */
    private var pageNum = 1

    /**
     * 适配器
     */
    private lateinit var adapter: MessageAdapter
    /**
     * Holds only the page fetched most recently. Each successful code "0" reply replaces it, and
     * handler cases 1 and 3 read it.
     */
    private lateinit var bean: MutableList<MessageListBean>

    /**
     * 无数据时显示
     */
    private lateinit var linear_zwsj: LinearLayout

    /**
     * 消息
     */
    private lateinit var message: String

    /**
     * 标题
     */
    private lateinit var text_title: TextView

    override fun getContentViewId(): Int {
        return R.layout.messagelist
    }

    /**
     * Creates the header and footer objects, finds the views, wires both refresh gestures, and
     * finally loads page 1. The two listeners differ only in how they set pageNum before the
     * shared request. For example, after two load-mores pageNum is 3, and a pull-to-refresh resets
     * it to 1, so the reply is handled as a first page and the list is rebuilt.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //创建刷新的头和尾
        clssheader = ClassicsHeader(this)
        classicsfooter = ClassicsFooter(this)
        imag_fh = findViewById(R.id.imag_fh)
        linear_zwsj = findViewById(R.id.linear_zwsj)
        text_title = findViewById(R.id.text_title)
        text_title.text="官方消息中心"
        fbrefresh = findViewById(R.id.fbrefresh)
        fbrefresh.setEnableRefresh(true);
        fbrefresh.setEnableLoadMore(true);
        fbrefresh.setOnRefreshListener {
            pageNum = 1
            rightDatelistls()
        }
        fbrefresh.setOnLoadMoreListener {
            pageNum++
            rightDatelistls()
        }
        list_view = findViewById(R.id.list_view)
        // Vertical, not reversed, so items run top to bottom in list order.
        list_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Clicks are routed to this activity's onClick below.
        imag_fh.setOnClickListener(this)
        pageNum = 1
        rightDatelistls()
    }

    /**
     * Only imag_fh is handled, by closing the activity. Any other id, or a null view, matches no
     * branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                finish()
            }
        }
    }

    /**
     * 消息列表接口调用
     */
    private fun rightDatelistls() {
        // The dialog is shown before every list request. Every handler branch hides it again.
        DialogUtils.showLoadingDialog(this)
        val getpaperlist = NetConst.MNKSJC
        println("===>>消息列表url：" + getpaperlist)
        var jsonObject = JSONObject()
        try {
            // pagesize is sent as the string "10", while pageno is sent as a number.
            jsonObject.put("pagesize", "10")
            jsonObject.put("pageno", pageNum)
            jsonObject.put("name", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonStr: String = jsonObject.toString()
        println("===>>消息列表参数：" + jsonStr)
        val okhttpUtils: Okhttp3Utils = Okhttp3Utils.getInstance()
        // The callbacks do not touch views directly; they hand results to the handler only through
        // bean, message and the Message code.
        okhttpUtils.doPostJson(getpaperlist,
            jsonStr,
            object : Okhttp3Utils.MyNetCall {
                override fun success(call: Call?, response: Response) {
                    val responseBody: ResponseBody? = response.body
                    val result: String = responseBody!!.string()
                    try {
                        println("===>>消息列表数据返回：" + result)
                        val jsonObject = JSONObject(result)
                        val code: String? = jsonObject.getString("code")
                        // Code "0" carries data.list. Code "100" clears the saved token and sends
                        // 88. Any other code shows the server's msg text, and a reply that isn't
                        // that JSON the failure text.
                        if (code == "0") {
                            val dataObject = JSONObject(jsonObject.getString("data"))
                            bean = JsonUtil.parseJsonToListint(
                                dataObject.getString("list"),
                                object : TypeToken<MutableList<MessageListBean>>() {}.type
                            ) as MutableList<MessageListBean>
                            val msg = Message()
                            // The page number picks how the handler uses the result. Page 1 sends
                            // what=1, which builds a new adapter. Any later page sends what=3,
                            // which feeds the existing adapter; for example, pageNum 2 gives
                            // what=3.
                            if (pageNum == 1) {
                                msg.what = 1
                            } else {
                                msg.what = 3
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
                        message = NetConst.NETFAIL
                        handler.sendEmptyMessage(2)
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

    /**
     * 消息阅读
     */
    private fun getPointsyd(catename: String) {
        // The category and the stored token are passed as query parameters, with no request body.
        // The log line below prints the URL without the token.
        val url: String = NetConst.CKMESSAGE + "?cate=" + catename + "&token=" + SpUtil.get("token", "")
        println("====>>消息阅读url:" + NetConst.CKMESSAGE + "?cate=" + catename)
        val okhttpUtils: Okhttp3Utils = Okhttp3Utils.getInstance()
        okhttpUtils.postDataAsynToNet(url, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseBody: ResponseBody? = response.body
                val result: String = responseBody!!.string()
                println("===>>消息阅读返回：" + result)
                try {
                    val jsonObject = JSONObject(result)
                    val code: String? = jsonObject.getString("code")
                    // Code "0" sends what=4, which only hides the dialog; the list itself is not
                    // changed by this reply.
                    if (code == "0") {
                        val msg = Message()
                        msg.what = 4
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

            }
        })
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity. Codes 1 and 3 are list pages, 2 is an error toast, 4 is the read
     * reply, and 88 follows a code "100" reply.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //刷新时调用
                1 -> {
                    DialogUtils.hideLoadingDialog()
                    //请求成功有数据
                    if (bean.isNotEmpty()) {
                        linear_zwsj.visibility = View.GONE
                        fbrefresh.visibility = View.VISIBLE
                        adapter = MessageAdapter(bean, this@MessageList)
                        list_view.adapter = adapter
                        // Only the first item's catename is sent, whatever categories the other
                        // items have.
                        val catename = bean[0].catename
                        //消息阅读
                        getPointsyd(catename)
                    } else {
                        linear_zwsj.visibility = View.VISIBLE
                        fbrefresh.visibility = View.GONE
                    }
                    // Called in both branches, so the pull-to-refresh header stops whether or not
                    // data came back.
                    fbrefresh.finishRefresh()
                }
                //数据失败的请求
                2 -> {
                    // Both refresh and load-more are finished here, because the failure may come
                    // from either gesture.
                    DialogUtils.hideLoadingDialog()
                    fbrefresh.finishRefresh()
                    fbrefresh.finishLoadMore()
                    ToastUtils.showToast(message)
                }
                //上拉加载时候调用
                3 -> {
                    // Hands the adapter only the newly fetched page. The adapter must already
                    // exist from an earlier what=1 reply.
                    adapter.setData(bean)
                    fbrefresh.finishLoadMore()
                    DialogUtils.hideLoadingDialog()
                }
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    // Runs after a code "100" reply has cleared the saved token.
                    MyApplication.init()
                }
                4 -> {
                    // The read request succeeded, so this only dismisses the dialog.
                    DialogUtils.hideLoadingDialog()
                }
            }
        }
    }
}
