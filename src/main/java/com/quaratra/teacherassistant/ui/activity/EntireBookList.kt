/*
 * Loads the chapter list of one collection, named by the "book_id" extra, shows it in a vertical
 * list, and offers a button that opens the first chapter. initView starts the request at once. For
 * a code "0" reply the callback parses "data" into bean and then signals handler, which builds the
 * adapter on the main thread. Code "100" clears the stored token before handler calls
 * MyApplication.init(); other codes and failures show a toast. bean and message are the state the
 * callback and handler share, each written before the message that reads it is sent.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.EntireBookAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.javabean.VideoCollectionBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

//语音合集列表
class EntireBookList : BaseActivity() {
    private lateinit var imag_fh : ImageView
    private lateinit var text_title : TextView      //标题
    private lateinit var text_submint : TextView    //学习
    private lateinit var list_view : RecyclerView   //列表
    private lateinit var adapter : EntireBookAdapter//小说适配器
    private lateinit var message : String
    /**
     * Assigned by the network callback only for code "0" replies; until then it is uninitialized,
     * which onClick checks before touching it.
     */
    private lateinit var bean : VideoCollectionBean
    override fun getContentViewId(): Int {
        return R.layout.entirebooklist
    }

    override fun initView(savedInstanceState: Bundle?) {
        MyApplication.addActivity(this)
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_submint = findViewById(R.id.text_submint)
        list_view = findViewById(R.id.list_view)

        text_title.text = "小说合集"

        // A LinearLayoutManager with default arguments lays the chapters out in one vertical
        // column.
        list_view.layoutManager = LinearLayoutManager(this)

        imag_fh.setOnClickListener(this)
        text_submint.setOnClickListener(this)

        rightHomeDatelist()
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.imag_fh -> {
                finish()
            }
            // Opens the first chapter of the collection, once a code "0" reply has loaded a
            // non-empty list; before that the tap does nothing.
            R.id.text_submint -> if (::bean.isInitialized && !bean.list.isNullOrEmpty()) {
                startActivity(Intent(this,ParagraphByParagraph::class.java)
                        .putExtra("chapter_title",bean.list[0].chapter_title)
                        .putExtra("book_id",getIntent().getStringExtra("book_id").toString())
                        .putExtra("chapter_num",bean.list[0].chapter_num)
                        .putExtra("prompt",bean.list[0].chapter_des)
                        .putExtra("type","1")
                )
            }
        }
    }

    /**
     * Sends {"token", "book_id"} to NetConst.GETHJLIST; if the "book_id" extra is absent, Kotlin's
     * toString on null sends the text "null" as the id.
     */
    private fun rightHomeDatelist() {
        DialogUtils.showLoadingDialog(this);
        val url = NetConst.GETHJLIST;
        System.out.println("===>>获取合集列表url：" + url);
        val json = JSONObject();
        try {
            json.put("token", SpUtil.get("token",""))
            json.put("book_id",getIntent().getStringExtra("book_id").toString())
        } catch ( e : JSONException) {
            e.printStackTrace()
        }
        val params: String = json.toString();
        Okhttp3Utils.getInstance().doPostJson(url, params, object : Okhttp3Utils.MyNetCall {
            @Throws(IOException::class)
            override fun success(call: Call?, response: Response) {
                val result = response.body!!.string()
                val json2: JSONObject;
                try {
                    System.out.println("===>>获取合集列表数据返回：" + result);
                    json2 = JSONObject(result);
                    if (json2.getString("code").equals("0")) {
                        // bean is assigned before message 1 is sent, so branch 1 of handler sees
                        // the parsed list.
                        bean = JsonUtil.parseJsonToBean(json2.getString("data"), VideoCollectionBean::class.java)
                        val message2: Message = Message();
                        message2.what = 1;
                        handler.sendMessage(message2);
                    } else if (json2.getString("code").equals("100")) {
                        // Here the token is emptied in the callback itself, before handler runs
                        // MyApplication.init().
                        SpUtil.put("token", "");
                        val message2: Message = Message();
                        message2.what = 88;
                        handler.sendMessage(message2);
                    } else {
                        // A reply without "msg" throws and ends in the catch with NETFAIL instead.
                        message = json2.getString("msg");
                        val message2: Message = Message();
                        message2.what = 2;
                        handler.sendMessage(message2);
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * Bound like the one in DeleteAccount to the main looper; it moves each result of the request
     * onto the thread that owns the views.
     */
    var handler: Handler = object :Handler(){
        override fun handleMessage(msg : Message) {
            when (msg.what){
                88 ->{
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
                1 ->{
                    // A new adapter is made for each code "0" reply and attached here rather than
                    // in the callback, because list_view may be changed only on its own thread.
                    adapter = EntireBookAdapter(bean.list,this@EntireBookList)
                    list_view.adapter = adapter
                    DialogUtils.hideLoadingDialog()
                }
                // Shared by server errors, unparsable replies and transport failures; message was
                // set just before each of those sends.
                2 ->{
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
            }
        }
    }
}
