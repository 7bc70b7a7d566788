/*
 * Loads one detail record chosen by the "id" intent extra, shows its title and category, and
 * renders its HTML body in a WebView. The network callback parses the JSON reply, stores the
 * result in the bean and message fields, and then posts a code to the handler, which updates the
 * views and hides the loading dialog. Before the HTML is loaded, Jsoup rewrites image and video
 * sizes. After the page finishes loading, the WebView is measured again and its height is set to
 * the height of the content.
 */
package com.quaratra.teacherassistant.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.javabean.MessageDetailsBean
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
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * 详情
 */

class MessageDetails : BaseActivity(), View.OnClickListener {

    private lateinit var text_ztitle: TextView// 标题
    private lateinit var text_ftitle: TextView// 父分类
    private lateinit var imag_fh: ImageView// 返回
    private lateinit var text_title: TextView// 标题
    private lateinit var webview: WebView//详情
    /**
     * Assigned only in the code "0" branch, before message 1 is posted, so the handler reads it
     * only after it has been set.
     */
    private lateinit var bean: MessageDetailsBean
    override fun getContentViewId(): Int {

        return R.layout.messagedetails
    }

    /**
     * The request starts only after every view is bound, so the handler never touches an unset
     * view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)// 返回
        text_title = findViewById(R.id.text_title)// 标题
        text_title.setText("详情")
        text_ztitle = findViewById(R.id.text_ztitle)
        text_ftitle = findViewById(R.id.text_ftitle)
        webview = findViewById(R.id.webview)
        webview.setBackgroundColor(Color.parseColor("#ffffff"))
        imag_fh.setOnClickListener(this)
        getPoints()
    }

    /**
     * Only the back image is handled; other ids fall through the when and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                finish()
            }
        }
    }

    /***
     * 获取详情
     */
    private fun getPoints(){

        DialogUtils.showLoadingDialog(this@MessageDetails)
        // The id goes into the URL as it is; if the extra is absent, Kotlin string concatenation
        // inserts the text null.
        var xiangqingurl =
            NetConst.CHENKCB + "?id=" + intent.getStringExtra("id")
        println("====>>获取文章详情url:" + xiangqingurl)
        // A transport failure ends the same way as a server error, as message 2 with NETFAIL shown
        // in a toast.
        Okhttp3Utils.getInstance().postDataAsynToNet(xiangqingurl, object: Okhttp3Utils.MyNetCall{
            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }

            override fun success(call: Call?, response: Response) {
                // The body can be read only once, so its text is kept in res for both logging and
                // parsing.
                var res = response.body!!.string()
                println("===>>获取文章详情返回参数：$res")
                try {
                    val jsonObject = JSONObject(res)
                    // The code is compared as text: "0" is success, "100" means the session has
                    // expired, and any other value shows the server's msg.
                    if (jsonObject.getString("code") == "0") {
                        // The data field is read with getString and parsed again, so it may arrive
                        // either as a nested object or as a JSON string. For example,
                        // {"code":"0","data":{"detail":{...}}} works.
                        val jsonObject2 = JSONObject(jsonObject.getString("data"))
                        bean = JsonUtil.parseJsonToBean<MessageDetailsBean>(
                            jsonObject2.getString("detail"),
                            MessageDetailsBean::class.java
                        )
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    } else if (jsonObject.getString("code") == "100") {
                        //账号登录失效
                        SpUtil.put("token", "")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = jsonObject.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            }

        })
    }

    /**
     * Written on the callback side just before what 2 is posted; the handler then reads it to show
     * the toast.
     */
    private lateinit var message: String
    /**
     * A Handler built without arguments binds to the looper of the thread that creates it, which
     * is the activity's main thread, so handleMessage can safely update views.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    text_ztitle.setText(bean.title)
                    text_ftitle.setText(bean.catename)
                    initWebViewContent(bean.detail)
                    DialogUtils.hideLoadingDialog()
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
            }
        }
    }

    /**
     * Prefixed to the processed HTML in the string passed to loadDataWithBaseURL.
     */
    private var CSS_STYLE = ""
    private var CSS_Content = ""
    private fun initWebViewContent(Content: String) {
        val client = WebChromeClient()
        val webSettings: WebSettings = webview.settings
        //设置是否支持javascript
        webSettings.javaScriptEnabled = true
        //设置此属性，可任意比例缩放
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.loadWithOverviewMode = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 200 is twice the default of 100, so text renders at double size.
        webSettings.textZoom = 200

        webview.setWebChromeClient(client)
        CSS_Content = Content.replace(
            "background-color:#ffffff",
            "background-color:#ffffff"
        )
        // With a null base URL, relative links have no origin; the markup is read as UTF-8 HTML.
        webview.loadDataWithBaseURL(
            null,
            CSS_STYLE + getNewContent(CSS_Content),
            "text/html",
            "utf-8",
            null
        )
        webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完后按内容高度重新设置 WebView 高度
                webview.post(object : Runnable {
                    override fun run() {
                        // The width is fixed to the current width, while a height of 0 with
                        // UNSPECIFIED puts no limit on it. For example, at 1080 px wide the
                        // measured height becomes the full page height.
                        val w = View.MeasureSpec.makeMeasureSpec(
                            webview.getWidth(),
                            View.MeasureSpec.EXACTLY
                        )
                        val h = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        webview.measure(w, h)
                        val newHeight = webview.getMeasuredHeight()
                        val params: android.view.ViewGroup.LayoutParams =
                            webview.getLayoutParams()
                        // The params object is changed in place, so requestLayout is needed for
                        // the new height to apply.
                        params.height = newHeight
                        webview.requestLayout()
                    }
                })
            }
        })
    }

    private fun getNewContent(htmltext: String): String {
        // Jsoup wraps a fragment in html, head and body elements, and toString returns that whole
        // document. For example, <img src="a.png"> comes back with width="100%" height="auto"
        // added.
        val doc: Document = Jsoup.parse(htmltext)
        val elements: Elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }
        val videos: Elements = doc.getElementsByTag("video")
        for (video in videos) {
            video.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading a blank page replaces the rendered content when the activity is destroyed.
        webview.loadUrl("about:blank")
    }
}
