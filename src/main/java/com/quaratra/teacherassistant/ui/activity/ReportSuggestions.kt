/*
 * Collects a feedback text, an optional phone and up to three images, then posts them as one JSON
 * body to FEEDBACK. Images come in through an event: a MessageEventBus of type "1" opens the
 * system picker, and the picked content is copied to a cache file and uploaded to UPLOADIMG. The
 * returned url is put into list ahead of its last entry, the add button. Every network reply comes
 * back through handler on the main looper, which hides the loading dialog before acting on the
 * message code.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.ComplaintsAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.MessageEventBus
import com.quaratra.teacherassistant.javabean.ComplaintsBean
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
import java.io.File

/**
 * Feedback: a text, a phone and up to three images (each uploaded when added) go to FEEDBACK.
 */
class ReportSuggestions : BaseActivity() {
    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var edit_content: EditText
    private lateinit var edit_phone: EditText
    private lateinit var list_view: RecyclerView
    private lateinit var text_out: TextView
    private lateinit var adapter: ComplaintsAdapter
    /**
     * Backs the three-column grid. It starts with one bean, which the adapter shows as the add
     * button, and gains one bean per uploaded image.
     */
    private val list = ArrayList<ComplaintsBean>()

    override fun getContentViewId(): Int {
        return R.layout.reportsuggestions
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        edit_content = findViewById(R.id.edit_content)
        edit_phone = findViewById(R.id.edit_phone)
        list_view = findViewById(R.id.list_view)
        text_out = findViewById(R.id.text_out)
        text_title.text = "举报反馈"
        list.add(ComplaintsBean())
        list_view.layoutManager = GridLayoutManager(this, 3)
        adapter = ComplaintsAdapter(list, this)
        list_view.adapter = adapter
        imag_fh.setOnClickListener(this)
        text_out.setOnClickListener(this)
    }

    /**
     * Only type "1" is acted on, and request code 1 here is the one onActivityResult checks.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: MessageEventBus) {
        if (messageEvent.type == "1") {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
            R.id.text_out -> {
                // An empty content stops the send before the dialog shows; the phone may be empty.
                if (edit_content.text.isEmpty()) {
                    ToastUtils.showToast("请输入反馈内容")
                    return
                }
                DialogUtils.showLoadingDialog(this)
                val json = JSONObject().put("token", SpUtil.get("token", "")).put("content", edit_content.text.toString())
                    .put("phone", edit_phone.text.toString())
                    .put("images", list.filter { it.url != "" }.joinToString(",") { it.url })
                // Success sends message 1, which shows a toast and closes the screen.
                Okhttp3Utils.getInstance().doPostJson(NetConst.FEEDBACK, json.toString(), EnvelopeCall(handler) { handler.sendEmptyMessage(1) })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // A cancelled pick, another request code or a result without a uri does nothing.
        if (requestCode != 1 || resultCode != RESULT_OK || uri == null) {
            return
        }
        // The upload takes a file path, so the picked content is first copied into the cache
        // directory under a name holding the current millisecond time.
        val file = File(cacheDir, "feedback_${System.currentTimeMillis()}")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        DialogUtils.showLoadingDialog(this)
        // The reply's data.url travels to the handler as message 3's obj.
        Okhttp3Utils.getInstance().doPostFileImag(NetConst.UPLOADIMG, file.absolutePath, SpUtil.get("token", ""), EnvelopeCall(handler) { obj ->
            handler.obtainMessage(3, obj.getJSONObject("data").getString("url")).sendToTarget()
        })
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Every message hides the loading dialog first, because each one ends a request that
            // showed it.
            DialogUtils.hideLoadingDialog()
            when (msg.what) {
                1 -> {
                    ToastUtils.showToast("提交成功")
                    finish()
                }
                2 -> ToastUtils.showToast(msg.obj as String)
                3 -> {
                    // The new image goes before the add button, which goes once three are in.
                    list.add(list.size - 1, ComplaintsBean().apply { url = msg.obj as String })
                    // With the add button last, the third image makes the size 4, so the last
                    // entry (the button) is dropped and the grid holds three images only.
                    if (list.size > 3) {
                        list.removeAt(list.size - 1)
                    }
                    adapter.notifyDataSetChanged()
                }
                88 -> MyApplication.init()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this)
    }
}
