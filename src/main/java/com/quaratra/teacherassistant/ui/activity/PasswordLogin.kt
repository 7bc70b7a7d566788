/*
 * Signs a user in with a phone and an SMS code. Tapping text_fsyzm posts SENDCODE and, on success,
 * starts a 60-second countdown that blocks further sends; tapping relative_dl checks phone, code
 * and the agreement tick before posting LOGIN. Both go through request, whose success block posts
 * what 1 or 3 to handler. Case 3 saves the token, posts ISDLEventBus("1") and PhoneLogonEventBus1
 * so other screens refresh, and closes the screen.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.eventbus.ISDLEventBus
import com.quaratra.teacherassistant.eventbus.PhoneLogonEventBus1
import com.quaratra.teacherassistant.net.EnvelopeCall
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * Sign-in by phone: an SMS code is sent to the phone, and the phone with that code signs in once
 * the agreements are ticked.
 */
class PasswordLogin : BaseActivity() {
    private lateinit var edit_phone: EditText
    private lateinit var edit_code: EditText
    private lateinit var text_fsyzm: TextView
    private lateinit var relative_dl: TextView
    private lateinit var linear_gx: LinearLayout
    private lateinit var imagxy: ImageView
    private lateinit var text_yhxy: TextView
    private lateinit var text_ysxy: TextView
    /**
     * Written on OkHttp's thread just before what 3 is sent, and read only by handler's case 3.
     */
    private lateinit var token: String
    /**
     * Whether the agreements are ticked; it starts false, so sign-in needs one tap on linear_gx
     * first.
     */
    private var isgx = false
    /**
     * Non-null only while a countdown runs; it doubles as the guard against sending another code.
     */
    private var timer: CountDownTimer? = null

    override fun getContentViewId(): Int {
        return R.layout.passwordlogin
    }

    override fun initView(savedInstanceState: Bundle?) {
        edit_phone = findViewById(R.id.edit_phone)
        edit_code = findViewById(R.id.edit_code)
        text_fsyzm = findViewById(R.id.text_fsyzm)
        relative_dl = findViewById(R.id.relative_dl)
        linear_gx = findViewById(R.id.linear_gx)
        imagxy = findViewById(R.id.imagxy)
        text_yhxy = findViewById(R.id.text_yhxy)
        text_ysxy = findViewById(R.id.text_ysxy)
        text_fsyzm.setOnClickListener(this)
        relative_dl.setOnClickListener(this)
        linear_gx.setOnClickListener(this)
        text_yhxy.setOnClickListener(this)
        text_ysxy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_fsyzm -> {
                // A send during the countdown is ignored; the phone is only checked for emptiness,
                // and its format is left to the server.
                if (timer != null) {
                    return
                }
                if (edit_phone.text.isEmpty()) {
                    ToastUtils.showToast("请输入手机号")
                    return
                }
                request(NetConst.SENDCODE, JSONObject().put("phone", edit_phone.text.toString()), 1)
            }
            R.id.relative_dl -> {
                if (edit_phone.text.isEmpty()) {
                    ToastUtils.showToast("请输入手机号")
                } else if (edit_code.text.isEmpty()) {
                    ToastUtils.showToast("请输入验证码")
                } else if (!isgx) {
                    ToastUtils.showToast("请阅读并同意用户协议和隐私协议")
                } else {
                    // Only sign-in shows the loading dialog; the code request runs without one.
                    DialogUtils.showLoadingDialog(this)
                    request(NetConst.LOGIN, JSONObject().put("phone", edit_phone.text.toString())
                        .put("code", edit_code.text.toString()), 3)
                }
            }
            R.id.linear_gx -> {
                isgx = !isgx
                imagxy.setImageResource(if (isgx) R.mipmap.ico_yxz else R.mipmap.ico_wxz)
            }
            R.id.text_yhxy -> {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("title", "用户协议").putExtra("url", NetConst.YHXY))
            }
            R.id.text_ysxy -> {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("title", "隐私协议").putExtra("url", NetConst.YSXY))
            }
        }
    }

    /**
     * Code "0" sends what: 1 code sent, 3 signed in with data.token.
     */
    private fun request(url: String, json: JSONObject, what: Int) {
        Okhttp3Utils.getInstance().doPostJson(url, json.toString(), EnvelopeCall(handler) { obj ->
            if (what == 3) {
                // Only the LOGIN reply is read for a token; the SENDCODE reply's data is not used.
                token = obj.getJSONObject("data").getString("token")
            }
            handler.sendEmptyMessage(what)
        })
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ToastUtils.showToast("验证码已发送")
                    // Counts 60 s in 1 s steps; integer division truncates, so for example 42700
                    // ms left shows "42s".
                    timer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            text_fsyzm.text = "${millisUntilFinished / 1000}s"
                        }

                        override fun onFinish() {
                            text_fsyzm.text = "获取验证码"
                            // Clearing timer here lets text_fsyzm send again.
                            timer = null
                        }
                    }.start()
                }
                // Any code other than "0" and "100" lands here with the server's msg; this also
                // covers a failed code send, when no dialog is up.
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(msg.obj as String)
                }
                3 -> {
                    DialogUtils.hideLoadingDialog()
                    // Stored first, so the token is already in SpUtil when the sign-in events are
                    // delivered.
                    SpUtil.put("token", token)
                    EventBus.getDefault().post(ISDLEventBus("1"))
                    EventBus.getDefault().post(PhoneLogonEventBus1("1"))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick no longer writes to this screen's views after it is gone.
        timer?.cancel()
    }
}
