/*
 * Drives one AI text tool, chosen by the "template_type" extra. The tool's options show in a
 * horizontal list with the first one preselected, and an event from that list replaces the chosen
 * option. Submitting posts the text, word count and option to GETAI, and the reply's taskid starts
 * timerRunnable. That runnable polls GETSCJG every second, advancing lenth by the items each poll
 * returns, until a reply marks the task finished and GenerateDetails opens with the taskid. The
 * loading dialog stays up for the whole run, and every stop path removes the timer.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.UtilitiesAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.UtilitiesEventBus
import com.quaratra.teacherassistant.javabean.UtilitiesPlBean1
import com.quaratra.teacherassistant.net.EnvelopeCall
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.json.JSONObject

/**
 * One AI text tool (extras "title" and "template_type"): the text, a word count and an option go
 * to GETAI; GETSCJG is polled every second until the result is finished, which GenerateDetails
 * then shows.
 */
class Utilities : BaseActivity() {
    companion object {
        /** Each tool's name and its options, by template_type. */
        val titles = mapOf("twwdys" to "文段压缩", "twwzfd" to "文章分段", "weijci" to "违禁词检测", "bwgb" to "爆文改编")
        val options = mapOf(
            "twwdys" to listOf("精简", "适中", "详细"),
            "twwzfd" to listOf("按情节", "按场景", "按时间"),
            "weijci" to listOf("仅标记", "标记并替换"),
            "bwgb" to listOf("悬疑", "言情", "搞笑")
        )
    }

    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var linear_list: LinearLayout
    private lateinit var linear_jili: LinearLayout
    private lateinit var text_sc: TextView
    private lateinit var edit_cpname: EditText
    private lateinit var edit_zs: EditText
    /**
     * Holds the extra as text; a missing extra becomes "null", which matches no options key.
     */
    private var template_type = ""
    private var option = ""
    /**
     * Empty when no task is running. It is cleared once a task's result has been opened, so a
     * later finished reply is ignored.
     */
    private var taskid = ""
    /**
     * Offset into the task's result for the next poll: the total number of items received so far.
     */
    private var lenth = 0
    private val handlertime = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each poll, so polls run every 1000 ms until removeCallbacks. The next
     * poll is sent whether or not the last reply has come back.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            rightDatelist()
            handlertime.postDelayed(this, 1000)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.utilities
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        linear_list = findViewById(R.id.linear_list)
        linear_jili = findViewById(R.id.linear_jili)
        text_sc = findViewById(R.id.text_sc)
        text_title.text = intent.getStringExtra("title")
        template_type = intent.getStringExtra("template_type").toString()
        val item = View.inflate(this, R.layout.utilites_xitem, null)
        linear_list.addView(item)
        item.findViewById<TextView>(R.id.text_name).text = intent.getStringExtra("title")
        edit_cpname = item.findViewById(R.id.edit_cpname)
        edit_zs = item.findViewById(R.id.edit_zs)
        val list_view = item.findViewById<RecyclerView>(R.id.list_view)
        list_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // An unknown type yields an empty list, and option then stays empty.
        val list = (options[template_type] ?: emptyList()).map { UtilitiesPlBean1(it) }
        list.firstOrNull()?.let {
            it.isxz = true
            option = it.name
        }
        list_view.adapter = UtilitiesAdapter(list, this)
        imag_fh.setOnClickListener(this)
        linear_jili.setOnClickListener(this)
        text_sc.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: UtilitiesEventBus) {
        // The event's type is taken as the option's name as it stands.
        option = messageEvent.type
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
            R.id.linear_jili -> startActivity(Intent(this, AiHistory::class.java).putExtra("template_type", template_type))
            R.id.text_sc -> {
                // An empty token sends the user to login first; with a token, empty text only
                // shows a toast.
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                } else if (edit_cpname.text.isEmpty()) {
                    ToastUtils.showToast("请输入内容")
                } else {
                    rightDatelistAI()
                }
            }
        }
    }

    private fun rightDatelistAI() {
        DialogUtils.showLoadingDialog(this)
        val json = JSONObject()
        json.put("token", SpUtil.get("token", ""))
        json.put("template_type", template_type)
        json.put("xsnr", edit_cpname.text.toString())
        json.put("zs", edit_zs.text.toString())
        json.put("option", option)
        // The map pairs "20" with message 5, which hides the dialog, shows the text and opens
        // MemberActivity.
        Okhttp3Utils.getInstance().doPostJson(NetConst.GETAI, json.toString(), EnvelopeCall(handler, mapOf("20" to 5)) { obj ->
            taskid = obj.getString("taskid")
            // Message 6 is handled on the main thread after taskid is set, so the first poll
            // already carries it.
            handler.sendEmptyMessage(6)
        })
    }

    /**
     * One poll of the task's result from lenth on; "finished" other than "0" ends the task.
     */
    private fun rightDatelist() {
        // The query carries lenth, so each poll asks only for items after those already counted.
        val url = NetConst.GETSCJG + "?token=" + SpUtil.get("token", "") + "&taskid=" + taskid + "&lenth=" + lenth
        Okhttp3Utils.getInstance().postDataAsynToNet(url, EnvelopeCall(handler) { obj ->
            handler.obtainMessage(7, obj.getJSONArray("data").length(), 0, obj.getString("finished")).sendToTarget()
        })
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    // An error message stops polling as well as hiding the dialog.
                    handlertime.removeCallbacks(timerRunnable)
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(msg.obj as String)
                }
                5 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(msg.obj as String)
                    startActivity(Intent(this@Utilities, MemberActivity::class.java))
                }
                6 -> {
                    // Resets the offset so a new task is read from its start.
                    lenth = 0
                    handlertime.post(timerRunnable)
                }
                7 -> {
                    // For example, replies of 3 and then 2 items make the next query ask from
                    // lenth 5.
                    lenth += msg.arg1
                    // "0" means not finished. The taskid check keeps a reply that arrives after
                    // the result has opened from opening GenerateDetails again.
                    if (msg.obj != "0" && taskid != "") {
                        handlertime.removeCallbacks(timerRunnable)
                        DialogUtils.hideLoadingDialog()
                        startActivity(Intent(this@Utilities, GenerateDetails::class.java).putExtra("id", taskid))
                        taskid = ""
                    }
                }
                88 -> {
                    handlertime.removeCallbacks(timerRunnable)
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no poll runs after the screen is gone.
        handlertime.removeCallbacks(timerRunnable)
        EventBus.getDefault().unregister(this)
    }
}
