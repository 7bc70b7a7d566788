/*
 * Shows a web page whose title and address come from the "title" and "url" extras, with the back
 * icon closing the screen.
 */
package com.quaratra.teacherassistant.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity

/**
 * A web page (the agreements) under its title: extras "title" and "url".
 */
class WebViewActivity : BaseActivity() {
    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var webview: WebView

    override fun getContentViewId(): Int {
        return R.layout.webviewactivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        webview = findViewById(R.id.webview)
        text_title.text = intent.getStringExtra("title")
        imag_fh.setOnClickListener(this)
        // JavaScript is enabled for the page. Setting a WebViewClient keeps link navigation inside
        // this view instead of handing it to another app.
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = WebViewClient()
        // A missing url extra becomes the text "null".
        webview.loadUrl(intent.getStringExtra("url").toString())
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.imag_fh) {
            finish()
        }
    }
}
