/*
 * Runs an "about us" screen that shows the installed version, opens the user agreement in a web
 * view and checks the server for a newer build. A tap on the version row calls getVersion, which
 * posts a request. Its callback parses the reply into the shared fields bean or message and then
 * sends a code (1, 2 or 88) to handler. Case 1 of handler copies bean into versionbean and calls
 * VersionData, which compares version codes and either offers the update dialog or shows a toast.
 * Each field must be written before its message is sent, because the handler branch reads it as
 * soon as it runs.
 */
package com.quaratra.teacherassistant.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.javabean.AboutUsBean
import com.quaratra.teacherassistant.javabean.VersionUpgradeBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.DownloadAppUtils
import com.quaratra.teacherassistant.util.FileUtils
import com.quaratra.teacherassistant.util.GetInfoUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.quaratra.teacherassistant.util.UpdateappUtilDialog
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The lateinit bean is assigned only when the server answers with code "0", and it is read only in
 * handler case 1, which that same path triggers.
 */
class AboutUs : BaseActivity(), View.OnClickListener {
    private lateinit var text_title: TextView
    private lateinit var imag_fh: ImageView
    private lateinit var text_bb: TextView
    private lateinit var relative_bb: RelativeLayout
    private lateinit var text_size: TextView
    private lateinit var relative_yhxy: RelativeLayout
    private lateinit var bean: AboutUsBean

    override fun getContentViewId(): Int = R.layout.aboutus
    /**
     * Both version labels use MyApplication.versionname, so a value of 1.2.0 shows "当前版本:1.2.0" in
     * one view and "V1.2.0" in the other.
     */
    override fun initView(savedInstanceState: Bundle?) {

        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_title.setText("关于我们")
        text_bb = findViewById(R.id.text_bb)
        text_bb.setText("当前版本:" + MyApplication.versionname)
        relative_bb = findViewById(R.id.relative_bb)
        text_size = findViewById(R.id.text_size)
        text_size.setText("V" + MyApplication.versionname)

        relative_yhxy = findViewById(R.id.relative_yhxy)

        imag_fh.setOnClickListener(this)
        relative_yhxy.setOnClickListener(this)
        relative_bb.setOnClickListener(this)
    }

    /**
     * A null view has a null id, so the when matches no branch and the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                finish()
            }
            R.id.relative_yhxy -> {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("title", "用户协议").putExtra("url", NetConst.YHXY))
            }
            R.id.relative_bb -> {
                getVersion()
            }
        }
    }

    /**
     * Holds the text for the toast in handler case 2: the server's "msg" or NetConst.NETFAIL,
     * always assigned before code 2 is sent.
     */
    private lateinit var message: String
    /**
     * Shows the loading dialog, which each of the three handler branches hides again once the
     * reply has been handled.
     */
    private fun getVersion() {
        DialogUtils.showLoadingDialog(this)
        var url: String =
            NetConst.GETVERSION + "?appchannel=" + GetInfoUtils.getDeviceBrand() + "&platform=Android"
        println("====>>获取版本url:$url")

        val okhttp3Utils: Okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.postDataAsynToNet(url, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                var string = response.body!!.string()
                println("===>>获取版本返回：$string")
                try {
                    var jsonObject = JSONObject(string)
                    // On success the payload is nested as data, then appInfo, then androidApp, and
                    // each level is re-parsed from getString. Because of this, a level may arrive
                    // either as a nested object or as a string that holds JSON.
                    if (jsonObject.getString("code").equals("0")) {
                        val `object` = JSONObject(jsonObject.getString("data"))
                        val jsonObject1 = JSONObject(`object`.getString("appInfo"))
                        bean = JsonUtil.parseJsonToBean(
                            jsonObject1.getString("androidApp"),
                            AboutUsBean::class.java
                        )
                        var depositFeeMessage = Message()
                        depositFeeMessage.what = 1
                        handler.sendMessage(depositFeeMessage)
                    } else if (jsonObject.getString("code").equals("100")) {
                        SpUtil.put("token", "")
                        var depositFeeMessage = Message()
                        depositFeeMessage.what = 88
                        handler.sendMessage(depositFeeMessage)
                    } else {
                        // Any other code shows the server's msg text as a toast through handler
                        // case 2.
                        message = jsonObject.getString("msg")
                        var depositFeeMessage = Message()
                        depositFeeMessage.what = 2
                        handler.sendMessage(depositFeeMessage)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A failed network call takes the same toast path as a server error, with a fixed
            // message.
            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }

    lateinit var versionbean: VersionUpgradeBean
    /**
     * Created without an explicit Looper, this Handler runs handleMessage on the thread that built
     * the activity, so the dialogs and toasts are shown from that thread and not from the network
     * callback.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The server data is mapped into a fresh VersionUpgradeBean, with id fixed at
                    // 1 and is_must_update fixed at "0", so the update is never marked mandatory
                    // here.
                    versionbean=VersionUpgradeBean();
                    versionbean.id = 1;
                    versionbean.version_name = bean.version
                    versionbean.version_code = bean.versionnum
                    versionbean.content = bean.changeLog
                    versionbean.is_must_update = "0"
                    versionbean.file_url = bean.download

                    DialogUtils.hideLoadingDialog()
                    VersionData()
                }
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
                2 -> {
                    ToastUtils.showToast(message)
                    DialogUtils.hideLoadingDialog()
                }
            }
        }

    }

    fun VersionData() {
        // The update dialog is offered only when the server's code is strictly greater than the
        // installed one. For example, a server code of 12 against an installed 11 shows the
        // dialog, while 11 or lower shows the toast. The !! throws if the server sent no
        // versionnum.
        if (versionbean.version_code!! > MyApplication.getVersionCode(this)) {
            val dialog = UpdateappUtilDialog()
            dialog.initDialog(this, versionbean)
            dialog.buttonClickEvent(object : UpdateappUtilDialog.DialogButtonClick {
                override fun cilckComfirmButton(view: View?) {
                    dialog.Dismiss()
                    // True below Android 10 when storage write permission is not yet granted;
                    // from Android 10 on the app's own download folder needs none.
                    val checkResult = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        ContextCompat.checkSelfPermission(
                            this@AboutUs,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    // This branch only requests permission, with request code 123. No download
                    // starts on this tap.
                    if (checkResult) {
                        ActivityCompat.requestPermissions(
                            this@AboutUs,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            123
                        )
                    } else if (FileUtils.createOrExistsDir(NetConst.baseFileName)) {
                        DownloadAppUtils(
                            this@AboutUs,
                            versionbean.file_url,
                            versionbean
                        ).checkUpdateInfo()
                    }
                }

                override fun cilckCancleButton(view: View?) {
                    dialog.Dismiss()
                }
            })
        } else {
            ToastUtils.showToast("已是最新版本")
        }

    }


}
