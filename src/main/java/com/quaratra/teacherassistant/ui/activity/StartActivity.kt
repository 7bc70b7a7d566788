/*
 * Shows the start layout, then after 1000 ms on the main looper opens HomeActivity and finishes
 * itself, so Back does not return here.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity

/**
 * The launcher: shows the start image for a second, then opens HomeActivity.
 */
class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.startactivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }, 1000)
    }
}
