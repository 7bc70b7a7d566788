package com.quaratra.teacherassistant.ui.activity.base

import android.graphics.Color
import android.os.Bundle
import android.view.View

/**
 * Base of the full-screen video screens: as BaseActivity, with the layout drawn under a
 * transparent status bar.
 */
abstract class BasebsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onCreate(savedInstanceState)
    }
}
