/*
 * Lets the user pick one document with the system document picker, copies it into the app cache
 * and uploads the copy to obtain a book id. Tapping relat_top opens the picker, and
 * onActivityResult checks the extension, shows an icon and the file name, copies the stream and
 * calls rightDatelist. The upload callback stores book_id and posts status codes to handler, which
 * hides the loading dialog and shows errors. The submit button opens EntireBookList only after an
 * upload has set book_id, so picking and a successful upload must come first.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class UploadFile : BasebsActivity() {
    private lateinit var text_sm : TextView
    private lateinit var text_title : TextView
    private lateinit var imag_fh : ImageView
    private lateinit var imag_tb : ImageView
    private lateinit var text_submint : TextView
    private lateinit var relat_top : RelativeLayout
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private var REQUEST_CODE_SELECT_FILE  = 123
    /**
     * Set by the error branches of the upload callback just before what 2 is posted, because
     * handler reads it from this field.
     */
    private lateinit var message : String
    private var filePath = ""
    /**
     * Empty means no successful upload yet; the submit button checks this.
     */
    private var book_id = ""
    override fun getContentViewId() : Int {
        return R.layout.uploadfile
    }



    override fun initView(savedInstanceState : Bundle?) {
        MyApplication.addActivity(this)
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        text_title.text = "上传作品"
        text_submint = findViewById(R.id.text_submint)
        relat_top = findViewById(R.id.relat_top)
        imag_tb = findViewById(R.id.imag_tb)
        text_sm = findViewById(R.id.text_sm)
        imag_fh.setOnClickListener(this)
        text_submint.setOnClickListener(this)
        relat_top.setOnClickListener(this)
    }

    override fun onClick(v : View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()

            R.id.relat_top -> { // 打开文件选择器

                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "*/*" // 可以根据需要设置MIME类型
                // Narrows the wildcard type to plain text and Word formats, but the extension is
                // still checked when the result comes back.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

                startActivityForResult(intent, REQUEST_CODE_SELECT_FILE)
            }

            R.id.text_submint -> {
                // Blocks submitting until an upload has returned a book id.
                if (book_id==""){
                    ToastUtils.showToast("请上传作品文件")
                }else{
                    startActivity(Intent(this, EntireBookList::class.java).putExtra("book_id",book_id))
                }

            }
        }
    }


    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SELECT_FILE && resultCode == RESULT_OK && data != null) {

            val selectedFileUri = data.data

            if (selectedFileUri !=null){
                // A null extension is not in the allowed list, so a file whose type cannot be
                // found is rejected.
                val fileExtension = getFileExtension(selectedFileUri,this@UploadFile)
                val allowedExtensions = listOf("txt", "doc", "docx","xls","xlsx","ppt","pptx")
                if (fileExtension !in allowedExtensions) {
                    ToastUtils.showToast("此类文档暂不支持转换")
                    return
                }


                // Only txt gets the text icon; every other allowed extension, spreadsheets and
                // slides included, gets the Word icon.
                if (fileExtension=="txt" || fileExtension ==".txt"){
                    imag_tb.setImageResource(R.mipmap.ico_txt)
                }else{
                    imag_tb.setImageResource(R.mipmap.ico_word)
                }

                // 获取文件名
                val documentFile = DocumentFile.fromSingleUri(this, selectedFileUri)
                val fileName = documentFile?.name
                text_sm.text = fileName

                Log.d("SelectedFile", "路径: $selectedFileUri, 扩展名: ." + fileExtension+",文件名：$fileName")

                // The millisecond timestamp keeps names apart and the detected extension is kept,
                // e.g. report.docx picked at 123456 becomes temp_image_123456.docx.
                val cacheFile = File(cacheDir, "temp_image_${System.currentTimeMillis()}.$fileExtension")
                try {
                    // Copies in 1 KB chunks; use closes both streams even if a read fails, and a
                    // null input stream becomes an IOException so the catch below removes the
                    // partial file.
                    contentResolver.openInputStream(selectedFileUri)?.use { inputStream ->
                        FileOutputStream(cacheFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read == -1) break
                                outputStream.write(buffer, 0, read)
                            }
                        }
                    } ?: throw IOException("Failed to open input stream")
                    // The path is only recorded, and the upload only started, after the whole copy
                    // has succeeded.
                    filePath = cacheFile.absolutePath
                    println("获取文件路径-->$filePath")
                    rightDatelist(filePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // 删除无效的缓存文件
                    cacheFile.delete()
                }
            }





        }
    }


    // 处理上传结果消息
    var handler: Handler = object : Handler() {
        // what 1 means success, 2 means an error whose text is in message, and 88 means the server
        // rejected the token, which has already been cleared.
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                1 -> {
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
     * Shows the loading dialog, then posts the cached file at urlc to NetConst.ADDFJ with the
     * stored token. UI work from the callback goes through handler instead of touching views
     * directly.
     */
    private fun rightDatelist(urlc : String) {

        DialogUtils.showLoadingDialog(this@UploadFile)
        // The book of an earlier file is dropped until this one's upload succeeds.
        book_id = ""

        val utlB = NetConst.ADDFJ
        println("===>>上传附件url：$utlB")
        println("===>>上传附件文件url：$urlc")
        Okhttp3Utils.getInstance().doPostFileImag(utlB,urlc, SpUtil.get("token",""), object : Okhttp3Utils.MyNetCall{
            override fun success(call : Call?, response : Response) {

                // The body can be read only once, so it is kept in result for parsing.
                val result = response.body!!.string()
                try {
                    println("===>>上传附件返回：$result")
                    val jsonObject = JSONObject(result)
                    // On code "0", data holds a JSON string that is parsed again to read book_id.
                    if (jsonObject.getString("code")=="0"){
                        val dataobj = JSONObject(jsonObject.getString("data"))
                        book_id = dataobj.getString("book_id")

                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)

                    }else if (jsonObject.getString("code")=="100"){
                        SpUtil.put("token","")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    }
                    else{
                        // This assigns the field, not the local Message declared on the next line,
                        // which only shadows it afterwards.
                        message = jsonObject.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)


                    }
                } catch (e : JSONException) {
                    e.printStackTrace()
                }

            }

            override fun failed(call : Call?, e : IOException?) {
                // A network failure reuses the what 2 path with the fixed NetConst.NETFAIL text.
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }

    // 获取文件扩展名的方法
    private fun getFileExtension(uri: Uri, context: Context): String? {
        // Prefers the extension mapped from the MIME type, e.g. the wordprocessingml type gives
        // "docx". Otherwise it takes the text after the last dot of the URI path in lower case,
        // e.g. /document/Notes.TXT gives "txt". A path with no dot yields the whole path, which
        // then fails the allowed-list check.
        var extension: String? = null
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        }
        if (extension == null) {
            // 如果 MimeTypeMap 无法获取，尝试从 Uri 路径获取
            val uriPath = uri.path
            if (uriPath != null) {
                extension = uriPath.substringAfterLast(".").lowercase(Locale.ROOT)
            }
        }
        return extension
    }

}
