package com.quaratra.teacherassistant.ui.activity.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: shows the layout of getContentViewId, then calls initView. Clicks
 * the screen doesn't handle do nothing.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    abstract fun getContentViewId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        initView(savedInstanceState)
    }

    override fun onClick(v: View?) {
    }
}
