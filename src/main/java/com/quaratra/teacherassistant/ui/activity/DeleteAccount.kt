/*
 * Lets a signed-in user delete their account: a tap on the confirm text opens a modal yes/no
 * dialog, and "yes" posts the stored token to the deletion endpoint. The network callback never
 * touches views. It sorts the reply's "code" into a message number, puts any error text in
 * message, and hands off to handler, which hides the loading dialog and reacts. Code "0" clears
 * the stored token and returns to home with the login screen on top, "100" calls
 * MyApplication.init(), and any other reply or failure shows a toast.
 */
package com.quaratra.teacherassistant.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 注销账号
 */
class DeleteAccount : BaseActivity() {
    private lateinit var imag_fh : ImageView
    private lateinit var text_title : TextView      //标题
    private lateinit var text_qrzx : TextView       //确认注销
    /**
     * The network callback writes this just before it sends message 2, and it is read only when
     * handler handles 2, so that send order keeps it set before it is shown; because it is
     * lateinit, reading it earlier would throw.
     */
    private lateinit var message : String
    override fun getContentViewId(): Int {
        return R.layout.deleteaccount
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_qrzx = findViewById(R.id.text_qrzx)

        text_title.text = "注销账号"

        imag_fh.setOnClickListener(this)
        text_qrzx.setOnClickListener(this)
    }

    /**
     * The activity itself is the click listener for both views wired in initView; any other id
     * falls through the when and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id){
            R.id.imag_fh -> {
                finish()
            }
            R.id.text_qrzx -> {
                ISWalletTC()
            }
        }
    }

    private fun ISWalletTC() {
        // show() runs before setContentView because AlertDialog installs its own layout when it is
        // first shown, so content set earlier would be replaced.
        val dialog = AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false) //点空白不消失
        val inflate = View.inflate(this, R.layout.delect_dialog, null)
        // A transparent window background leaves only the custom layout visible, without the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(inflate)
        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard, while the input mode below keeps the keyboard hidden on open and resizes the
        // window if it does appear.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or //不可获取焦点
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //与输入法交互的焦点标志
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//不自动显示输入法


        val imag_no = inflate.findViewById<ImageView>(R.id.imag_no)
        val imag_ok = inflate.findViewById<ImageView>(R.id.imag_ok)
        val text_name = inflate.findViewById<TextView>(R.id.text_name)
        text_name.text = "是否注销账号？注销将删除账号全部数据，无法找回，请谨慎！"
        imag_no.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // The confirm dialog is dismissed before rightDatelist starts the request, so only the
        // loading dialog stays on screen.
        imag_ok.setOnClickListener { v: View? ->
            dialog.dismiss()
            rightDatelist()
        }
    }
    /**
     * Posts {"token": stored token} as JSON to NetConst.USERZX with the loading dialog up; each
     * reply branch, a JSON parse error and a transport failure all end in a handler message whose
     * branch hides that dialog.
     */
    private fun rightDatelist() {
        DialogUtils.showLoadingDialog(this@DeleteAccount);
        val url = NetConst.USERZX;
        System.out.println("===>>用户注销url：" + url);
        val json = JSONObject();
        try {
            json.put("token", SpUtil.get("token",""))
        } catch ( e : JSONException) {
            e.printStackTrace()
        }
        val params: String = json.toString();
        Okhttp3Utils.getInstance().doPostJson(url, params, object : Okhttp3Utils.MyNetCall {
            @Throws(IOException::class)
            override fun success(call: Call?, response: Response) {
                // An OkHttp body can be read only once, so the text is kept in result for both the
                // log line and the parse.
                val result = response.body!!.string()
                val json2: JSONObject;
                try {
                    System.out.println("===>>用户注销返回：" + StringEscapeUtils.unescapeJava(result));
                    json2 = JSONObject(result);
                    // getString turns a numeric code into text, so both 0 and "0" match; a reply
                    // without "code" throws JSONException and is reported with NetConst.NETFAIL
                    // like a network failure.
                    if (json2.getString("code").equals("0")) {
                        val message2: Message = Message();
                        message2.what = 1;
                        handler.sendMessage(message2);
                    } else if (json2.getString("code").equals("100")) {
                        val message2: Message = Message();
                        message2.what = 88;
                        handler.sendMessage(message2);
                    } else {
                        // A reply with another code but no "msg" field also lands in the catch
                        // below.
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

            // A transport error carries no server text, so the fixed NETFAIL text is shown
            // instead.
            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it is bound
     * to the main thread's looper and handleMessage can update views and start activities even
     * when the callback ran on another thread.
     */
    var handler: Handler = object :Handler(){
        override fun handleMessage(msg : Message) {
            when (msg.what){
                // Code "100" replies end here; unlike the success branch, nothing in this file
                // clears the stored token for this case.
                88 ->{
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
                1 ->{
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast("注销成功");
                    // The token is emptied before the login screen opens, so anything reading it
                    // afterwards gets "".
                    SpUtil.put("token","")
                    // The screens over home belong to the deleted account: they close, and the
                    // login screen opens over home.
                    startActivity(Intent(this@DeleteAccount, HomeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                    startActivity(Intent(this@DeleteAccount, PasswordLogin::class.java))
                }
                2 ->{
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                3 ->{
                    DialogUtils.hideLoadingDialog()
                    finish()
                }
            }
        }
    }
}
