/*
 * Collects a text passage, a voice and a background track, and submits them to a generation
 * endpoint. At start it loads a voice list and a background-track list with two POST requests.
 * Their callbacks store parsed data in fields and send numbered messages to the handler, which
 * updates the views. The voice picker dialog and outside pickers report choices back as
 * YinyueEventBus events that set labels and `bgav`. Submitting posts the prompt with the chosen
 * voice name and `bgav`; on success a completion dialog posts a ZhizuoEventBus event. The fields
 * `message`, `listpy`, `listbj`, `bgav`, `dialogcc` and `istc` are shared between callbacks, the
 * handler and the dialogs.
 */
package com.quaratra.teacherassistant.ui.activity

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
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
import com.quaratra.teacherassistant.app.MyApplication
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

class ParagraphByParagraph : BaseActivity(), View.OnClickListener {
    private lateinit var edit_text : EditText
    private lateinit var list_viewbj : RecyclerView
    /**
     * Background track URL sent as "bgav" on submit; first set to the first loaded track (handler
     * case 3), then replaced by any YinyueEventBus event whose type is not "1".
     */
    private var bgav=""
    private lateinit var text_num : TextView
    private lateinit var text_title : TextView
    private lateinit var text_py : TextView
    private lateinit var text_bj : TextView
    private lateinit var text_submint : TextView
    private lateinit var linear_copy : LinearLayout
    private lateinit var linear_clear : LinearLayout
    private lateinit var linear_py : LinearLayout
    private lateinit var imag_fh : ImageView
    /**
     * Starts empty so the voice picker can open before the list arrives; the network callback
     * replaces the whole list object rather than filling this one.
     */
    private var listpy : MutableList<GETYSBEAN> = ArrayList()
    /**
     * Assigned only by the background-list callback; handler case 3 is its only reader, and it
     * runs after that assignment.
     */
    private lateinit var listbj : MutableList<ParagraphBean>
    private lateinit var adapter : ParagraphAdapter
    private lateinit var adapter1 : ParagraphAdapter1
    /**
     * Error text written by the network callbacks just before they send what 2 or 5, and read by
     * the handler when it shows the toast.
     */
    private lateinit var message : String
    /**
     * Holds whichever dialog was opened last, either the voice picker or the completion dialog;
     * later dismiss calls act on that one.
     */
    private lateinit var dialogcc : AlertDialog
    /**
     * True only while the voice picker is open, so an incoming event dismisses the picker but
     * never the completion dialog.
     */
    private var istc : Boolean = false


    override fun getContentViewId(): Int {
        return R.layout.paragraphbyparagraph
    }

    /**
     * Looks up the views and wires their clicks, fills the title and prompt from the intent, then
     * starts both list requests. Registering with EventBus here pairs with the unregister in
     * onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {

        MyApplication.addActivity(this);
        EventBus.getDefault().register(this)

        imag_fh = findViewById(R.id.imag_fh);
        text_title = findViewById(R.id.text_title);
        edit_text = findViewById(R.id.edit_text);
        text_num = findViewById(R.id.text_num);
        linear_copy = findViewById(R.id.linear_copy);
        linear_clear = findViewById(R.id.linear_clear);
        linear_py = findViewById(R.id.linear_py);
        text_py = findViewById(R.id.text_py);
        text_bj = findViewById(R.id.text_bj);
        text_submint = findViewById(R.id.text_submint);
        list_viewbj = findViewById(R.id.list_viewbj)

        // Background tracks are shown in a 4-column grid with 10 spacing; the adapter is attached
        // later in handler case 3.
        val manager: RecyclerView.LayoutManager = GridLayoutManager(this, 4)
        list_viewbj.addItemDecoration(SpacesItemDecoration(10))
        list_viewbj.layoutManager = manager

        imag_fh.setOnClickListener(this);
        linear_copy.setOnClickListener(this);
        linear_clear.setOnClickListener(this);
        linear_py.setOnClickListener(this);
        text_submint.setOnClickListener(this);
        println("打印值：--->${intent.getStringExtra("type")}")

        // A missing "type" extra becomes the string "null" here and takes the else branch. Only
        // type "1" shows the chapter title; every other type gets the fixed title, and both
        // branches prefill the prompt.
        if (intent.getStringExtra("type").toString() == "1"){
            text_title.setText("${intent.getStringExtra("chapter_title").toString()}")
            edit_text.setText("${intent.getStringExtra("prompt").toString()}")
        }else{
            text_title.setText("段落成片")
            edit_text.setText("${intent.getStringExtra("prompt").toString()}")
        }

        edit_text.setTextIsSelectable(true)
        edit_text.setFocusable(true)
        edit_text.setFocusableInTouchMode(true)
        edit_text.setClickable(true)
        // Keep the parent from stealing scroll gestures while the text box is touched
        edit_text.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Once the finger lifts, the parent may intercept again. Returning false leaves the
            // touch to the EditText, so selecting and scrolling inside it still work.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })


        // Both requests run independently; each one's result reaches the views only through its
        // own handler case, so the order they finish in does not matter.
        rightysDatelist()
        rightbjDatelist()

    }




    /**
     * Runs on the thread that posted the event. Type "1" sets the voice label, which later becomes
     * "voicename". Any other type sets the background label and `bgav`. An open voice picker is
     * closed first.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: YinyueEventBus) {


        // `dialogcc` is lateinit, so it is dismissed only when `istc` shows the picker was
        // actually created.
        if (istc){
            dialogcc.dismiss()
            istc=false
        }

        println("接收:"+messageEvent.type)
        if (messageEvent.type == "1"){
            text_py.text = messageEvent.name
        }else{
            text_bj.text = messageEvent.name
            bgav= messageEvent.url
        }

    }


    /**
     * Routes clicks: back, paste at the cursor, clear the text, open the voice picker, or submit.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imag_fh -> {
                finish()
            }

            R.id.linear_copy -> {
                pasteFromClipboard()
            }

            R.id.linear_clear -> {
                edit_text.setText("")
            }

            R.id.linear_py -> {
                ISWalletSF("1")
            }

            R.id.text_submint -> {
                // The checks run in order: an empty prompt stops first, then a missing token sends
                // the user to login. The request is sent only when both pass. Text made only of
                // spaces is not empty and passes.
                if (edit_text.text.toString()==""){
                    ToastUtils.showToast("请填写相关的小说片段")
                }else if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                } else {
                    rightHomeDatelist()
                }
            }

        }
    }

    /**
     * Opens the picker dialog. With type "1" it lists `listpy` through ParagraphAdapter; any other
     * type only changes the heading and attaches no adapter. This screen calls it only with "1".
     */
    private fun ISWalletSF(type: String) {

        istc=true
        dialogcc = AlertDialog.Builder(this).create()
        // The dialog cannot be cancelled, so it closes only through the close icon or an incoming
        // YinyueEventBus event.
        dialogcc!!.setCancelable(false)
        dialogcc!!.show()
        val view = View.inflate(this, R.layout.shengyin, null)
        val window = dialogcc!!.window
        if (window != null) {
            // Clearing these flags lets views inside the dialog take focus and keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        dialogcc.setContentView(view)


        val textType = view.findViewById<TextView>(R.id.text_type)
        val imagGB = view.findViewById<ImageView>(R.id.imag_gb)
        val listView = view.findViewById<RecyclerView>(R.id.list_view)

        // The picker uses a 3-column grid with 30 spacing.
        val manager: RecyclerView.LayoutManager = GridLayoutManager(this, 3)
        listView.addItemDecoration(SpacesItemDecoration(30))
        listView.layoutManager = manager

        if (type=="1"){
            textType.text="配音"
            // The adapter gets the list object current at opening. A list loaded later replaces
            // the field and is not seen by this adapter, so if the voices have not arrived yet it
            // shows an empty list.
            adapter = ParagraphAdapter (type,listpy, this@ParagraphByParagraph);
            listView.adapter = adapter
        }else{
            textType.text="背景音乐"
        }

        imagGB.setOnClickListener (View.OnClickListener { v: View? ->
            dialogcc.dismiss()
            // Clears `istc` so a later event does not dismiss a dialog that is already closed.
            istc=false
        })


    }

    /**
     * Completion dialog shown by handler case 4 after a successful submit. It does not set `istc`,
     * so YinyueEventBus events leave it open.
     */
    private fun ISWalletWc() {

        dialogcc = AlertDialog.Builder(this).create()
        dialogcc!!.setCancelable(false)
        dialogcc!!.show()
        val view = View.inflate(this, R.layout.wancheng, null)
        val window = dialogcc!!.window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        dialogcc.setContentView(view)



        val imageView = view.findViewById<ImageView>(R.id.imag_gif)
        val imagGB = view.findViewById<ImageView>(R.id.imag_gb)
        val text_synrw = view.findViewById<TextView>(R.id.text_ck)
        // Plays the completion animation from a raw GIF resource.
        Glide.with(this)
            .asGif()
            .load(R.raw.wancheng)
            .into(imageView)

        text_synrw.setOnClickListener (View.OnClickListener { v: View? ->
            dialogcc.dismiss()
            MyApplication.canlActivity()
            // Passes this screen's type on as the event value, except that "3" becomes "0". For
            // example, "1" posts "1", "3" posts "0", and a missing extra posts "null".
            var type = "${intent.getStringExtra("type")}"
            if(type=="3"){
                type="0"
            }
            val messageEvent = ZhizuoEventBus(type)
            EventBus.getDefault().post(messageEvent)
        })

        imagGB.setOnClickListener (View.OnClickListener { v: View? ->
            dialogcc.dismiss()
        })


    }


    /**
     * 获取音色列表
     * */
    private fun rightysDatelist() {

        // Posts an empty JSON object "{}". Code "0" parses data.voice into `listpy` and sends what
        // 1. Code "100" clears the stored token and sends what 88. Any other code stores "msg" and
        // sends what 2. A JSONException or a failed call sends nothing.
        val url = NetConst.GETYSLIST
        println("===>>获取音色列表url：$url")
        val body_obj = JSONObject()
        val body = body_obj.toString()
        println("===>>获取音色列表参数：$body")
        val okhttpUtils = Okhttp3Utils.getInstance()
        okhttpUtils!!.doPostJson(url, body, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                // The response body can be read only once, so it is kept in this string for both
                // logging and parsing.
                val responsbody = response.body!!.string()
                try {

                    println("===>>获取音色列表数据返回：$responsbody")
                    val jsonObject = JSONObject(responsbody)
                    if (jsonObject.getString("code") == "0") {

                        // getString turns the nested "data" object into text, which is parsed
                        // again here to read "voice".
                        val data = JSONObject(jsonObject.getString("data"))

                        listpy = JsonUtil.parseJsonToListint(data.getString("voice"), object : TypeToken<MutableList<GETYSBEAN>>() {}.type) as MutableList<GETYSBEAN>

                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    } else if(jsonObject.getString("code")!!.toString() == "100"){
                        SpUtil.put("token","")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    }else {
                        // This assigns the `message` field. The order matters: the local `val
                        // message` declared on the next line shadows the field from then on.
                        message = jsonObject.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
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
     * 获取背景音乐列表
     * */
    private fun rightbjDatelist() {

        // Same flow as the voice list, but it parses data.audio into `listbj` and sends what 3 on
        // success.
        val url = NetConst.GETBJLIST
        println("===>>获取背景音乐列表url：$url")
        val body_obj = JSONObject()
        val body = body_obj.toString()
        println("===>>获取背景音乐列表参数：$body")
        val okhttpUtils = Okhttp3Utils.getInstance()
        okhttpUtils!!.doPostJson(url, body, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responsbody = response.body!!.string()
                try {

                    println("===>>获取背景音乐列表返回：$responsbody")
                    val jsonObject = JSONObject(responsbody)
                    if (jsonObject.getString("code") == "0") {

                        val data = JSONObject(jsonObject.getString("data"))

                        listbj = JsonUtil.parseJsonToListint(data.getString("audio"), object : TypeToken<MutableList<ParagraphBean>>() {}.type) as MutableList<ParagraphBean>

                        val message = Message()
                        message.what = 3
                        handler.sendMessage(message)
                    } else if(jsonObject.getString("code")!!.toString() == "100"){
                        SpUtil.put("token","")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    }else {
                        // Sets the field before the local Message of the same name hides it.
                        message = jsonObject.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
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
     * 一键生成
     * */
    private fun rightHomeDatelist() {

        // Shows the loading dialog, which each handler case hides. The body always carries the
        // token, prompt, voicename and bgav. Type "1" adds book_id and chapter_num, and type "3"
        // adds usetemplate "1". Result codes map to messages: "0" gives 4, "20" gives 5, "100"
        // gives 88, anything else gives 2.
        DialogUtils.showLoadingDialog(this)
        val url = NetConst.YJSC
        println("===>>一键生成url：$url")
        val body_obj = JSONObject()
        try {
            body_obj.put("token", SpUtil.get("token", ""))

            if(intent.getStringExtra("type").toString()=="1"){
                body_obj.put("book_id", "${intent.getStringExtra("book_id")}")
                body_obj.put("chapter_num", "${intent.getStringExtra("chapter_num")}")
            }

            if("${intent.getStringExtra("type")}" == "3"){
                body_obj.put("usetemplate","1")
            }

            body_obj.put("prompt", edit_text.text.toString())
            // The voice is sent as the label text: the first loaded voice's name, or the name from
            // the last type "1" event.
            body_obj.put("voicename", text_py.text.toString())
            body_obj.put("bgav", bgav)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = body_obj.toString()
        // The token is masked so it never reaches the log
        println("===>>一键生成参数：" + JSONObject(body).apply { put("token", "***") })
        val okhttpUtils = Okhttp3Utils.getInstance()
        okhttpUtils!!.doPostJson(url, body, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val responsbody = response.body!!.string()
                try {

                    println("===>>一键生成数据返回：$responsbody")
                    val jsonObject = JSONObject(responsbody)
                    if (jsonObject.getString("code") == "0") {

                        val message = Message()
                        message.what = 4
                        handler.sendMessage(message)
                    } else if (jsonObject.getString("code") == "20") {

                        // Code "20" keeps the server text for the toast in case 5, which then
                        // opens MemberActivity.
                        message = jsonObject.getString("msg")
                        val message = Message()
                        message.what = 5
                        handler.sendMessage(message)

                    } else if(jsonObject.getString("code")!!.toString() == "100"){
                        SpUtil.put("token","")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    }else {
                        message = jsonObject.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                }
            }

            override fun failed(call: Call?, e: IOException?) {
                // A network failure reuses case 2 with a fixed message; sendEmptyMessage(2) is the
                // same as a Message whose what is 2.
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })

    }
    /**
     * Inserts the text of the first clipboard item at the cursor. It shows a toast, and leaves the
     * text unchanged, when the clipboard has no clip or its first item has no text.
     */
    private fun pasteFromClipboard() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboardManager.hasPrimaryClip()) {
            val clipData = clipboardManager.primaryClip
            val item = clipData?.getItemAt(0)
            val pasteText = item?.text?.toString()

            if (!pasteText.isNullOrEmpty()) {
                val start = edit_text.selectionStart
                edit_text.text.insert(start, pasteText)
            } else {
                ToastUtils.showToast("剪贴板内容为空")
            }
        } else {
            ToastUtils.showToast("剪贴板为空，无法粘贴")
        }
    }

    /**
     * Stops event delivery, then releases the background adapter only if handler case 3 ever
     * created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (::adapter1.isInitialized) {
            adapter1.release()
        }
    }

    /**
     * Created together with the activity, so the no-argument Handler is bound to that thread's
     * looper and every case below runs there. Each `what` value is set by exactly one kind of
     * network outcome.
     */
    var handler: Handler  = object : Handler() {
        override fun handleMessage(msg: Message) {
            // A reply that comes after the screen is gone has no screen to show it on.
            if (isDestroyed) return
            when (msg.what) {
                88 ->{
                    // Case 88 follows a server code "100", after which the callback has already
                    // cleared the stored token.
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
                1->{

                    // Marks only the first voice as selected; for three voices the flags become
                    // true, false, false, and the label shows the first name.
                    for (i in listpy.indices){
                        listpy[i].isxz = i==0
                    }
                    text_py.text=listpy[0].name

                    DialogUtils.hideLoadingDialog()
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                3 -> {
                    // Selects the first track the same way and copies its URL into `bgav`, so a
                    // submit without picking still sends a track. The adapter is built here, after
                    // the list exists.
                    for (i in listbj.indices){
                        listbj[i].isxz = i==0
                    }
                    text_bj.text=listbj[0].desname
                    bgav= listbj[0].url

                    adapter1 = ParagraphAdapter1(listbj,this@ParagraphByParagraph);
                    list_viewbj.adapter = adapter1
                    DialogUtils.hideLoadingDialog()
                }
                4 -> {
                    DialogUtils.hideLoadingDialog()
                    // The loading dialog is hidden before the completion dialog takes over
                    // `dialogcc`.
                    ISWalletWc()
                }
                5 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                    startActivity(Intent(this@ParagraphByParagraph, MemberActivity::class.java))
                }


            }
        }
    }


}
