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
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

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
    private lateinit var bean: AiHistoryBean
    private lateinit var message: String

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
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text_context.text))
                ToastUtils.showToast("复制成功")
            }
        }
    }

    private fun rightDatelist() {
        DialogUtils.showLoadingDialog(this)
        val json = JSONObject().put("token", SpUtil.get("token", "")).put("id", intent.getStringExtra("id"))
        Okhttp3Utils.getInstance().doPostJson(NetConst.SCJLXQ, json.toString(), object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call, response: Response) {
                try {
                    val obj = JSONObject(response.body!!.string())
                    if (obj.getString("code") == "0") {
                        bean = JsonUtil.parseJsonToBean(obj.getString("data"), AiHistoryBean::class.java)
                        handler.sendEmptyMessage(1)
                    } else if (obj.getString("code") == "100") {
                        SpUtil.put("token", "")
                        handler.sendEmptyMessage(88)
                    } else {
                        message = obj.getString("msg")
                        handler.sendEmptyMessage(2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call, e: IOException) {
            }
        })
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            DialogUtils.hideLoadingDialog()
            when (msg.what) {
                1 -> {
                    text_name.text = Utilities.titles[bean.template_type] ?: bean.template_type
                    text_type.text = bean.exparam
                    text_namec.text = bean.create_time
                    text_context.text = bean.template_res
                }
                2 -> ToastUtils.showToast(message)
                88 -> MyApplication.init()
            }
        }
    }
}
