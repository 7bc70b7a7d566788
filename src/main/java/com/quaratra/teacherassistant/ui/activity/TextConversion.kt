/*
 * Turns text typed or pasted into an input box into a file in the shared Documents folder, either
 * as plain text or as an HTML page meant to be opened by Word. The launching intent's "type" extra
 * chooses between the two. initView binds the views and sets the title, and onClick handles back,
 * paste, clear and submit. Submit passes login, empty-input and membership checks, then picks a
 * writer by format and API level; below Android 10 it may first ask for storage permission, and
 * onRequestPermissionsResult resumes the matching writer by request code. Each writer names the
 * file by timestamp, writes it, toasts the path and clears the input.
 */
package com.quaratra.teacherassistant.ui.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextConversion : BaseActivity(),View.OnClickListener{
    private lateinit var imag_fh : ImageView
    private lateinit var text_title : TextView//文字标题
    private lateinit var linear_zt : LinearLayout
    private lateinit var linear_qingkong : LinearLayout
    private lateinit var edit_input : EditText
    private lateinit var text_submint : TextView

    // 权限请求码
    private val REQUEST_STORAGE_PERMISSION = 1001

    override fun getContentViewId(): Int {
        return  R.layout.textconversion
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        // getStringExtra gives null when the extra is absent, and null.toString() yields "null",
        // so only an exact "1" selects the txt title; anything else, a missing extra included,
        // shows the Word title.
        if (intent.getStringExtra("type").toString() == "1"){
            text_title.text = "文字转txt文档"
        }else{
            text_title.text = "文字转word文档"
        }
        linear_zt = findViewById(R.id.linear_zt)
        linear_qingkong = findViewById(R.id.linear_qingkong)
        edit_input = findViewById(R.id.edit_input)
        text_submint = findViewById(R.id.text_submint)
        imag_fh.setOnClickListener(this)
        linear_zt.setOnClickListener(this)
        linear_qingkong.setOnClickListener(this)
        text_submint.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imag_fh ->finish()
            R.id.linear_zt ->pasteFromClipboard()
            R.id.linear_qingkong ->edit_input.setText("")
            R.id.text_submint ->{
                // The checks run in order: an empty stored token sends the user to login, then
                // empty input stops with a toast, then a membership flag of exactly "0" opens the
                // membership screen. Each returns before any file is written, and a missing flag
                // defaults to "" and does not block.
                if (SpUtil.get("token","")==""){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }else if(edit_input.text.toString() == ""){
                    ToastUtils.showToast("请输入需要转换的文字")
                    return
                }
                if (SpUtil.get("ishy","") == "0"){
                    ToastUtils.showToast("该功能只对会员公开，请充值会员")
                    startActivity(Intent(this, MemberActivity::class.java))
                    return
                }
                // This is the same "1" test as in initView, so the title shown always matches the
                // format written.
                if (intent.getStringExtra("type").toString() == "1"){
                    // On API 29 and up no runtime permission is requested. Lower versions must
                    // hold WRITE_EXTERNAL_STORAGE; otherwise the request is sent and the save
                    // waits for onRequestPermissionsResult with code 1001.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // API 29+ 直接保存到公共Documents目录
                        saveTextToFileAndroidQ(edit_input.text.toString())
                    } else {
                        // API 28及以下用传统文件操作（需要权限）
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE_PERMISSION)
                        } else {
                            saveTextToFileLegacy(edit_input.text.toString())
                        }
                    }
                }else{
                    //判断用户是否是Android10及以上设备
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        saveToHtml(edit_input.text.toString())
                    }else{
                        /**
                         * 检查用户是否开启了存储权限
                         */
                        val sdPermission = ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        //没有读写文件权限时请求权限
                        if (sdPermission != PackageManager.PERMISSION_GRANTED) {
                            // Code 1002 lets the callback tell the HTML path apart from the txt
                            // path's 1001. STORAGE_PERMISSION_CODE is declared further down, but
                            // as a property it is already initialized by the time onClick runs.
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),STORAGE_PERMISSION_CODE)
                        }else{
                            saveToHtml(edit_input.text.toString())
                        }
                    }
                }
            }
        }
    }

    // 请求码
    private val STORAGE_PERMISSION_CODE = 1002
    /**
     * The text's &, <, > and quotes are escaped and each line break becomes <br>. The bytes are
     * written as UTF-8, Kotlin's default for toByteArray, which matches the page's meta charset.
     */
    private fun saveToHtml(content: String) {
        // Any exception from creating the folder or the stream lands in the catch below. The input
        // is cleared only after a write succeeds, so a failed save keeps the user's text.
        try {
            // 生成时间戳文件名
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
            // 文件后缀为.html，可被word直接打开
            val fileName = "HtmlDoc_$timestamp.html"
            // 保存到Android公共Documents目录
            val docDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            } else {
                // 低版本直接指定存储根目录下的Documents
                File(Environment.getExternalStorageDirectory().absolutePath + "/Documents")
            }
            // 确保目录存在
            if (!docDir.exists()) docDir.mkdirs()
            // 创建文件
            val docFile = File(docDir, fileName)

            // HTML模板，换行转换为<br>
            val htmlTemplate = """
                <!DOCTYPE html>
                <html lang="zh-CN">
                <head>
                    <meta charset="UTF-8">
                    <title>自定义HTML文档</title>
                    <style>
                        body {
                            font-family: "SimSun", "宋体";
                            font-size: 16px;
                            line-height: 1.8;
                            padding: 20px;
                        }
                    </style>
                </head>
                <body>
                    ${TextUtils.htmlEncode(content).replace("\n", "<br>")}
                </body>
                </html>
            """.trimIndent()

            // 写入文件
            FileOutputStream(docFile).use { fos ->
                fos.write(htmlTemplate.toByteArray())
            }

            // 提示信息，明确告知可直接给word打开
            ToastUtils.showToastc("HTML保存成功！\n路径：${docFile.absolutePath}\n可直接用Word打开")
            // 清空输入框
            edit_input.setText("")

        } catch (e: Exception) {
            // The exception message may be null, and string concatenation then shows it as "null".
            e.printStackTrace()
            ToastUtils.showToast("保存失败：" + e.message)
        }
    }
    /**
     * 适配Android 10及以上：保存到公共Documents目录
     */
    private fun saveTextToFileAndroidQ(text: String) {
        try {
            // 1. 生成文件名
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            // The name follows the same timestamp pattern as the HTML writer, for example
            // Text_yyyyMMdd_140509.txt, so saves within one second overwrite each other here too.
            val fileName = "Text_${sdf.format(Date())}.txt"
            // 2. 获取公共Documents目录
            val docDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // This path relies on the Documents folder already existing; if it is absent,
            // FileOutputStream throws and the catch shows the message.
            val textFile = File(docDir, fileName)
            // 3. 写入内容
            FileOutputStream(textFile).use { fos ->
                fos.write(text.toByteArray())
                fos.flush()
            }
            ToastUtils.showToastc("转换并保存成功！文件路径：${textFile.absolutePath}")
            edit_input.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastc("保存失败：${e.message}")
        }
    }

    /**
     * 适配Android 9及以下：传统文件操作
     */
    private fun saveTextToFileLegacy(text: String) {
        try {
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            val fileName = "Text_${sdf.format(Date())}.txt"
            // 公共Documents目录
            val docDir = Environment.getExternalStorageDirectory().absolutePath + "/Documents"
            val dir = File(docDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Unlike the Android 10 writer, this one creates the folder first, so only a failed
            // mkdirs or a missing permission can make the write throw.
            val textFile = File(dir, fileName)
            // 写入内容
            FileOutputStream(textFile).use { fos ->
                fos.write(text.toByteArray())
                fos.flush()
            }
            ToastUtils.showToastc("转换并保存成功！文件路径：${textFile.absolutePath}")
            edit_input.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastc("保存失败：${e.message}")
        }
    }
    /**
     * 处理权限
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both codes are checked independently. Only grantResults[0] is read, because each request
        // asks for a single permission. An empty array, which Android returns when the request is
        // interrupted, counts as denied.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予后，执行文件保存
                saveTextToFileLegacy(edit_input.text.toString().trim())
            } else {
                ToastUtils.showToast("需要存储权限才能保存文件！")
            }
        }
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限通过，保存HTML
                saveToHtml(edit_input.text.toString().trim())
            } else {
                ToastUtils.showToast("拒绝存储权限将无法保存HTML文件！")
            }
        }
    }
    /**
     * 从剪贴板粘贴内容到EditText
     */
    private fun pasteFromClipboard() {
        // getSystemService returns a platform object, and the cast to ClipboardManager follows the
        // CLIPBOARD_SERVICE contract.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 检查剪贴板是否为空
        if (!clipboardManager.hasPrimaryClip()) {
            ToastUtils.showToast("剪贴板为空，无法粘贴")
            return
        }

        // 获取剪贴板内容
        val clipData = clipboardManager.primaryClip
        // Only the first clip item is read. Its text is null for items holding only a URI or an
        // intent, so such clips fall into the empty check below.
        val clipText = clipData?.getItemAt(0)?.text?.toString()
        if (clipText.isNullOrEmpty()) {
            ToastUtils.showToast("剪贴板内容为空")
            return
        }
        // 插入到EditText当前光标位置（不会清空原有内容）
        val cursorPosition = edit_input.selectionStart
        edit_input.text.insert(cursorPosition, clipText)
    }
}
