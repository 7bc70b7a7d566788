/*
 * Settings screen that wires back, about, account-deletion, cache-clearing and logout entries to
 * one click handler, and shows the combined size of the internal and external cache directories.
 * The cache and logout entries share one confirmation dialog, and its type string picks both the
 * prompt and the action taken on confirm. Measuring and deleting the cache walk the same two
 * directories recursively. The size label is measured once in initView; after clearing it is set
 * to fixed text instead of being measured again.
 */
package com.quaratra.teacherassistant.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.eventbus.ISDLEventBus
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import de.greenrobot.event.EventBus
import java.io.File

class SetFocus : BaseActivity(), View.OnClickListener {
    private var message: String? = null
    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var relative_claen: RelativeLayout
    private lateinit var relative_offzh: RelativeLayout
    private lateinit var text_out: TextView
    private lateinit var relative_gymy: RelativeLayout
    private lateinit var text_size: TextView

    override fun getContentViewId(): Int {
        return R.layout.setfocus
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_title.setText("设置中心")

        relative_claen = findViewById(R.id.relative_claen)
        relative_offzh = findViewById(R.id.relative_offzh)
        text_out = findViewById(R.id.text_out)
        relative_gymy = findViewById(R.id.relative_gymy)
        text_size = findViewById(R.id.text_size)

        val size = getAppCacheSize(this)
        val formatted = Formatter.formatShortFileSize(this, size)
        text_size.text=formatted
        imag_fh.setOnClickListener(this)
        relative_claen.setOnClickListener(this)
        relative_offzh.setOnClickListener(this)
        text_out.setOnClickListener(this)
        relative_gymy.setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imag_fh->{
                finish()
            }
            R.id.relative_gymy->{
                startActivity(Intent(this,AboutUs::class.java))
            }
            R.id.relative_claen->{
                ISWalletTC("2")
            }
            R.id.relative_offzh->{
                startActivity(Intent(this,DeleteAccount::class.java))
            }
            R.id.text_out->{
                ISWalletTC("1")
            }
        }
    }

    private fun ISWalletTC(type: String) {
        // The dialog is shown before setContentView so that the inflated layout replaces the
        // content AlertDialog installs while showing. With cancelable set to false, back presses
        // and outside touches cannot close it.
        val dialog = AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false)
        val wuxianza = View.inflate(this, R.layout.delect_dialog, null)
        dialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(wuxianza)
        // Clearing these flags lets the dialog window take focus and use the input method. The
        // soft input mode keeps the keyboard hidden at first and resizes the window if the
        // keyboard appears.
        dialog.getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.getWindow()!!
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imag_no = wuxianza.findViewById<ImageView>(R.id.imag_no)
        val imag_ok = wuxianza.findViewById<ImageView>(R.id.imag_ok)
        val text_name = wuxianza.findViewById<TextView>(R.id.text_name)
        // Type "1" gets the logout prompt. Any other value, which is "2" from onClick, gets the
        // cache prompt, and the confirm handler branches on the same test.
        if (type.equals("1")) {
            text_name.text = "您确定要退出吗？"
        } else {
            text_name.text = "您确定要清理缓存吗？"
        }
        imag_no.setOnClickListener(View.OnClickListener { view: View? ->
            dialog!!.dismiss()
        })

        imag_ok.setOnClickListener(View.OnClickListener { view: View? ->
            dialog!!.dismiss()
            if (type.equals("1")){
                // Logout stores an empty string under "token", closes this screen, then posts
                // ISDLEventBus("2") on the default EventBus for any registered subscribers.
                SpUtil.put("token", "")
                finish()
                val evenBus = ISDLEventBus("2")
                EventBus.getDefault().post(evenBus)
            }else{
                // After clearing, the label is set to a fixed "0KB" rather than by calling
                // getAppCacheSize again.
                clearAppCache(this)
                ToastUtils.showToast("清理成功")
                text_size.text="0KB"

            }


        })
    }

    /**
     * Sums the internal cache and, when getExternalCacheDir is not null, the external cache. Any
     * exception is printed and the total so far is returned. For example, three 1024-byte files in
     * cacheDir and no external cache give 3072.
     */
    fun getAppCacheSize(context: Context):Long{
        var size: Long = 0
        try {
            val cacheDir = context.getCacheDir()
            size += getFolderSize(cacheDir)
            val extCache = context.getExternalCacheDir()
            if (extCache != null) {
                size += getFolderSize(extCache)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return size


    }
    /**
     * Adds the lengths of all files below file, recursing into subdirectories. An exception while
     * listing or walking is printed, and the partial sum is returned.
     */
    private fun getFolderSize(file: File):Long{
        var size:Long=0
        try {
            val fileList = file.listFiles()
            for (f in fileList){
                if(f.isDirectory){
                    size+=getFolderSize(f)
                }else{
                    size+=f.length()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return size

    }
    /**
     * Deletes the contents of the same two directories that getAppCacheSize measures, and skips
     * the external cache when it is null.
     */
    fun clearAppCache(context: Context){
        try {
            val cacheDir = context.getCacheDir()
            deleteFolder(cacheDir)
            val extCache = context.getExternalCacheDir()
            if (extCache != null) {
                deleteFolder(extCache)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Deletes regular files depth-first. Subdirectories are walked but not removed, and file
     * itself stays, so the directory tree remains without files. A null listing is skipped.
     */
    private fun deleteFolder(file: File){
        try {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        deleteFolder(child)
                    } else {
                        child.delete()
                    }
                }

            }
        }catch (e: Exception){
            e.printStackTrace()
        }


    }

}
