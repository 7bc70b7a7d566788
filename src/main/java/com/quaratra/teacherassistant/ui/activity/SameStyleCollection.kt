/*
 * Plays the videos of one collection and lets the user like, share and switch between its
 * episodes. On start the collection is fetched by the id in the launch intent. The reply is parsed
 * into bean on an OkHttp thread and handed to the main-thread handler, which fills the header from
 * the first item and calls playNewVideo. The first play builds the ExoPlayer and its listeners
 * through getViewTm; later plays reuse it and swap the media source. A main-looper runnable
 * repeatedly pushes the player position into the time bar, and the lifecycle methods pause, resume
 * or stop it. Picking another episode arrives as a VideoDZEventBus event, which also closes the
 * episode dialog.
 */
package com.quaratra.teacherassistant.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.quaratra.teacherassistant.adapter.SameCollectionAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DzsxEventBus
import com.quaratra.teacherassistant.eventbus.VideoDZEventBus
import com.quaratra.teacherassistant.javabean.SameStyleCollectionBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.CopyUtils
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class SameStyleCollection : BasebsActivity(), View.OnClickListener {
    private lateinit var message: String
    private lateinit var imag_fh: ImageView
    private lateinit var imag_fx: ImageView
    private lateinit var styledPlayerView: StyledPlayerView
    private lateinit var loadingProgress: ProgressBar
    private lateinit var videoProgressBar: DefaultTimeBar
    private var exoPlayer: SimpleExoPlayer? = null
    private lateinit var text_zjtitle: TextView
    private lateinit var text_zjsm: TextView
    private lateinit var text_bc: TextView
    private lateinit var text_xhr: TextView
    private lateinit var relative_hj: RelativeLayout
    private lateinit var text_xh: TextView
    private lateinit var text_number: TextView
    private lateinit var imag_dz: ImageView
    private lateinit var text_dz: TextView
    private lateinit var text_fx: TextView
    /**
     * Holds the type the next like tap sends: "1" (like) while the item is not liked, "2" (unlike)
     * once it is; "0" only until data arrives.
     */
    private var isdz: String = "0"
    /**
     * Id of the item now shown; every like or share request sends it.
     */
    private var dzid: String = ""
    /**
     * Turns true on the first like or share and stays true. From then on list reloads run without
     * the loading dialog, and message 3 no longer rewrites the header or restarts playback.
     */
    private var issx: Boolean = false
    /**
     * Local like count; it is edited before the server answers so the number changes at once. fxs
     * does the same for shares.
     */
    private var dzs: Int = 0
    private var fxs: Int = 0
    private lateinit var bean: SameStyleCollectionBean
    private var adapter: SameCollectionAdapter? = null
    /**
     * Episode dialog, built by ISWalletSF and dismissed by getmessage once an episode is picked.
     */
    private lateinit var dialogcc: AlertDialog
    /**
     * Title and address of the video now playing; sharing sends both.
     */
    private var urltitle: String = ""
    private var url: String = ""
    /**
     * Built on the thread that creates the activity, the main thread, so OkHttp callbacks on
     * background threads post here before touching views. what 1 follows a saved like or share, 2
     * shows message, 3 shows a fresh list, and 88 follows an invalid token.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // A reply that comes after the screen is gone has no screen to show it on.
            if (isDestroyed) return
            when (msg.what) {
                1 -> {
                    DialogUtils.hideLoadingDialog()
                    // A saved like or share tells other screens through DzsxEventBus, carrying
                    // this screen's launch type, then reloads the list so bean gets the new
                    // counts.
                    val editEvent = DzsxEventBus(
                        intent.getStringExtra("type").toString()
                    )
                    EventBus.getDefault().post(editEvent)
                    rightHomeDatelist()
                }

                2 -> {
                    DialogUtils.hideLoadingDialog()
                    // The network callback writes the message field just before sending 2.
                    ToastUtils.showToast(message)
                }

                3 -> {
                    DialogUtils.hideLoadingDialog()
                    // Example: is_liked "1" with zannum 10 gives the liked icon, isdz "2" and dzs
                    // 10, so the next tap sends an unlike.
                    if (!issx) {
                        if (bean.list[0].is_liked == "1") {
                            imag_dz.setImageResource(R.mipmap.ico_xqydz)
                            isdz = "2"
                        } else {
                            imag_dz.setImageResource(R.mipmap.ico_bswdz)
                            isdz = "1"
                        }
                        dzs = bean.list[0].zannum.toString().toInt()
                        fxs = bean.list[0].sharenum.toString().toInt()
                        text_dz.text = bean.list[0].zannum.toString()
                        text_fx.text = bean.list[0].sharenum.toString()
                        text_xhr.text = bean.list[0].hotnum

                        text_zjtitle.text = bean.list[0].title
                        text_zjsm.text = bean.list[0].prompt
                        // Shows the collection's total episode count, not the size of the returned
                        // list.
                        text_number.text = "共" + bean.total + "集"
                        urltitle = bean.list[0].title
                        url = bean.list[0].video_url
                        dzid = bean.list[0].id
                        // Starts the first item; on the first call this also builds the player.
                        playNewVideo(url)
                    }
                }

                88 -> {
                    DialogUtils.hideLoadingDialog()
                    // The callback has already cleared the token in SpUtil.
                    MyApplication.init()
                }
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.samestylecollection
    }


    /**
     * Views must be bound before hideAllControls and the click wiring. The progress handler must
     * exist before rightHomeDatelist, whose reply leads to restartProgressUpdate.
     */
    override fun initView(savedInstanceState: Bundle?) {
        MyApplication.addActivity(this)
        EventBus.getDefault().register(this)
        imag_fh = findViewById(R.id.imag_fh)
        imag_fx = findViewById(R.id.imag_fx)
        text_zjtitle = findViewById(R.id.text_zjtitle)
        text_zjsm = findViewById(R.id.text_zjsm)
        text_bc = findViewById(R.id.text_bc)
        styledPlayerView = findViewById(R.id.styledPlayerView)
        exoPlay = findViewById(R.id.exo_play)
        exoPause = findViewById(R.id.exo_pause)
        exoReplay = findViewById(R.id.exo_replay)
        loadingProgress = findViewById(R.id.loading_progress)
        videoProgressBar = findViewById(R.id.video_progress_bar)
        imag_dz = findViewById(R.id.imag_dz)
        text_dz = findViewById(R.id.text_dz)
        text_fx = findViewById(R.id.text_fx)
        text_xhr = findViewById(R.id.text_xhr)
        relative_hj = findViewById(R.id.relative_hj)
        text_xh = findViewById(R.id.text_xh)
        text_number = findViewById(R.id.text_number)

        hideAllControls()

        exoReplay.setOnClickListener { replayVideo() }

        imag_fh.setOnClickListener(this)
        imag_fx.setOnClickListener(this)
        text_bc.setOnClickListener(this)
        imag_dz.setOnClickListener(this)
        relative_hj.setOnClickListener(this)
        initProgressHandler()
        rightHomeDatelist()
    }

    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView

    /**
     * Tells playNewVideo whether to reuse the player or build one through getViewTm; onDestroy
     * resets it.
     */
    private var isPlayerInitialized = false
    private var mediaSource: MediaSource? = null
    /**
     * Lets loadAssetsVideo build a source only after playNewVideo has cleared the old one.
     */
    private var isMediaSourceCreated = false

    private var isVideoPaused = false
    /**
     * True only after a screen tap pauses. The listeners show the play button only then, so pauses
     * from buffering, the lifecycle or scrubbing leave the controls hidden.
     */
    private var isManualPause = false
    private lateinit var progressHandler: Handler
    private lateinit var progressRunnable: Runnable
    /**
     * The runnable reposts itself every 300 ms while a player exists and stops rescheduling once
     * exoPlayer is null. It moves the bar only while playing and not ended, so a paused video
     * keeps its last position.
     */
    private fun initProgressHandler() {
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = object : Runnable {
            override fun run() {
                exoPlayer?.let { player ->
                    if (player.isPlaying && player.playbackState != Player.STATE_ENDED) {
                        updateProgressBar()
                    }
                    progressHandler.postDelayed(this, 300)
                }
            }
        }
    }

    /**
     * PostThread runs this on the thread that posts the event, and it touches views, so posts must
     * come from the main thread. It replaces the shown item with the picked one, closes the
     * episode dialog and plays the new url; isdz follows the same rule as message 3.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: VideoDZEventBus) {
        dzid = messageEvent.id
        if (messageEvent.is_liked == "1") {
            imag_dz.setImageResource(R.mipmap.ico_xqydz)
            isdz = "2"
        } else {
            imag_dz.setImageResource(R.mipmap.ico_bswdz)
            isdz = "1"
        }
        dzs = messageEvent.zannum.toString().toInt()
        fxs = messageEvent.sharenum.toString().toInt()
        text_dz.text = messageEvent.zannum.toString()
        text_fx.text = messageEvent.sharenum.toString()
        this.url = messageEvent.url
        this.urltitle = messageEvent.title
        text_zjtitle.text = messageEvent.title
        text_xh.text = messageEvent.title
        text_zjsm.text = messageEvent.jianjie
        text_xhr.text = messageEvent.hotnum
        dialogcc!!.dismiss()
        playNewVideo(url)
    }

    /**
     * With a player, it drops the old source, builds a progressive source for newUrl and starts at
     * once, hiding the controls and restarting the progress loop. Without one it calls getViewTm,
     * which plays the url field rather than newUrl, so callers set url first, as both callers do.
     */
    private fun playNewVideo(newUrl: String) {
        println("播放视频链接：" + newUrl)
        exoPlayer?.pause()
        // Clearing these first makes loadAssetsVideo build a fresh source if the player has to be
        // built.
        mediaSource = null
        isMediaSourceCreated = false

        val player = exoPlayer
        if (isPlayerInitialized && player != null) {
            player.clearMediaItems()
            val videoUri = Uri.parse(newUrl)
            val dataSourceFactory = DefaultDataSource.Factory(this)
            val mediaItem = MediaItem.fromUri(videoUri)
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            isMediaSourceCreated = true

            player.setMediaSource(mediaSource!!)
            player.prepare()
            player.playWhenReady = true

            isVideoPaused = false
            isManualPause = false
            hideAllControls()
            restartProgressUpdate()
        } else {
            getViewTm() // 重新初始化播放器
        }
    }

    /**
     * Removing before posting keeps a single copy of the loop running; two copies would update the
     * bar twice per tick.
     */
    private fun restartProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                finish()
            }

            R.id.imag_fx -> {
                // An empty token means not logged in; each of the three guarded actions sends the
                // user to PasswordLogin instead.
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return

                }
                CopyUtils.shareLink(this, url, "分享视频链接", urltitle)
                // Counts the share by sending type "3".
                rightHomeDatelist("3")
            }
            R.id.imag_dz -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }
                // isdz is already the type to send, so the same button likes or unlikes.
                rightHomeDatelist(isdz)
            }
            R.id.text_bc -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }
                // The next screen gets type "3", the launch intent's category name and the
                // description now shown.
                startActivity(
                    Intent(this, ParagraphByParagraph1::class.java).putExtra("type", "3")
                        .putExtra("category_name", this.intent.getStringExtra("category_name").toString()).putExtra("prompt", text_zjsm.text.toString())
                )
            }
            R.id.relative_hj -> {
                ISWalletSF()
            }
        }
    }

    /**
     * Shows bean's episode list in a dialog that the back key can't close; only the close icon or
     * picking an episode (getmessage) dismisses it. Each call builds a new dialog and adapter from
     * the current bean.
     */
    private fun ISWalletSF() {
        dialogcc = AlertDialog.Builder(this).create()
        dialogcc.setCancelable(false)
        dialogcc.show()
        val view: View = View.inflate(this, R.layout.duanpian, null)
        val window = dialogcc.window
        // Clearing these flags lets the dialog window take focus and the input method.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogcc.setContentView(view)
        val imag_gb = view.findViewById<ImageView>(R.id.imag_gb)
        val text_dptitle = view.findViewById<TextView>(R.id.text_dptitle)
        val text_total = view.findViewById<TextView>(R.id.text_total)
        val list_view = view.findViewById<RecyclerView>(R.id.list_view)
        list_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        text_total.text = "共" + bean!!.total + "集"
        text_dptitle.text = intent.getStringExtra("smtitle").toString()
        adapter = SameCollectionAdapter(bean!!.list, this)
        list_view.adapter = adapter

        imag_gb.setOnClickListener {
            dialogcc!!.dismiss()
        }
    }

    /**
     * Order matters: the player must exist before the source is loaded and before the scrub
     * listener binds to it. loadAssetsVideo reads the url field.
     */
    private fun getViewTm() {
        initExoPlayer()
        loadAssetsVideo()
        initVideoProgressBar()
        setVideoClickEvent()

        exoPlayer?.playWhenReady = true
        restartProgressUpdate()
    }
    private fun initExoPlayer() {
        // Buffers at least 1 s and at most 5 s; playback starts once 500 ms is buffered, or 1 s
        // after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1000, 5000, 500, 1000)
            .build()
        exoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .build()
        styledPlayerView.player = exoPlayer
        isPlayerInitialized = true

        val audioAttr = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        // Passing false means the player won't manage audio focus itself.
        exoPlayer?.setAudioAttributes(audioAttr, false)
        exoPlayer?.volume = 1f

        // 播放状态监听
        exoPlayer?.addListener(object : Player.Listener {
            // Example: a screen-tap pause sets isManualPause, playback stops while READY, and only
            // the play button shows. A stall makes the state BUFFERING and shows only the spinner.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updateControllerVisibility()
                isVideoPaused = !isPlaying
                val isBuffering = exoPlayer?.playbackState == Player.STATE_BUFFERING

                // 播放中强制隐藏所有（包括缓冲转圈）
                if (isPlaying) {
                    isManualPause = false
                    hideAllControls()
                    return
                }

                // 只有：手动暂停 且 不在缓冲 → 显示播放按钮
                if (isBuffering) {
                    showOnlyLoading() // 显示缓冲转圈
                } else {
                    hideAllControls()
                    if (isManualPause) {
                        showOnlyPlayBtn() // 只有手动暂停才显示
                    } else if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                        showOnlyReplayBtn()
                    } else {
                        hideAllControls()
                    }
                }
            }

            // Applies the same rules on state changes: spinner only while buffering and not
            // playing, replay button at the end, nothing while idle.
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                val isPlaying = exoPlayer?.isPlaying ?: false

                when (playbackState) {
                    Player.STATE_BUFFERING -> { // 未缓冲完成：显示转圈
                        isVideoPaused = !isPlaying
                        if (isPlaying) {
                            hideAllControls()
                        } else {
                            showOnlyLoading()
                        }
                    }

                    Player.STATE_READY -> { // 缓冲完成
                        isVideoPaused = !isPlaying
                        if (isPlaying) {
                            // 播放中：全部隐藏
                            hideAllControls()
                        } else if (isManualPause) {
                            // 暂停中+手动暂停：显示播放按钮
                            showOnlyPlayBtn()
                        } else {
                            hideAllControls()
                        }
                    }

                    Player.STATE_ENDED -> { // 播放完成
                        isVideoPaused = true
                        isManualPause = false
                        showOnlyReplayBtn()
                        // Pausing at the end clears playWhenReady, so a later seek to the start
                        // won't resume on its own; replayVideo sets it again.
                        exoPlayer?.pause()
                    }

                    Player.STATE_IDLE -> { // 空闲状态
                        isVideoPaused = true
                        isManualPause = false
                        hideAllControls()
                    }
                }
            }
        })
    }

    /**
     * Sets and prepares a source only when the player has no current item, so a freshly built
     * player loads url once.
     */
    private fun loadAssetsVideo() {
        val videoUri = Uri.parse(url)
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val mediaItem = MediaItem.fromUri(videoUri)

        if (!isMediaSourceCreated) {
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            isMediaSourceCreated = true
        }

        // 首次加载视频：设置源 → 准备
        if (exoPlayer?.currentMediaItem == null) {
            exoPlayer?.setMediaSource(mediaSource!!)
            exoPlayer?.prepare()
        }
    }

    private fun setVideoClickEvent() {
        // Consuming ACTION_UP keeps the release from reaching the view's own click handling, so
        // touches act through this listener. The click listener covers performClick calls that
        // don't come from touch.
        styledPlayerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                handleScreenClick()
                return@setOnTouchListener true
            }
            false
        }
        styledPlayerView.setOnClickListener { handleScreenClick() }
    }

    /**
     * At the end a tap replays. While buffering and not playing, a tap asks to play; otherwise it
     * is ignored while buffering. In every other state it toggles, marking a pause as manual so
     * the play button shows.
     */
    private fun handleScreenClick() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_ENDED) {
            replayVideo()
            return
        }

        if (player.playbackState == Player.STATE_BUFFERING) {
            if (!player.isPlaying) {
                player.play()
                isVideoPaused = false
                isManualPause = false
                hideAllControls()
            }
            return
        }

        if (player.isPlaying) {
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

    // 隐藏所有
    private fun hideAllControls() {
        // The show helpers call this first, so at most one of the four controls is visible.
        exoPlay.visibility = View.GONE
        exoPause.visibility = View.GONE
        exoReplay.visibility = View.GONE
        loadingProgress.visibility = View.GONE
    }

    // 只显示播放按钮
    private fun showOnlyPlayBtn() {
        hideAllControls()
        exoPlay.visibility = View.VISIBLE
    }

    // 只显示重播按钮
    private fun showOnlyReplayBtn() {
        hideAllControls()
        exoReplay.visibility = View.VISIBLE
    }

    // 只显示加载动画
    private fun showOnlyLoading() {
        hideAllControls()
        loadingProgress.visibility = View.VISIBLE
    }


    /**
     * Seeks to the start and sets playWhenReady, which undoes the pause done at STATE_ENDED.
     */
    private fun replayVideo() {
        exoPlayer?.let { player ->
            player.seekTo(0)
            player.playWhenReady = true
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
            restartProgressUpdate()
        }
    }

    private fun updateControllerVisibility() {
        // Hides the player view's own controller while playing and shows it whenever playback
        // stops.
        if (exoPlayer?.isPlaying == true) {
            styledPlayerView.hideController()
        } else {
            styledPlayerView.showController()
        }
    }

    /**
     * Pausing during a drag keeps the position from moving under the thumb. On release it seeks to
     * the dropped position unless cancelled and plays either way, so scrubbing a paused video
     * starts it.
     */
    private fun initVideoProgressBar() {
        exoPlayer?.let { player ->
            videoProgressBar.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    player.pause()
                }
                override fun onScrubMove(timeBar: TimeBar, position: Long) {}
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    if (!canceled) {
                        player.seekTo(position)
                        player.play()
                    } else {
                        player.play()
                    }
                }
            })
            // Starts the loop; getViewTm then restarts it, so only one copy runs.
            progressHandler.post(progressRunnable)
        }
    }

    private fun updateProgressBar() {
        val player = exoPlayer ?: return
        val position = player.currentPosition
        val duration = player.duration
        val bufferedPosition = player.bufferedPosition

        // Duration stays unknown (C.TIME_UNSET, a negative value) until the media is prepared, so
        // the bar is left untouched until then.
        if (duration > 0) {
            videoProgressBar.setPosition(position)
            videoProgressBar.setDuration(duration)
            videoProgressBar.setBufferedPosition(bufferedPosition)
        }
    }

    /**
     * Stops playback and the loop; isManualPause false keeps the play button hidden.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
        isVideoPaused = true
        isManualPause = false
        hideAllControls()
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * Plays again even if a tap had paused the video before the screen was left.
     */
    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
        isVideoPaused = false
        isManualPause = false
        // 恢复进度刷新
        progressHandler.post(progressRunnable)
    }

    /**
     * Nulling exoPlayer also ends the progress loop, since the runnable reschedules only inside
     * exoPlayer?.let.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        exoPlayer = null
        isPlayerInitialized = false
        progressHandler.removeCallbacks(progressRunnable)
        EventBus.getDefault().unregister(this)
    }

    // 获取合集列表
    private fun rightHomeDatelist() {
        // Fetches the collection by the launch intent's id. Once issx is set, reloads skip the
        // loading dialog. A JSON build error is only printed, and the request goes out with
        // whatever was put.
        if (!issx) {
            DialogUtils.showLoadingDialog(this)
        }
        val url = NetConst.JTKHJ
        println("===>>获取合集列表url：$url")
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token", ""))
            json.put("id", intent.getStringExtra("id").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val paramss = json.toString()
        // The callback runs off the main thread, so every result goes through handler.
        Okhttp3Utils.getInstance().doPostJson(url, paramss, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call, response: Response) {
                val json = response.body!!.string()
                try {
                    println("===>>获取合集列表数据返回：$json")
                    val obj = JSONObject(json)
                    // Code "0" is success, "100" is an invalid token, and any other code carries a
                    // "msg" to show. A reply that isn't this JSON, or a failed call, shows the
                    // failure text.
                    if (obj.getString("code") == "0") {
                        // bean is replaced even when issx is set, so the episode dialog later
                        // shows fresh counts.
                        bean = JsonUtil.parseJsonToBean(
                            obj.getString("data"),
                            SameStyleCollectionBean::class.java
                        )
                        val message = Message()
                        message.what = 3
                        handler.sendMessage(message)
                    } else if (obj.getString("code") == "100") {
                        // Clearing the token makes the login checks in onClick treat the user as
                        // logged out.
                        SpUtil.put("token", "")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    } else {
                        // This sets the message field; the local Message declared next shadows the
                        // name.
                        message = obj.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            }

            override fun failed(call: Call, e: IOException) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    /**
     * Type "1" likes, "2" unlikes, and any other value, such as "3", counts as a share. The
     * counters change before the request is sent, and a failed call undoes them.
     */
    private fun rightHomeDatelist(type: String) {
        // A tap that doesn't reach the server puts the counts and the icon back.
        val before = Triple(dzs, fxs, isdz)
        // Uses runOnUiThread because undo is called from OkHttp callback threads. Example: with
        // dzs 10 and isdz "2", an unlike shows 9 and "1"; if the call fails, undo brings back 10,
        // "2" and the liked icon.
        fun undo() = runOnUiThread {
            dzs = before.first
            fxs = before.second
            isdz = before.third
            imag_dz.setImageResource(if (isdz == "2") R.mipmap.ico_xqydz else R.mipmap.ico_bswdz)
            text_dz.text = dzs.toString()
            text_fx.text = fxs.toString()
            ToastUtils.showToast(NetConst.NETFAIL)
        }
        if (type == "1") {
            issx = true
            dzs += 1
            isdz = "2"
            imag_dz.setImageResource(R.mipmap.ico_xqydz)
        } else if (type == "2") {
            issx = true
            // The like count never goes below zero.
            if (dzs > 0) {
                dzs -= 1
            }
            isdz = "1"
            imag_dz.setImageResource(R.mipmap.ico_bswdz)
        } else {
            // A share leaves isdz and the like icon alone.
            issx = true
            fxs += 1
        }
        text_dz.text = dzs.toString()
        text_fx.text = fxs.toString()
        val url = NetConst.GETDZFX
        println("===>>点赞分享url：$url")
        val json = JSONObject()
        try {
            json.put("token", SpUtil.get("token", ""))
            // The id is dzid, the item now shown, which getmessage may have changed.
            json.put("id", dzid)
            json.put("type", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val paramss = json.toString()
        Okhttp3Utils.getInstance().doPostJson(url, paramss, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call, response: Response) {
                val json = response.body!!.string()
                try {
                    println("===>>点赞分享数据返回：$json")
                    val obj = JSONObject(json)
                    // A server refusal keeps the local counts and only shows msg; only a failed
                    // call or an unreadable reply undoes them.
                    if (obj.getString("code") == "0") {
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    } else if (obj.getString("code") == "100") {
                        SpUtil.put("token", "")
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    } else {
                        message = obj.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    undo()
                }
            }

            override fun failed(call: Call, e: IOException) {
                undo()
            }
        })
    }
}
