/*
 * Shows one AI text record: initView wires the back and copy buttons and starts the SCJLXQ request
 * with the saved token and the intent's "id". The reply's data is parsed into bean on OkHttp's
 * thread, and handler then fills the four text views on the main thread. Error codes arrive as
 * what 2 (a toast of the server's msg) or 88 (session reset).
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.javabean.AiHistoryBean
import com.quaratra.teacherassistant.net.EnvelopeCall
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import org.json.JSONObject

/**
 * One AI text record (extra "id"), from SCJLXQ: the tool, its options, the time and the result,
 * which can be copied.
 */
class GenerateDetails : BaseActivity() {
    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var text_name: TextView
    private lateinit var text_type: TextView
    private lateinit var text_namec: TextView
    private lateinit var text_context: TextView
    private lateinit var linear_cope: LinearLayout
    /**
     * Set only by the request callback before what 1 is sent, so it is initialized whenever
     * handler reads it.
     */
    private lateinit var bean: AiHistoryBean

    override fun getContentViewId(): Int {
        return R.layout.generatedetails
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_name = findViewById(R.id.text_name)
        text_type = findViewById(R.id.text_type)
        text_namec = findViewById(R.id.text_namec)
        text_context = findViewById(R.id.text_context)
        linear_cope = findViewById(R.id.linear_cope)
        text_title.text = "生成详情"
        imag_fh.setOnClickListener(this)
        linear_cope.setOnClickListener(this)
        rightDatelist()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
            R.id.linear_cope -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies what text_context shows at that moment, so before the reply arrives it
                // copies whatever the view already held.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text_context.text))
                ToastUtils.showToast("复制成功")
            }
        }
    }

    private fun rightDatelist() {
        DialogUtils.showLoadingDialog(this)
        val json = JSONObject().put("token", SpUtil.get("token", "")).put("id", intent.getStringExtra("id"))
        // EnvelopeCall runs this block only for code "0", and off the main thread, so it just
        // parses and posts.
        Okhttp3Utils.getInstance().doPostJson(NetConst.SCJLXQ, json.toString(), EnvelopeCall(handler) { obj ->
            bean = JsonUtil.parseJsonToBean(obj.getString("data"), AiHistoryBean::class.java)
            handler.sendEmptyMessage(1)
        })
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Every reply, success or error, ends the loading dialog shown in rightDatelist.
            DialogUtils.hideLoadingDialog()
            when (msg.what) {
                1 -> {
                    // Shows the tool's display name when titles has one for template_type,
                    // otherwise the raw type itself.
                    text_name.text = Utilities.titles[bean.template_type] ?: bean.template_type
                    text_type.text = bean.exparam
                    text_namec.text = bean.create_time
                    text_context.text = bean.template_res
                }
                2 -> ToastUtils.showToast(msg.obj as String)
                // Code "100": EnvelopeCall has already cleared the token; init also tells the
                // screens the user is signed out and opens sign-in.
                88 -> MyApplication.init()
            }
        }
    }
}
