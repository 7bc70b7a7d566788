/*
 * Turns a pasted or typed passage into a generation request and shows AI-shortened text as it
 * streams back. A voice list and a background list load at startup, and each marks its first item
 * as chosen. The audio or material tab flag picks the background endpoint, the reply key and the
 * grid layout, and it also picks the submit endpoint. Network callbacks store their results in
 * fields and send a numbered message to handler, which updates the views. After an AI task starts,
 * a 1000 ms timer polls for new chunks, appends them to context, and types the new part into the
 * box letter by letter until the reply says the task is finished.
 */
package com.quaratra.teacherassistant.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.common.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.ParagraphAdapter
import com.quaratra.teacherassistant.adapter.ParagraphAdapter1
import com.quaratra.teacherassistant.adapter.ParagraphAdapter2
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.TimeEventBus
import com.quaratra.teacherassistant.eventbus.YinyueEventBus
import com.quaratra.teacherassistant.eventbus.ZhizuoEventBus
import com.quaratra.teacherassistant.javabean.GETYSBEAN
import com.quaratra.teacherassistant.javabean.ParagraphBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.SpacesItemDecoration
import com.quaratra.teacherassistant.util.ToastUtils

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Three values are read when the generation request is built: the chosen voice name shown in
 * text_py, the chosen background url in bgav, and the tab flag istw. The lists or EventBus
 * selections set them, so they must be in place before submit.
 */
class ParagraphByParagraph1:BaseActivity() {
    private lateinit var imag_fh:ImageView
    private lateinit var text_bjyy:TextView
    private lateinit var dialogcc: AlertDialog
    private lateinit var edit_text:EditText
    /**
     * Set by a network callback just before message 2 or 5 is sent; the handler shows it as a
     * toast.
     */
    private lateinit var message:String
    /**
     * Url of the chosen background; message 3 sets it from the first list item and events of type
     * 2 or 3 overwrite it. It is sent as "bgav" on submit.
     */
    private var bgav:String=""
    /**
     * Number of chunks received so far for the current AI task, sent as the lenth query parameter
     * on each poll; message 6 resets it to 0.
     */
    private var lenth:Int=0
    /**
     * "0" means the AI task is still running. It starts as "1", so onResume does not poll before
     * any task has begun.
     */
    private var finished:String="1"
    /**
     * Voice list; it starts empty until the voice reply replaces it.
     */
    private var listpy:List<GETYSBEAN> = ArrayList()
    private lateinit var listbj:List<ParagraphBean>
    private lateinit var listsj:List<String>
    /**
     * true selects the audio tab (GETBJLIST, key "audio", 4-column grid); false selects the
     * material tab (GETBJSC, key "sucai", 3-column grid). It also chooses YJSC or SCYJSC on
     * submit.
     */
    private var istw:Boolean=true
    private var adapter : ParagraphAdapter?=null
    private lateinit var adapter1 : ParagraphAdapter1
    private lateinit var adapter2 : ParagraphAdapter2
    /**
     * Becomes true only when adapter1 is created, so onDestroy calls release on adapter1 only
     * after the lateinit field holds a value.
     */
    private var isslh:Boolean=false
    /**
     * true while the voice dialog is open, so the event handler dismisses dialogcc only when it
     * was created and shown.
     */
    private var istc:Boolean=false
    private lateinit var linear_copy:LinearLayout
    private lateinit var linear_clear:LinearLayout
    private lateinit var linear_sc:LinearLayout
    private lateinit var text_num:TextView
    private lateinit var linear_py:LinearLayout
    private lateinit var text_ys:TextView
    private lateinit var text_py:TextView
    private lateinit var text_bj:TextView
    private lateinit var text_submint:TextView
    private lateinit var list_viewbj:RecyclerView
    private lateinit var text_sc:TextView
    private lateinit var text_tw:TextView
    private lateinit var text_xhx:TextView
    private lateinit var linear_tw:LinearLayout
    private lateinit var text_xhx1:TextView
    private val spacesItemDecoration: SpacesItemDecoration by lazy { SpacesItemDecoration(30) }
    /**
     * Four columns, used for the audio tab.
     */
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(this,  4) }
    /**
     * Three columns, used for the material tab.
     */
    private val gridLayoutManager1: GridLayoutManager by lazy { GridLayoutManager(this,  3) }
    /**
     * Id returned by the submit call; message 4 posts it in a TimeEventBus.
     */
    private var coze_workflow_task_id:String=""
    /**
     * Task id from the AI request. Once it is non-empty, onResume may restart polling.
     */
    private var taskid:String=""
    /**
     * Full AI text received so far for the current task, with the chunks joined in arrival order.
     */
    private var context:String=""
    /**
     * Length of the box when the latest animation started or stopped.
     */
    private var currentLength = 0
    // 动画对象（可随时停止和重启）
    private var animator: ValueAnimator? = null

    override fun getContentViewId(): Int {
        return R.layout.paragraphbyparagraph1
    }

    /**
     * The two list requests are sent last, after the intent has had its chance to switch to the
     * material tab, so the background request uses the right endpoint.
     */
    override fun initView(savedInstanceState: Bundle?) {
        listsj=ArrayList();
        MyApplication.addActivity(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        imag_fh=findViewById(R.id.imag_fh);
        edit_text=findViewById(R.id.edit_text);
        text_ys=findViewById(R.id.text_ys);
        text_num=findViewById(R.id.text_num);
        //监听输入框内容变化
        edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //空实现
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //实时显示输入长度
                val length = s?.length ?: 0
                // For example, 2600 characters show "2600 /2500" and reveal text_ys. A click on it
                // sends the text to the AI through rightDatelistAI.
                text_num.text="${length.toString()}"+" /2500"
                if (length > 2500) {
                    text_ys.visibility=View.VISIBLE
                } else {
                    text_ys.visibility=View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {
                //空实现
            }
        })
        linear_copy=findViewById(R.id.linear_copy);
        linear_clear=findViewById(R.id.linear_clear);
        linear_py=findViewById(R.id.linear_py);
        text_py=findViewById(R.id.text_py);
        text_bj=findViewById(R.id.text_bj);
        text_submint=findViewById(R.id.text_submint);
        list_viewbj=findViewById(R.id.list_viewbj);
        linear_tw=findViewById(R.id.linear_tw);
        text_tw=findViewById(R.id.text_tw);
        text_sc=findViewById(R.id.text_sc);
        text_xhx=findViewById(R.id.text_xhx);
        text_xhx1=findViewById(R.id.text_xhx1);
        linear_sc=findViewById(R.id.linear_sc);
        text_bjyy=findViewById(R.id.text_bjyy);
        list_viewbj.addItemDecoration(spacesItemDecoration);
        list_viewbj.setLayoutManager(gridLayoutManager);
        imag_fh.setOnClickListener(this);
        linear_copy.setOnClickListener(this);
        linear_clear.setOnClickListener(this);
        linear_py.setOnClickListener(this);
        text_submint.setOnClickListener(this);
        linear_tw.setOnClickListener(this);
        linear_sc.setOnClickListener(this);
        text_ys.setOnClickListener(this);
        // A string template turns a missing extra into the text "null", so the comparison is then
        // false rather than throwing.
        if ("${intent.getStringExtra("type")}"=="3"){
            edit_text.setText("${intent.getStringExtra("prompt")}");
            // This category switches to the material tab before rightbjDatelist runs at the end of
            // initView.
            if ("${intent.getStringExtra("category_name")}"=="素材推文"){
                istw=false;
                text_xhx.visibility=View.INVISIBLE
                text_xhx1.visibility=View.VISIBLE
                // Typeface.create derives a bold or normal face from the current one; when the
                // view has no typeface, it stays null.
                text_sc.typeface = if (text_sc.typeface != null) Typeface.create(text_sc.typeface, Typeface.BOLD) else null // sc加粗
                text_tw.typeface = if (text_tw.typeface != null) Typeface.create(text_tw.typeface, Typeface.NORMAL) else null // tw取消加粗
                text_bjyy.text="背景素材";
            }
        }
        edit_text.setTextIsSelectable(true); // 允许文本被选中
        edit_text.isFocusable = true; // 允许获取焦点
        edit_text.isFocusableInTouchMode = true; // 允许触摸时获取焦点
        edit_text.isClickable = true; // 可点击
        //触摸输入框时禁止父布局拦截触摸事件，抬起时恢复
        edit_text.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the touch to the EditText's own handling, so the cursor and
            // selection still work.
            false
        }
        // The two requests run independently; their replies arrive as messages 1 and 3.
        rightysDatelist();
        rightbjDatelist();
    }

    /**
     * With PostThread, the method runs on whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: YinyueEventBus) {
        // A selection made in the voice dialog closes it.
        if (istc) {
            dialogcc.dismiss()
            istc=false;
        }
        println("接收:"+messageEvent.type);
        // Type "1" sets the voice name; "2" and "3" set the background name and url; any other
        // type opens MaterialPlayback with the event's url.
        if (messageEvent.type=="1"){
            text_py.text = messageEvent.name
        }else if (messageEvent.type=="2"){
            text_bj.text = messageEvent.name
            bgav=messageEvent.url
        }else if (messageEvent.type=="3"){
            text_bj.text = messageEvent.name
            bgav=messageEvent.url
        }else{
            startActivity(Intent(this, MaterialPlayback::class.java).putExtra("url",messageEvent.url));
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_ys -> {
                rightDatelistAI();
            }
            R.id.linear_tw -> {
                istw=true;
                text_xhx.visibility=View.VISIBLE
                text_xhx1.visibility=View.INVISIBLE
                text_tw.typeface = if (text_tw.typeface != null) Typeface.create(text_tw.typeface, Typeface.BOLD) else null // 加粗tw
                text_sc.typeface = if (text_sc.typeface != null) Typeface.create(text_sc.typeface, Typeface.NORMAL) else null // sc取消加粗
                text_bjyy.text="背景音乐";
                // Changing tabs requests the other list. Message 3 then replaces the adapter and
                // resets the selection to the first item.
                rightbjDatelist();
            }
            R.id.linear_sc -> {
                istw=false;
                text_xhx.visibility=View.INVISIBLE
                text_xhx1.visibility=View.VISIBLE
                text_sc.typeface = if (text_sc.typeface != null) Typeface.create(text_sc.typeface, Typeface.BOLD) else null // sc加粗
                text_tw.typeface = if (text_tw.typeface != null) Typeface.create(text_tw.typeface, Typeface.NORMAL) else null // tw取消加粗
                text_bjyy.text="背景素材";
                rightbjDatelist();
            }
            R.id.imag_fh -> {
                finish();
            }
            //粘贴
            R.id.linear_copy -> {
                pasteFromClipboard();
            }
            //清空
            R.id.linear_clear -> {
                edit_text.setText("");
            }
            //选音色
            R.id.linear_py -> {
                ISWalletSF("1");
            }
            //一键生成
            R.id.text_submint -> {
                // An empty box is refused before the login check.
                if (edit_text.text.toString()==""){
                    ToastUtils.showToast("请填写相关的小说片段")
                    return
                }
                // An empty token means no login. Any reply with code 100 also clears it, so the
                // next submit goes to the login page.
                if (SpUtil.get("token","")==""){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this,PasswordLogin::class.java));
                    return
                }
                // When this call succeeds, it opens the completion dialog through message 4.
                rightHomeDatelist();
            }
        }
    }
    /**
     * Only type "1" fills the grid with voices; any other type sets the title and leaves the list
     * without an adapter.
     */
    private fun ISWalletSF(type: String) {
        istc=true
        dialogcc = AlertDialog.Builder(this).create()
        // Not cancelable: the dialog closes only through imag_gb or an incoming YinyueEventBus.
        dialogcc.setCancelable(false)
        dialogcc.show()
        val view: View = View.inflate(this, R.layout.shengyin, null)
        val window = dialogcc.getWindow()
        if (window != null) {
            // Clearing these flags lets views inside the dialog take focus and receive the input
            // method.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        dialogcc.setContentView(view)
        val text_type: TextView = view.findViewById(R.id.text_type)
        val imag_gb: ImageView = view.findViewById(R.id.imag_gb)
        val list_view: RecyclerView = view.findViewById(R.id.list_view)
        // A fresh local layout manager is made because one LayoutManager can be attached to only
        // one RecyclerView. It hides the field of the same name.
        val gridLayoutManager1 = GridLayoutManager(this,  3)
        //设置条目间距
        list_view.addItemDecoration(SpacesItemDecoration(30))
        list_view.setLayoutManager(gridLayoutManager1)
        if (type=="1"){
            text_type.text = "配音"
            // The adapter receives listpy as it is now, which is still empty if the voice reply
            // has not arrived.
            adapter= ParagraphAdapter(type,listpy, this)
            list_view.setAdapter(adapter)
        }else{
            text_type.text = "背景音乐"
        }
        imag_gb.setOnClickListener {
            dialogcc.dismiss()
            istc=false;
        }
    }

    /**
     * Shown by message 4 once generation has been accepted; it plays the GIF and offers a way on.
     */
    private fun ISWalletWc() {
        dialogcc = AlertDialog.Builder(this).create()
        dialogcc.setCancelable(false)
        dialogcc.show()
        val view: View = View.inflate(this, R.layout.wancheng, null)
        val window = dialogcc.getWindow()
        if (window != null) {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        dialogcc.setContentView(view)
        val imag_gif: ImageView = view.findViewById(R.id.imag_gif)
        val imag_gb: ImageView = view.findViewById(R.id.imag_gb)
        val text_ck: TextView = view.findViewById(R.id.text_ck)
        Glide.with(this)
            .asGif()
            .load(R.raw.wancheng)
            .into(imag_gif)
        text_ck.setOnClickListener {
            dialogcc.dismiss()
            // Runs MyApplication.canlActivity, then posts a ZhizuoEventBus: "0" for type "3",
            // otherwise the intent's type as text, which is "null" when the extra is absent.
            MyApplication.canlActivity()
            if ("${intent.getStringExtra("type")}"=="3"){
                EventBus.getDefault().post(ZhizuoEventBus("0"))
            }else{
                EventBus.getDefault().post(ZhizuoEventBus("${intent.getStringExtra("type")}"))
            }
        }
        imag_gb.setOnClickListener {
            dialogcc.dismiss()

        }
    }
    /**
     * Posts an empty JSON object "{}" to fetch voices. Code "0" fills listpy and sends message 1;
     * "100" clears the token and sends 88; any other code shows msg through message 2.
     */
    private fun rightysDatelist() {
        val url = NetConst.GETYSLIST
        println("===>>获取音色列表url：" + url)
        val json = JSONObject()
        val requestBody: String = json.toString()
        println("===>>获取音色列表参数：" + requestBody)
        val okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.doPostJson(url, requestBody,object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                // The body is read once as a string; a reply that is not JSON ends in the catch
                // with no message sent.
                val responseBean = response.body!!.string()
                try {
                    println("===>>获取音色列表数据返回：" + responseBean)
                    val response = JSONObject(responseBean)
                    val code = response.getString("code")
                    if (code == "0") {
                        val record = JSONObject(response.getString("data"))
                        // The voices are under data.voice, and data is itself a JSON string that
                        // is parsed again.
                        listpy = JsonUtil.parseJsonToListint(
                            record.getString("voice"),
                            object : TypeToken<List<GETYSBEAN?>?>() {}.type
                        ) as MutableList<GETYSBEAN>
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token","")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Failures are ignored; no loading dialog was opened for this request.
            override fun failed(call: Call?, e: IOException?) {
            }
        })
    }

    /**
     * Same code handling as rightysDatelist. The endpoint is chosen from istw when the request is
     * built.
     */
    private fun rightbjDatelist() {
        var url:String =""
        if (istw){
            url = NetConst.GETBJLIST
        }else{
            url = NetConst.GETBJSC
        }
        println("===>>获取背景音乐列表url：" + url)
        val json = JSONObject()
        val requestBody: String = json.toString()
        println("===>>获取背景音乐列表参数：" + requestBody)
        val okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.doPostJson(url, requestBody,object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseBean = response.body!!.string()
                try {
                    println("===>>获取背景音乐列表返回：" + responseBean)
                    val response = JSONObject(responseBean)
                    val code = response.getString("code")
                    if (code == "0") {
                        val record = JSONObject(response.getString("data"))
                        // The reply key is chosen from istw as it stands when the reply arrives.
                        if (istw){
                            listbj = JsonUtil.parseJsonToListint(
                                record.getString("audio"),
                                object : TypeToken<List<ParagraphBean?>?>() {}.type
                            ) as MutableList<ParagraphBean>
                        }else{
                            listbj = JsonUtil.parseJsonToListint(
                                record.getString("sucai"),
                                object : TypeToken<List<ParagraphBean?>?>() {}.type
                            ) as MutableList<ParagraphBean>
                        }
                        val msg = Message()
                        msg.what = 3
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token","")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = response.getString("msg")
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
     * Submits the passage for generation. It opens the loading dialog, which every reply path
     * closes through a message.
     */
    private fun rightHomeDatelist() {
        var reqs = ""
        DialogUtils.showLoadingDialog(this)
        if (istw){
            reqs = NetConst.YJSC
        }else{
            reqs = NetConst.SCYJSC
        }
        val url: String = reqs
        println("===>>一键生成url：" + url)
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token",""))
            // Type "3" pages add usetemplate "1"; other pages leave the field out.
            if ("${intent.getStringExtra("type")}"=="3"){
                json.put("usetemplate", "1")
            }
            json.put("prompt", edit_text.text.toString())
            // The voice sent is the text shown in text_py, so whatever name was last displayed
            // there is what the server receives.
            json.put("voicename", text_py.text.toString())
            json.put("bgav",bgav)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody: String = json.toString()
        // The token is replaced by "***" only in the logged copy; requestBody is sent unchanged.
        println("===>>一键生成参数：" + JSONObject(requestBody).put("token", "***"))
        val okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.doPostJson(url, requestBody,object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseBean = response.body!!.string()
                try {
                    println("===>>一键生成数据返回：" + responseBean)
                    val response = JSONObject(responseBean)
                    val code = response.getString("code")
                    if (code == "0") {
                        val record = JSONObject(response.getString("data"))
                        coze_workflow_task_id = record.getString("id")
                        val msg = Message()
                        msg.what = 4
                        handler.sendMessage(msg)
                    } else if (code == "20") {
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 5
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token","")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A network failure shows NetConst.NETFAIL through message 2, which also closes the
            // loading dialog.
            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * Sends the box text with template_type "yasuowenan"; its reply codes match rightHomeDatelist.
     */
    private fun rightDatelistAI() {
        DialogUtils.showLoadingDialog(this)
        val url = NetConst.GETAI
        println("===>>提交AIurl：" + url)
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token",""))
            json.put("template_type", "yasuowenan")
            json.put("xsnr", edit_text.text.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody: String = json.toString()
        println("===>>提交AI参数：" + JSONObject(requestBody).put("token", "***"))
        val okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.doPostJson(url, requestBody,object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseBean = response.body!!.string()
                try {
                    println("===>>提交AI返回：" + responseBean)
                    val response = JSONObject(responseBean)
                    val code = response.getString("code")
                    if (code == "0") {
                        // Here the task id is read from the top level of the reply, not from data.
                        taskid = response.getString("taskid")
                        val msg = Message()
                        msg.what = 6
                        handler.sendMessage(msg)
                    } else if (code == "20") {
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 5
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token","")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * One poll for new AI chunks. Each tick of timerRunnable calls it while no earlier poll is
     * pending.
     */
    private fun rightDatelist() {
        // For example, after 3 chunks have arrived the url ends in "&taskid=<taskid>&lenth=3",
        // which tells the server how many chunks the page already holds.
        val url = (NetConst.GETSCJG
                + "?token="
                + SpUtil.get("token","")
                + "&taskid="
                + taskid
                +"&lenth="
                + lenth)
        println("====>>查询结果url:" + url.replace("?token=" + SpUtil.get("token","") + "&", "?token=***&"))
        val okhttp3Utils = Okhttp3Utils.getInstance()
        // Set before sending, so the timer skips its ticks until this request answers.
        isPolling = true
        okhttp3Utils.postDataAsynToNet(url, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responseBean = response.body!!.string()
                println("===>>查询结果：" + responseBean)
                try {
                    val response = JSONObject(responseBean)
                    val code = response.getString("code")
                    if (code == "0") {
                        listsj = JsonUtil.parseJsonToListint(
                            response.getString("data"),
                            object : TypeToken<List<String?>?>() {}.type
                        ) as MutableList<String>
                        // Chunk counts add up: a first reply of 3 chunks gives lenth 3, and a
                        // second reply of 2 gives 5.
                        lenth=lenth + listsj.size
                        println("查询结果--->size:"+lenth)
                        // Any value other than "0" makes message 7 stop the timer after appending
                        // the chunks.
                        finished= response.getString("finished")
                        val msg = Message()
                        msg.what = 7
                        handler.sendMessage(msg)
                    } else if (code == "100") {
                        SpUtil.put("token","")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        // The task has failed: it counts as finished, polling stops, and the
                        // reason is shown once.
                        finished = "1"
                        runOnUiThread { stopTimer() }
                        message = response.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Cleared after parsing, even when parsing threw, so the next tick can poll again.
                isPolling = false
            }

            override fun failed(call: Call?, e: IOException?) {
                isPolling = false
            }
        })
    }
    /**
     * Messages: 1 voices ready, 2 error toast, 3 backgrounds ready, 4 submit accepted, 5
     * membership required, 6 AI task started, 7 chunks received, 88 token expired. Handler() with
     * no argument binds to the looper of the thread that builds the activity, so handleMessage
     * runs there.
     */
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Only the first voice is marked selected, and its name becomes the default
                    // voicename.
                    for (i in listpy.indices) {
                        listpy[i].isxz = i == 0
                    }
                    text_py.text=listpy[0].name
                    DialogUtils.hideLoadingDialog()
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                3 -> {
                    // The first background becomes the default, and its url goes into bgav.
                    for (i in listbj.indices) {
                        listbj[i].isxz = i == 0
                    }
                    text_bj.text=listbj[0].desname
                    bgav=listbj[0].url
                    // Only the audio tab creates adapter1, so isslh is set here and nowhere else.
                    if (istw){
                        isslh=true
                        list_viewbj.setLayoutManager(gridLayoutManager);
                        adapter1= ParagraphAdapter1(listbj, this@ParagraphByParagraph1);
                        list_viewbj.setAdapter(adapter1);
                    }else{
                        list_viewbj.setLayoutManager(gridLayoutManager1);
                        adapter2= ParagraphAdapter2(listbj, this@ParagraphByParagraph1);
                        list_viewbj.setAdapter(adapter2);
                    }
                    DialogUtils.hideLoadingDialog()
                }
                4 -> {
                    DialogUtils.hideLoadingDialog()
                    // The generation id is broadcast before the completion dialog opens.
                    EventBus.getDefault().post(TimeEventBus(coze_workflow_task_id))
                    ISWalletWc()
                }
                5 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                    startActivity(Intent(this@ParagraphByParagraph1, MemberActivity::class.java));
                }
                6 -> {
                    DialogUtils.hideLoadingDialog()
                    // The box, the received text and its count start empty for each task, because
                    // animateTextFlow measures new text from the box length.
                    lenth = 0
                    context = ""
                    finished = "0"
                    edit_text.setText("")
                    edit_text.setHint("正在生成中,请等待...")
                    startTimer();
                }
                7 -> {
                    DialogUtils.hideLoadingDialog()
                    for (i in  listsj.indices) {
                        // New chunks are appended to the whole text, and animateTextFlow types
                        // only the part beyond the box's current length.
                        context = context+listsj[i]
                    }
                    // The last chunks are still appended and animated after the timer stops.
                    if (finished!="0"){
                        stopTimer();
                    }
                    animateTextFlow(context)
                }
                88  ->{
                    DialogUtils.hideLoadingDialog()
                    // Called after the token has already been cleared in the network callback.
                    MyApplication.init();
                }
            }
        }
    }
    // 逐字显示新增文本的动画
    private fun animateTextFlow(fullText: String) {
        // 停止之前的动画
        animator?.cancel()
        // A running animation is cancelled first, so two animators never write to the box at once.
        animator = null

        // 记录当前文本长度
        currentLength = edit_text.text.length

        // 截取新增部分文本
        val newText = fullText.substring(currentLength)
        // When the box already holds the whole text, no animation starts; a poll that brings no
        // chunks changes nothing.
        if (newText.isEmpty()) return

        // 保存动画开始时的长度（用于计算最终长度）
        val startLength = currentLength

        // 创建动画：从0到新文本长度
        animator = ValueAnimator.ofInt(0, newText.length).apply {
            // 设置动画时长：每字符50ms
            duration = (newText.length * 50L)

            // 动画更新监听
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // 显示已有文本 + 动态进度
                val displayText = fullText.substring(0, startLength + progress)
                // For example, a box of 10 characters and a full text of 25 give 15 new characters
                // over 750 ms. Progress runs 0 to 15, so the box shows the first 10 to 25
                // characters.
                edit_text.setText(displayText)
                // setText moves the cursor, so it is put back at the end after each frame.
                edit_text.setSelection(edit_text.text.length) // 保持光标在末尾
            }

            // 添加动画结束回调
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画完全结束后更新currentLength
                    currentLength = startLength + newText.length
                }

                // After a cancel, the next call measures the box again, so the part not yet typed
                // is animated together with the newer text.
                override fun onAnimationCancel(animation: Animator) {
                    // 动画被取消时也更新进度
                    currentLength = edit_text.text.length
                }
            })
            start()
        }
    }
    /**
     * Bound to the main looper, so each poll is started from the main thread.
     */
    private val handlertime = Handler(Looper.getMainLooper())
    private var isTimerRunning=false
    /**
     * Volatile because the network callback, which may run on another thread, writes it and the
     * main-thread timer reads it.
     */
    @Volatile private var isPolling=false
    // 定时器任务
    private val timerRunnable = object : Runnable {
        // The runnable re-posts itself every 1000 ms while the flag is set. A tick sends a request
        // only once the previous one has answered, so no two replies carry the same chunks.
        override fun run() {
            if (isTimerRunning) {
                // A tick while a request is pending sends nothing, but the runnable still re-posts
                // itself.
                if (!isPolling) rightDatelist()
                handlertime.postDelayed(this, 1000)
            }
        }
    }
    // 启动定时器
    private fun startTimer() {
        // The guard keeps a second start from putting a second runnable into the queue.
        if (!isTimerRunning) {
            isTimerRunning = true
            handlertime.post(timerRunnable)
        }
    }
    // 停止定时器
    private fun stopTimer() {
        isTimerRunning = false
        // removeCallbacks drops a tick already queued, and the cleared flag stops a tick already
        // running from re-posting.
        handlertime.removeCallbacks(timerRunnable)
    }
    // 剪贴板粘贴
    private fun pasteFromClipboard() {
        // Reads the system clipboard; only the first item's text is used.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            ToastUtils.showToast("剪贴板为空，无法粘贴")
            return
        }

        val clipData = clipboard.primaryClip
        val clipText = clipData?.getItemAt(0)?.text?.toString()

        if (clipText.isNullOrEmpty()) {
            ToastUtils.showToast("剪贴板内容为空")
            return
        }

        // 获取当前光标位置
        val start = edit_text.selectionStart
        // 在光标位置插入文本
        val editable = edit_text.text
        // The text is inserted at the selection start; selected text stays in place and the paste
        // goes before it.
        editable.insert(start, clipText)
    }

    override fun onPause() {
        super.onPause()
        // Polling stops whenever the page leaves the foreground, and starts again when it comes
        // back to a task not finished.
        stopTimer(); // 页面不可见时停止
    }
    override fun onResume() {
        super.onResume()
        // Polling resumes only for a task that exists and has not finished.
        if (taskid != "" && finished == "0") startTimer()
    }
    override fun onDestroy() {
        super.onDestroy()
        stopTimer(); // 页面销毁时停止
        // 停止动画
        animator?.cancel()
        // 取消注册
        EventBus.getDefault().unregister(this);
        // Without this flag, adapter1 would be read while still uninitialised on pages that never
        // showed the audio tab.
        if (isslh){
            adapter1.release()
        }
    }
}
