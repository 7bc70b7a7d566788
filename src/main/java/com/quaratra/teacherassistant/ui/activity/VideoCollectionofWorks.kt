/*
 * Shows one book's video collection: it loads the episode list from the server, plays an episode
 * in an ExoPlayer bound to a StyledPlayerView, and offers sharing, saving to the gallery and
 * requesting the next episode. Network replies fill fields (bean, scxyj, message) and post a
 * what-code to handler, which updates views on the main looper; episode changes arrive as
 * VideoEventBus events in getmessage. playNewVideo either builds the player through getViewTm on
 * first use or swaps the media source on the existing player, and a 300 ms Handler loop copies the
 * position into a separate DefaultTimeBar. Player listener callbacks, screen taps and lifecycle
 * methods share isManualPause to decide which single overlay is shown: play, replay or loading.
 */
package com.quaratra.teacherassistant.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.VideoCollectionAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.VideoEventBus
import com.quaratra.teacherassistant.javabean.VideoCollectionBean
import com.quaratra.teacherassistant.javabean.VideoCollectionXyjBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.CopyUtils
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.DialogUtils1
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.quaratra.teacherassistant.util.VideoDownloadUtil

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with EventBus in initView and unregistered in onDestroy, so getmessage receives
 * events only between those two calls.
 */
class VideoCollectionofWorks : BasebsActivity(), View.OnClickListener {
    private lateinit var imag_fh: ImageView
    private lateinit var imag_fx: ImageView
    private lateinit var text_zjtitle: TextView // 章节标题
    private lateinit var text_zjsm: TextView   // 章节说明
    private lateinit var text_bc: TextView  // 保存

    // ========== ExoPlayer核心组件 ==========
    private lateinit var styledPlayerView: StyledPlayerView
    /**
     * Null until getViewTm first runs and again after onDestroy; every use goes through ?. or let,
     * so calls made while no player exists are skipped.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private var isManualPause = false          // 标记：是否是手动暂停（区分缓冲等自动暂停）

    // 播放控制按钮和加载进度
    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView
    private lateinit var loadingProgress: ProgressBar
    // 进度条
    private lateinit var videoProgressBar: DefaultTimeBar

    //右上角合集
    private lateinit var relative_hj:RelativeLayout
    private lateinit var imag_gq:ImageView//右上角会员按钮

    private lateinit var text_xh:TextView
    private lateinit var text_number:TextView//集数
    private lateinit var text_sc:TextView //生成下一集
    private lateinit var text_scz:TextView //视频生成中...
    /**
     * ISWalletSF creates a new dialog on each tap of relative_hj; getmessage dismisses it, so an
     * episode event must arrive after the dialog exists, or the lateinit access throws.
     */
    private lateinit var dialogcc:AlertDialog
    private var adapter: VideoCollectionAdapter? = null
    /**
     * Assigned by the episode-list reply before handler case 1 reads it; ISWalletSF also reads
     * total and list from it.
     */
    private lateinit var bean:VideoCollectionBean//合集实体类
    /**
     * url is the address that is played and shared and that text_bc saves; wrul is what imag_gq
     * saves. Handler case 1 fills url from wvideo_url and wrul from video_url; getmessage fills
     * them from the event's url and wrul.
     */
    private var url:String=""
    private var wrul:String=""
    /**
     * Set only when a request for the storage permission is made, and read back in
     * onRequestPermissionsResult.
     */
    private var pendingUrl:String=""//等待存储权限的下载地址

    private var urltitle= ""//生成视频标题

    /**
     * Written by the network callbacks just before they post what=2, then shown as a toast by the
     * handler; because it is lateinit, it is only read after one of those writes.
     */
    private lateinit var message:String//返回消息
    private lateinit var scxyj: VideoCollectionXyjBean//下一集实体类

    /**
     * Compared with "2" to allow downloads; handler case 1 writes it only when the first episode's
     * status is "2", so otherwise it keeps its earlier value, which starts as an empty string.
     */
    private var status=""//生成视频状态

    //添加ExoPlayer播放状态跟踪
    private var mediaSource: MediaSource? = null
    /**
     * isPlayerInitialized is set by initExoPlayer and cleared in onDestroy; playNewVideo uses it
     * to choose between building the player and swapping sources. isMediaSourceCreated stops
     * loadAssetsVideo from building a second source when one already exists.
     */
    private var isPlayerInitialized = false
    private var isMediaSourceCreated = false
    private var isVideoPaused = false

    /**
     * progressRunnable reposts itself every 300 ms while exoPlayer is non-null;
     * restartProgressUpdate, initVideoProgressBar and onResume start it, and onPause and onDestroy
     * remove it.
     */
    private lateinit var progressHandler: Handler
    private lateinit var progressRunnable: Runnable


    override fun getContentViewId(): Int {
        return R.layout.videocollectionofworks
    }

    /**
     * Binds views and listeners, picks the next-episode button and the member icon from the
     * isfinish extra, then starts the episode-list request; the player is not built until a video
     * URL is known.
     */
    override fun initView(savedInstanceState: Bundle?) {
        MyApplication.addActivity(this)
        // Registration must come before any VideoEventBus post for getmessage to receive it;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        imag_fh=findViewById(R.id.imag_fh)
        imag_fx=findViewById(R.id.imag_fx)
        text_zjtitle=findViewById(R.id.text_zjtitle)
        text_zjsm=findViewById(R.id.text_zjsm)
        text_bc=findViewById(R.id.text_bc)
        // 初始化播放控制相关控件
        styledPlayerView = findViewById(R.id.styledPlayerView)
        exoPlay = findViewById(R.id.exo_play)
        exoPause = findViewById(R.id.exo_pause)
        exoReplay = findViewById(R.id.exo_replay)
        loadingProgress = findViewById(R.id.loading_progress)
        videoProgressBar = findViewById(R.id.video_progress_bar)
        relative_hj=findViewById(R.id.relative_hj)
        imag_gq=findViewById(R.id.imag_gq)
        text_xh=findViewById(R.id.text_xh)
        text_number=findViewById(R.id.text_number)
        text_sc=findViewById(R.id.text_sc)
        text_scz=findViewById(R.id.text_scz)

        // Starts with no overlay; the player listener shows one once the playback state is known.
        hideAllControls()

        exoReplay.setOnClickListener { replayVideo() }
        imag_fh.setOnClickListener(this)
        imag_fx.setOnClickListener(this)
        text_bc.setOnClickListener(this)
        relative_hj.setOnClickListener(this)
        text_sc.setOnClickListener(this)
        imag_gq.setOnClickListener(this)

        // getStringExtra returns null when the extra is absent, and null.toString() yields "null",
        // so a missing extra takes the else branch and shows text_sc.
        if(getIntent().getStringExtra("isfinish").toString()=="1"){
            text_sc.visibility=View.GONE
            imag_gq.setImageResource(R.mipmap.ico_vipchang)

        }else{
            text_sc.visibility=View.VISIBLE
            imag_gq.setImageResource(R.mipmap.ico_vipduan)

        }
        // Fires the asynchronous list request; its reply reaches handler case 1, which starts
        // playback of the first episode when that episode is ready.
        rightHomeDatelist()

        // The handler processes replies on the main looper only after initView returns, so
        // progressHandler exists before any reply calls playNewVideo.
        initProgressHandler()
    }

    private fun initProgressHandler() {
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = object : Runnable {
            override fun run() {
                // After onDestroy nulls exoPlayer the let block is skipped and the loop stops
                // reposting; while paused or buffering it keeps ticking but leaves the bar
                // unchanged.
                exoPlayer?.let { player ->
                    // 播放中（未播放完成）更新进度
                    if (player.isPlaying && player.playbackState != Player.STATE_ENDED) {
                        updateProgressBar()
                    }
                    // 每300ms轮询一次
                    progressHandler.postDelayed(this, 300)
                }
            }
        }
    }

    /**
     * PostThread delivers on the thread that posted the event, and this method touches views, so
     * posts are expected on the main thread. The fields are overwritten first, so sharing and
     * saving then use the new episode's values.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: VideoEventBus) {
        url=messageEvent.url
        wrul=messageEvent.wrul
        urltitle=messageEvent.title//生成视频标题
        text_zjtitle.text=urltitle
        text_xh.text=urltitle
        status=messageEvent.status
        text_zjsm.text=messageEvent.jianjie
        dialogcc.dismiss()
        // 播放新视频
        playNewVideo(url)

    }

    /**
     * Used for every switch of video. On the first call no player exists and getViewTm builds one
     * that loads the url field, not newUrl; both callers assign url just before calling, so the
     * two match. Later calls replace the media item on the existing player.
     */
    private fun playNewVideo(newUrl: String) {
        // 1. 先暂停当前播放
        exoPlayer?.pause()
        // 2. 重置媒体源标记
        isMediaSourceCreated = false // 允许创建新的媒体源
        // Clearing the flag and the source first makes loadAssetsVideo, reached through getViewTm,
        // build a fresh source instead of reusing the previous one.
        mediaSource = null // 清空旧的媒体源

        // 3. 只在播放器已初始化时替换媒体源
        if (!isPlayerInitialized || exoPlayer == null) {
            getViewTm() // 初始化播放器
            return
        }

        // 4. 清空原媒体源
        exoPlayer?.clearMediaItems()

        // 5. 加载新视频
        val uri = Uri.parse(newUrl)
        // DefaultDataSource reads http(s), file and other URI schemes; ProgressiveMediaSource is
        // for single-file media such as MP4, not adaptive streams.
        val factory = DefaultDataSource.Factory(this)
        val mediaItem = MediaItem.fromUri(uri)
        // 重新创建媒体源
        mediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
        isMediaSourceCreated = true // 标记已创建新媒体源

        // prepare starts loading the new source, and playWhenReady makes it play once enough is
        // buffered, which the listener's STATE_READY branch then reflects.
        exoPlayer?.setMediaSource(mediaSource!!)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true

        // 6. 重置控件状态
        isVideoPaused = false
        // Clearing isManualPause makes the listener hide the overlay instead of showing the play
        // button for the new video.
        isManualPause = false
        hideAllControls()
        restartProgressUpdate()
    }

    // 辅助方法：重启进度更新
    private fun restartProgressUpdate() {
        // Removing before posting leaves exactly one pending tick, however many were queued by
        // earlier starts.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imag_fh->{
                finish()
            }
            R.id.relative_hj->{
                // The episodes show once the list has loaded.
                if (::bean.isInitialized) ISWalletSF()
            }
            R.id.text_sc->{
                rightDatelist()
            }
            R.id.imag_fx->{
                // Shares the played url, not wrul, with urltitle as its title.
                CopyUtils.shareLink(this, url, "分享视频链接",urltitle)
            }
            R.id.imag_gq->{
                // A stored "ishy" of "0" sends the user to MemberActivity and stops here; any
                // other value, including the default empty string, goes on to the download checks.
                if(SpUtil.get("ishy","")=="0"){
                    // 跳转会员界面
                    ToastUtils.showToast("该功能只对会员公开，请充值会员")
                    val intent = Intent(this, MemberActivity::class.java)
                    startActivity(intent)
                    return
                }
                // Only status "2" allows saving; any other value, including the initial empty
                // string, shows the refusal toast.
                if(status=="2"){
                   if(wrul.isEmpty()){
                       ToastUtils.showToast("视频地址有问题不支持下载")
                       return
                   }
                    // Below Android 10, saving needs WRITE_EXTERNAL_STORAGE granted at runtime;
                    // from Android 10 on, no permission is checked and the download starts at
                    // once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                            // Remembers which address to fetch, because the answer to the request
                            // comes back later through onRequestPermissionsResult.
                            pendingUrl = wrul
                            ActivityCompat.requestPermissions(this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                REQUEST_STORAGE_PERMISSION)
                            return
                        }
                    }
                    downloadVideo(wrul)
                }else{
                    ToastUtils.showToast("该视频无法下载")
                }
            }
            // Same flow as imag_gq, but without the member check and saving url instead of wrul.
            R.id.text_bc->{
                 if(status=="2"){
                    if(url.isEmpty()){
                        ToastUtils.showToast("视频地址有问题不支持下载")
                        return
                    }
                     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                         if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                             != PackageManager.PERMISSION_GRANTED) {
                             pendingUrl = url
                             ActivityCompat.requestPermissions(this,
                                 arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                 REQUEST_STORAGE_PERMISSION)
                             return
                         }
                     }
                     downloadVideo(url)
                 }else{
                     ToastUtils.showToast("该视频无法下载")
                 }

            }
        }

    }

    /**
     * Runs on the main dispatcher so the loading dialog and the completion toast touch views on
     * the UI thread; the completion callback hides the dialog and ignores its arguments.
     */
    private fun downloadVideo(videoUrl: String) {
        CoroutineScope(Dispatchers.Main).launch {
            DialogUtils1.showLoadingDialog(this@VideoCollectionofWorks)
            VideoDownloadUtil.downloadAndSaveToGallery(
                this@VideoCollectionofWorks,
                videoUrl,
                "my_download_video",
                { _, msg ->
                    ToastUtils.showToast("视频已下载到相册！")
                    DialogUtils1.hideLoadingDialog()

                }
            )
        }
    }

    /** 权限申请请求码（自定义，确保唯一即可） */
    private val REQUEST_STORAGE_PERMISSION = 1001
    /** 重写权限申请回调：处理用户授权结果 */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Only the first result is checked, matching the single permission requested; an empty
            // array, as when the request is interrupted, counts as refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予成功：自动下载请求权限的那个视频
                if(pendingUrl.length>0){
                    // Downloads the address saved before the request; pendingUrl is not cleared
                    // afterwards, so it keeps the last requested address.
                    downloadVideo(pendingUrl)
                }
            } else {
                // 权限被拒绝：给出提示
                ToastUtils.showToast("拒绝存储权限将无法保存视频")
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it runs
     * on the main looper; the network callbacks post here instead of touching views. Codes: 1 list
     * loaded, 2 show message, 3 next episode ready, 88 token expired.
     */
    var handler: Handler =object : Handler() {
        override fun handleMessage(msg: Message) {
            // A reply that comes after the screen is gone has no screen to show it on.
            if (isDestroyed) return
            when (msg.what) {
                // Expects bean.list to hold at least one entry and shows the first one; for
                // example, a total of 12 gives the label 共12集.
                1 -> {//刷新合集列表
                    DialogUtils.hideLoadingDialog()
                    text_number.setText("共"+bean.total+"集")
                    urltitle= bean.list[0].chapter_title
                    text_zjtitle.setText(bean.list[0].chapter_title)
                    text_zjsm.setText(bean.list[0].chapter_des)
                    text_xh.setText(bean.list[0].chapter_title)
                    // Status "2" plays at once; any other status only shows the state text and
                    // leaves url, wrul and status untouched, so no player is created yet.
                    if(bean.list[0].status=="2"){
                        status= bean.list[0].status
                        text_scz.visibility=View.GONE
                        url= bean.list[0].wvideo_url
                        wrul=bean.list[0].video_url
                        playNewVideo(url)
                    }else{
                        text_scz.visibility=View.VISIBLE
                        // For example, "1002" shows the generating text, "0" the waiting text, and
                        // any other value, such as "5", the failure text.
                        when (  bean.list[0].status) {
                            "0" -> {//待生成
                                text_scz.setText("视频待生成...")
                            }
                            "1001", "1002", "1003" -> {//生成中
                                text_scz.setText("视频生成中...")
                            }
                            else -> {//生成失败
                                text_scz.setText("生成视频失败...")
                            }
                        }
                    }
                }
                2 -> {//显示返回消息
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                // Opens ParagraphByParagraph for the next episode using the scxyj fields filled by
                // rightDatelist; book_id is passed on as received, as "null" when the extra is
                // absent.
                3->{
                    DialogUtils.hideLoadingDialog()
                    //跳转逐段界面
                    startActivity(Intent( this@VideoCollectionofWorks, ParagraphByParagraph::class.java)
                        .putExtra("chapter_title",scxyj.chapter_title)//章节名称
                        .putExtra("book_id",getIntent().getStringExtra("book_id").toString())
                        .putExtra("chapter_num",scxyj.chapter_num)
                        .putExtra("prompt",scxyj.chapter_des)
                        .putExtra("type","1")
                    )
                }
                88 -> {//token失效
                    DialogUtils.hideLoadingDialog()
                    // Runs after the request that posted it has already cleared the stored token.
                    MyApplication.init()
                }
            }
        }
    }

    /**
     * Server code "0" is success and "100" means the token expired, in which case the token is
     * cleared before code 88 is posted. Any other code posts its "msg", a network failure or
     * unparsable JSON the failure text.
     */
    private fun rightHomeDatelist() {//合集列表
        DialogUtils.showLoadingDialog(this)
        val url: String =NetConst.GETHJLIST
        println("===>>获取合集列表url：" + url)
        var paramObject: JSONObject? = null
        paramObject = JSONObject()
        try {
            // The SpUtil default means a missing token is sent as an empty string.
            paramObject.put("token", SpUtil.get("token", ""))
            // A missing book_id extra is sent as the literal string "null".
            paramObject.put("book_id",getIntent().getStringExtra("book_id").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // 不打印token
        println("===>>获取合集列表参数：book_id=" + paramObject.optString("book_id"))
        val okhttp: Okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp.doPostJson(url, paramObject.toString(), object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val body: ResponseBody = response.body!!
                // OkHttp's body.string() reads the whole reply and can be called only once, so the
                // text is kept in string for parsing and logging.
                val string: String = body.string()
                var json: JSONObject? = null
                try {
                    println("===>>获取合集列表数据返回：" + string)
                    json = JSONObject(string)
                    // getString throws JSONException when code is absent; that lands in the catch
                    // below, which reports NETFAIL through case 2.
                    if (json.getString("code") == "0") {//成功获取数据
                        // bean is assigned before the message is posted, so handler case 1 reads
                        // the new list.
                        bean = JsonUtil.parseJsonToBean(json.getString("data"), VideoCollectionBean::class.java)
                        val message=Message()
                        message.what=1
                        handler.sendMessage(message)
                    } else if (json.getString("code") == "100") {//token失效
                        SpUtil.put("token","")
                        val message=Message()
                        message.what=88
                        handler.sendMessage(message)
                    } else {//其他错误
                        // This assigns the field message; the local Message declared on the next
                        // line only shadows it from then on, so case 2 toasts the server's msg.
                        message=json.getString("msg")
                        val message=Message()
                        message.what=2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }


    /**
     * Asks the server for the next episode with the same token and book_id body; on code "0",
     * data.nextinfo is parsed into scxyj and handler case 3 opens the per-paragraph screen. Code
     * "100", other codes and failures take the same paths as in the episode-list request.
     */
    private fun rightDatelist() {//生成下一集
        DialogUtils.showLoadingDialog(this)
        val url: String = NetConst.JXXYJ
        println("===>>继续生成下一集url：" + url)
        var paramObject: JSONObject? = null
        paramObject = JSONObject()
        try {
            paramObject.put("token", SpUtil.get("token", ""))
            paramObject.put("book_id",getIntent().getStringExtra("book_id").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // 不打印token
        println("===>>继续生成下一集参数：book_id=" + paramObject.optString("book_id"))
        val okhttp: Okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp.doPostJson(url, paramObject.toString(), object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {
                val body: ResponseBody = response.body!!
                val string: String = body.string()
                var json: JSONObject? = null
                try {
                    println("===>>继续生成下一集数据返回：" + string)
                    json = JSONObject(string)
                    if (json.getString("code") == "0") {//成功获取数据
                        // data is a nested object; getString returns its text, which is parsed
                        // again to reach nextinfo.
                        val jsonObject = JSONObject(json.getString("data"))
                        scxyj= JsonUtil.parseJsonToBean(jsonObject.getString("nextinfo"), VideoCollectionXyjBean::class.java)
                        val message=Message()
                        message.what=3
                        handler.sendMessage(message)
                    } else if (json.getString("code") == "100") {//token失效
                        SpUtil.put("token","")
                        val message=Message()
                        message.what=88
                        handler.sendMessage(message)
                    } else {//其他错误
                        message=json.getString("msg")
                        val message=Message()
                        message.what=2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }

    /**
     * Builds the episode dialog from bean: the title comes from the smtitle extra, the count from
     * bean.total, and VideoCollectionAdapter makes one row per bean.list entry. The dialog is not
     * cancelable, so it closes only through imag_gb or getmessage.
     */
    private fun ISWalletSF() {
        val mContext: Context = this
        dialogcc = AlertDialog.Builder(mContext).create()
        dialogcc.setCancelable(false)
        // The dialog is shown first and its window reconfigured after: full width, wrap-content
        // height and a transparent background, so only the inflated layout is visible.
        dialogcc.show()
        val window: Window? = dialogcc.getWindow()
        val view: View = View.inflate(mContext, R.layout.duanpian, null)
        // Clearing these two flags lets the dialog window take focus and the input method; the
        // soft-input mode below asks for the keyboard to show and for the window to resize.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialogcc.setContentView(view)
        val imag_gb: ImageView = view.findViewById(R.id.imag_gb)
        val text_dptitle: TextView= view.findViewById(R.id.text_dptitle)
        val text_total: TextView= view.findViewById(R.id.text_total)
        val list_view: RecyclerView = view.findViewById(R.id.list_view)

        list_view.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        text_total.setText("共"+bean.total+"集")
        text_dptitle.setText(getIntent().getStringExtra("smtitle").toString())
        adapter = VideoCollectionAdapter(bean.list, mContext)
        list_view.setAdapter(adapter)

        imag_gb.setOnClickListener(View.OnClickListener { view ->
            // 关闭弹窗
            dialogcc.dismiss()
        })

    }

    //加载视频
    private fun getViewTm() {
        // Order matters: initExoPlayer creates the player that the next three calls reach through
        // exoPlayer, so running them first would do nothing.
        initExoPlayer()
        loadAssetsVideo()
        initVideoProgressBar()
        setVideoClickEvent()
        // 页面进入后自动播放
        exoPlayer?.playWhenReady = true
        restartProgressUpdate() // 播放时重启进度更新
    }

    /**
     * The load control keeps 1 to 5 seconds of media buffered, starts playing once 500 ms is
     * buffered, and after a stall waits for 1 second.
     */
    private fun initExoPlayer() {
        // 1. 配置加载控制
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1000,  // 最小缓冲时长：1秒
                5000,  // 最大缓冲时长：5秒
                500,   // 开始播放前的缓冲：500ms
                1000   // 重缓冲后开始播放：1秒
            )
            .build()

        // 2. 创建播放器并绑定到播放视图
        exoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .build()
        styledPlayerView.player = exoPlayer
        isPlayerInitialized = true // 标记播放器已初始化

        // 3. 启用音频并配置音频属性
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA) // 音频用途：媒体播放
            .setContentType(C.CONTENT_TYPE_MUSIC) // 内容类型：音乐
            .build()

        exoPlayer?.setAudioAttributes(audioAttributes, false) // false: 不处理音频焦点
        exoPlayer?.volume = 1.0f // 播放器音量

        // 监听播放/缓冲状态
        exoPlayer?.addListener(object : Player.Listener {
            // The overlay depends on both playbackState and isPlaying; this callback and
            // onIsPlayingChanged can both fire for one change, and each recomputes the overlay, so
            // the later one decides what stays visible.
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // 当前是否正在播放
                val isPlaying = exoPlayer?.isPlaying ?: false
                when (playbackState) {
                    Player.STATE_BUFFERING -> { // 缓冲中
                        isVideoPaused = !isPlaying
                        // 播放中隐藏所有按钮，否则只显示缓冲中
                        if (isPlaying) {
                            hideAllControls() // 隐藏所有按钮
                        } else {
                            showOnlyLoading() // 只显示缓冲中
                        }
                    }
                    Player.STATE_ENDED -> { // 播放完成
                        isVideoPaused = true
                        isManualPause = false // 播放完成不是手动暂停
                        showOnlyReplayBtn() // 只显示重播
                        // Pausing clears playWhenReady, so the player stays stopped at the end
                        // until replayVideo sets it again.
                        exoPlayer?.pause() // 重置为暂停状态
                    }
                    Player.STATE_READY -> { // 准备就绪（可播放）
                        isVideoPaused = !isPlaying // 可播放但暂停则为true
                        if (isPlaying) {
                            hideAllControls() // 播放中隐藏所有
                        } else {
                            // 可播放但暂停：手动暂停时显示播放按钮
                            if (isManualPause) showOnlyPlayBtn() else hideAllControls()
                        }
                    }
                    Player.STATE_IDLE -> {
                        isVideoPaused = true
                        isManualPause = false
                        hideAllControls()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Also toggles StyledPlayerView's built-in controller: hidden while playing, shown
                // otherwise.
                updateControllerVisibility()
                isVideoPaused = !isPlaying

                // 区分缓冲/手动暂停
                val isBuffering = exoPlayer?.playbackState == Player.STATE_BUFFERING
                if (isPlaying) {
                    isManualPause = false
                    hideAllControls() // 播放时隐藏所有
                } else {
                    // 暂停时：优先判断缓冲
                    if (isBuffering) {
                        showOnlyLoading() // 缓冲→只显示缓冲中
                    } else {
                        hideAllControls() // 先隐藏所有，再显示对应按钮
                        // 手动暂停→显示播放，播放完成→显示重播
                        if (isManualPause) {
                            showOnlyPlayBtn()
                        } else if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                            showOnlyReplayBtn()
                        } else {
                            hideAllControls() // 默认隐藏
                        }
                    }
                }
            }
        })
    }

    /**
     * Reads the url field. A fresh player has no currentMediaItem, so the source is set and
     * prepared; if a media item is already present, nothing is replaced.
     */
    private fun loadAssetsVideo() {
        // 播放 URL 视频
        val uri = Uri.parse(url)  // 网络视频地址
        val factory= DefaultDataSource.Factory(this) // 需加INTERNET权限
        val mediaItem = MediaItem.fromUri(uri)

        if (!isMediaSourceCreated) {
            mediaSource = ProgressiveMediaSource.Factory(factory)
                .createMediaSource(mediaItem)
            isMediaSourceCreated = true
        }

        if (exoPlayer?.currentMediaItem == null) {  // 关键：播放器没有任何媒体项时才设置
            exoPlayer?.setMediaSource(mediaSource!!)
            exoPlayer?.prepare()
        }
    }


    // 设置点击事件
    private fun setVideoClickEvent() {
        // 全屏点击监听
        styledPlayerView.setOnTouchListener { _, event ->
            when (event.action) {
                // Handles the tap on finger release and consumes that event.
                android.view.MotionEvent.ACTION_UP -> {
                    handleScreenClick()
                    true
                }
                else -> false
            }
        }

        // 预留普通点击（兜底）
        styledPlayerView.setOnClickListener {
            handleScreenClick()
        }
    }

    // 点击逻辑：播放/暂停切换
    private fun handleScreenClick() {
        // Taps are checked in order: an ended video replays, a stalled one that is not playing
        // resumes, and otherwise the tap toggles play and pause.
        val player = exoPlayer ?: return
        // 播放完成：点击重播
        if (player.playbackState == Player.STATE_ENDED) {
            replayVideo()
            return
        }

        // 缓冲状态：仅恢复播放，不切换暂停
        if (player.playbackState == Player.STATE_BUFFERING) {
            if (!player.isPlaying) {
                player.play() // 缓冲结束后自动播放，或手动恢复
                isVideoPaused = false
                isManualPause = false
                hideAllControls()
            }
            return
        }

        // 普通逻辑：暂停→播放，播放→暂停
        if (player.isPlaying) {
            // isManualPause true is what later makes the listener show the play button instead of
            // hiding everything when the player settles in STATE_READY.
            player.pause()
            isVideoPaused = true
            isManualPause = true
            showOnlyPlayBtn()
        } else {
            player.play()
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
        }
    }

    // 隐藏所有按钮和加载进度
    private fun hideAllControls() {
        exoPlay.visibility = View.GONE
        exoPause.visibility = View.GONE
        exoReplay.visibility = View.GONE
        loadingProgress.visibility = View.GONE // 默认隐藏加载
    }

    // 工具方法：只显示播放按钮
    private fun showOnlyPlayBtn() {
        hideAllControls()
        exoPlay.visibility = View.VISIBLE
    }

    // 工具方法：只显示重播按钮
    private fun showOnlyReplayBtn() {
        hideAllControls()
        exoReplay.visibility = View.VISIBLE
    }

    // 工具方法：只显示缓冲中
    private fun showOnlyLoading() {
        hideAllControls()
        loadingProgress.visibility = View.VISIBLE
    }

    // 重播视频
    private fun replayVideo() {
        // seekTo(0) with playWhenReady restarts from the beginning after STATE_ENDED, and the
        // progress loop is reset to a single tick chain.
        exoPlayer?.let {
            it.seekTo(0) // 重置到开头
            it.playWhenReady = true
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
            restartProgressUpdate() // 重播时重启进度更新
        }
    }

    // 控制器自动显示/隐藏（播放时隐藏，暂停时显示）
    private fun updateControllerVisibility() {
        val isPlaying = exoPlayer?.isPlaying ?: false
        when {
            isPlaying -> styledPlayerView.hideController() // 播放时隐藏控制器
            else -> styledPlayerView.showController()      // 暂停时显示控制器
        }
    }

    /**
     * Attached once, from getViewTm, to the player that existed then. Dragging pauses; release
     * seeks to the chosen position unless the drag was canceled, and both outcomes resume
     * playback.
     */
    private fun initVideoProgressBar() {
        // The plain post here is followed in getViewTm by restartProgressUpdate, which removes it
        // and posts one, so only a single chain remains.
        exoPlayer?.let { player ->
            // 设置进度条监听器
            videoProgressBar.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    // 拖拽开始：暂停播放
                    player.pause()
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    // 拖拽中：不做处理
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // 拖拽结束
                    if (!canceled) {
                        // 跳转到拖拽位置
                        player.seekTo(position)
                        player.play() // 继续播放
                    } else {
                        // 拖拽取消，恢复播放
                        player.play()
                    }
                }
            })

            // 启动进度更新
            progressHandler.post(progressRunnable)
        }
    }

    /**
     * Copies position, duration and buffered position into the DefaultTimeBar. duration stays at
     * C.TIME_UNSET, a negative value, until it is known, so those ticks are skipped; for example,
     * a 60000 ms video at 15000 ms puts the thumb at one quarter.
     */
    private fun updateProgressBar() {
        exoPlayer?.let { player ->
            val currentPosition = player.currentPosition
            val duration = player.duration
            val bufferedPosition = player.bufferedPosition

            if (duration > 0) {
                videoProgressBar.setPosition(currentPosition)
                videoProgressBar.setDuration(duration)
                videoProgressBar.setBufferedPosition(bufferedPosition)
            }
        }
    }


    // 页面可见性管理
    override fun onPause() {
        // Stops the loop while the screen is hidden; clearing isManualPause means no play button
        // shows on return.
        super.onPause()
        exoPlayer?.pause()
        isVideoPaused = true
        isManualPause = false // 页面恢复时不显示播放按钮
        hideAllControls()
        progressHandler.removeCallbacks(progressRunnable) // 暂停时停止更新
    }

    override fun onResume() {
        super.onResume()
        // Resumes even after a manual pause, because onPause cleared isManualPause. On first entry
        // exoPlayer is still null, so play is skipped and the posted tick ends at once, since it
        // reposts only while a player exists.
        exoPlayer?.play()
        isVideoPaused = false
        isManualPause = false
        progressHandler.post(progressRunnable) // 恢复时启动更新
    }

    // 销毁资源
    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the player's resources; nulling exoPlayer ends the progress loop at its
        // next tick and turns later ?. calls into no-ops.
        exoPlayer?.release()
        exoPlayer = null
        isPlayerInitialized = false
        progressHandler.removeCallbacks(progressRunnable) // 销毁时移除回调
        EventBus.getDefault().unregister(this)
    }
}
