/*
 * Shows a paged list of generation history records for the template type passed in the launching
 * intent, with pull-to-refresh, load-more and delete. Both the list request and the delete request
 * post JSON through Okhttp3Utils; their callbacks store results in the fields bean and message and
 * then post a numbered message to handler, which updates the views. The codes are 1 for first
 * page, 3 for a further page, 2 for an error toast, 4 for delete done and 88 for an expired token.
 * Deletion starts from an EventBus event, goes through a confirmation dialog, and then reloads
 * page 1.
 */
package com.quaratra.teacherassistant.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.AiHistoryAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DelectJlEventIDBus
import com.quaratra.teacherassistant.javabean.AiHistoryBean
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
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AiHistory : BaseActivity() {
    private lateinit var  imag_fh:ImageView
    private lateinit var  text_title:TextView
    private lateinit var clssheader: ClassicsHeader
    private lateinit var classicsfooter: ClassicsFooter
    private lateinit var  fbrefresh:SmartRefreshLayout
    private lateinit var  list_view: RecyclerView
    private lateinit var  linear_zwsj:LinearLayout
    /**
     * Holds only the page parsed by the latest list response; it is written in the network
     * callback and read by handler for codes 1 and 3.
     */
    private lateinit var bean:MutableList<AiHistoryBean>
    private lateinit var adapter: AiHistoryAdapter
    /**
     * Starts at 1, is reset to 1 by refresh, by a non-delete event and after a delete, and is
     * raised by 1 before each load-more request.
     */
    private var pageNum = 1
    /**
     * Text shown by handler code 2: the server's msg or NetConst.NETFAIL; it is always set before
     * code 2 is sent.
     */
    private lateinit var message:String
    override fun getContentViewId(): Int {
        return R.layout.aihistory
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The matching unregister is in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);//订阅
        imag_fh=findViewById(R.id.imag_fh)
        text_title=findViewById(R.id.text_title)
        text_title.text="历史记录"
        //刷新动画
        clssheader= ClassicsHeader(this)
        classicsfooter= ClassicsFooter(this)
        fbrefresh=findViewById(R.id.fbrefresh)
        fbrefresh.setEnableRefresh(true)
        fbrefresh.setEnableLoadMore(true)
        // Refresh asks for page 1 again, so handler code 1 rebuilds the adapter rather than
        // passing data to it.
        fbrefresh.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            rightDatelistls()
        }
        fbrefresh.setOnLoadMoreListener { refreshLayout ->
            pageNum += 1
            rightDatelistls()
        }
        list_view=findViewById(R.id.list_view)
        list_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        linear_zwsj=findViewById(R.id.linear_zwsj)
        // The activity itself is the click listener; onClick reacts only to the back image.
        imag_fh.setOnClickListener(this)
        rightDatelistls()
    }
    @Subscribe(threadMode = ThreadMode.PostThread) //在发布事件的线程执行
    fun getmessage(messageEvent: DelectJlEventIDBus){
        if (messageEvent.type =="1"){//为1执行操作
            ISWalletTC(messageEvent.id)//弹出是否删除窗口
        }else{//刷新数据
            pageNum=1
            rightDatelistls()
        }
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imag_fh->{
                finish()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds a non-cancelable confirm dialog; only the OK image goes on to the delete request, and
     * the other image just closes it.
     */
    private fun ISWalletTC(ids:String){
        // 创建弹窗
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        // The dialog is shown before setContentView so that the custom layout replaces the window
        // content of the already created AlertDialog.
        dialog.show()
        dialog.setCancelable(false)
        val view: View = View.inflate(this, R.layout.delect_dialog, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // Clearing these flags lets the dialog window take focus and input method interaction; the
        // soft input mode then keeps the keyboard hidden at first.
        dialog.window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        val imag_no = view.findViewById<ImageView>(R.id.imag_no)
        val imag_ok = view.findViewById<ImageView>(R.id.imag_ok)
        val text_name=view.findViewById<TextView>(R.id.text_name)
        text_name.text="您确认删除该条记录吗？"
        imag_no.setOnClickListener {
            dialog.dismiss()
        }
        imag_ok.setOnClickListener {
            dialog.dismiss()
            // 执行删除
            rightDatelistlssc(ids)
        }
    }
    // 删除记录
    private  fun rightDatelistlssc(ids:String){
        DialogUtils.showLoadingDialog(this)
        val url: String = NetConst.DELECT
        println("===>>删除记录url："+url)
        val jsonObject = JSONObject()
        try {
            // The token comes from SpUtil with an empty string as default when none is stored.
            jsonObject.put("token", SpUtil.get("token", ""))
            jsonObject.put("ids", ids)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonParams = jsonObject.toString()
        println("===>>删除记录参数："+jsonParams)
        Okhttp3Utils.getInstance().doPostJson(url, jsonParams, object :
            Okhttp3Utils.MyNetCall {
            override fun success(call: Call, response: Response) {
                val jsonval: String
                try {
                    jsonval = response.body!!.string()
                    println("===>>删除记录数据返回：$jsonval")
                    val jsonObject = JSONObject(jsonval)
                    // Code "0" means success, "100" means the token is no longer valid, and any
                    // other code carries a msg to toast.
                    if (jsonObject.getString("code") == "0") {
                        val message = Message() //创建消息
                        message.what = 4 //消息编号
                        handler.sendMessage(message) //发送消息
                    } else if (jsonObject.getString("code") == "100") {
                        SpUtil.put("token", "")
                        val message = Message() //创建消息
                        message.what = 88 //消息编号
                        handler.sendMessage(message) //发送消息
                    } else {
                        // This assigns the activity field, because the local val of the same name
                        // is only declared on the next line.
                        message = jsonObject.getString("msg")
                        val message = Message() //创建消息
                        message.what = 2 //消息编号
                        handler.sendMessage(message) //发送消息
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun failed(call: Call, e: IOException) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * Loads page pageNum from NetConst.SCJL with a page size of 10; the same method serves first
     * load, refresh, load-more and reload after delete.
     */
    private fun rightDatelistls(){
        DialogUtils.showLoadingDialog(this)
        val url: String = NetConst.SCJL
        println("===>>生成记录url："+url)
        val jsonObject = JSONObject()
        try {
            // With pageNum 2 the body looks like
            // {"pagesize":"10","pageno":2,"token":...,"template_type":...}; pagesize is sent as a
            // string and pageno as a number.
            jsonObject.put("pagesize","10")
            jsonObject.put("pageno", pageNum)
            jsonObject.put("token", SpUtil.get("token", ""))
            // toString on the nullable extra sends the text "null" when the intent has no
            // template_type.
            jsonObject.put("template_type", getIntent().getStringExtra("template_type").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonParams = jsonObject.toString()
        println("===>>生成记录参数："+jsonParams)
        Okhttp3Utils.getInstance().doPostJson(url, jsonParams, object :
            Okhttp3Utils.MyNetCall {
            override fun success(call: Call, response: Response) {
                val jsonval: String
                try {
                    jsonval = response.body!!.string()
                    println("===>>生成记录数据返回：$jsonval")
                    val jsonObject = JSONObject(jsonval)
                    if (jsonObject.getString("code") == "0") {
                        var jsonObjectdata=JSONObject(jsonObject.getString("data"))
                        // data is re-read as a JSON object, and its list field is parsed into
                        // AiHistoryBean items and cast to a mutable list.
                        bean  = JsonUtil.parseJsonToListint(jsonObjectdata.getString("list"), object : TypeToken<List<AiHistoryBean?>?>() {}.type) as MutableList<AiHistoryBean>
                        val message = Message() //创建消息
                        // The page number decides the handler path: page 1 replaces the whole list
                        // (code 1), and later pages go to adapter.setData (code 3).
                        if (pageNum == 1) {
                            message.what = 1 //消息编号
                        } else {
                            message.what = 3 //消息编号
                        }
                        handler.sendMessage(message) //发送消息
                    } else if (jsonObject.getString("code") == "100") {
                        SpUtil.put("token", "")
                        val message = Message() //创建消息
                        message.what = 88 //消息编号
                        handler.sendMessage(message) //发送消息
                    } else {
                        message = jsonObject.getString("msg")
                        val message = Message() //创建消息
                        message.what = 2 //消息编号
                        handler.sendMessage(message) //发送消息
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun failed(call: Call, e: IOException) {
                // A page that didn't come is asked for again by the next load-more.
                if (pageNum > 1) pageNum -= 1
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    DialogUtils.hideLoadingDialog()
                        // An empty first page hides the refresh layout and shows linear_zwsj
                        // instead; a non-empty one gets a new adapter over bean.
                        if (bean.isNotEmpty()){
                            linear_zwsj.visibility=View.GONE
                            fbrefresh.visibility=View.VISIBLE
                            adapter = AiHistoryAdapter(bean, this@AiHistory)
                            list_view.adapter = adapter
                        }else{
                            linear_zwsj.visibility=View.VISIBLE
                            fbrefresh.visibility=View.GONE
                        }
                    fbrefresh.finishRefresh()
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    // Both finish calls are made because code 2 can follow either a refresh or a
                    // load-more.
                    fbrefresh.finishRefresh()
                    fbrefresh.finishLoadMore()
                    ToastUtils.showToast(message)
                }
                3 -> {//分页加载
                    // Code 3 is only sent for pages after 1, by which time code 1 has already set
                    // adapter.
                    adapter.setData(bean)
                    fbrefresh.finishLoadMore()
                    DialogUtils.hideLoadingDialog()
                }
                4 -> {
                    DialogUtils.hideLoadingDialog()
                    // After a delete, the list is fetched again from page 1 rather than edited in
                    // place.
                    pageNum=1
                    rightDatelistls()
                }
                88-> {
                    DialogUtils.hideLoadingDialog()
                    // The stored token was already cleared in the network callback before this
                    // code was sent.
                    MyApplication.init()
                }
            }
        }
    }
}
