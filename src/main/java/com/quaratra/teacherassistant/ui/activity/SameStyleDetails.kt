/*
 * Plays one video from the intent's "url" extra on a detail screen, shows its title, prompt and
 * counts from other extras, and lets a logged-in user like, unlike or share it. initView binds the
 * views and seeds the like state and counters, then getViewTm builds the ExoPlayer, loads the
 * media, wires the scrub bar and its refresh loop, and hooks screen taps. The overlay views (play,
 * replay, loading) are switched by the player listener, the tap handler and the lifecycle methods,
 * which share the isManualPause flag to decide whether a paused player shows the play button. Like
 * and share go through rightHomeDatelist: it changes the counters at once, posts JSON, and routes
 * the server's answer to the main-thread handler by message code.
 */
package com.quaratra.teacherassistant.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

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
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DzsxEventBus
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.CopyUtils
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils

import de.greenrobot.event.EventBus

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Back, share, like and the text_bc button all route through onClick; the replay view has its own
 * lambda listener.
 */
class SameStyleDetails : BasebsActivity(), View.OnClickListener {

    private var exoPlayer: SimpleExoPlayer? = null
    private lateinit var styledPlayerView: StyledPlayerView
    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView
    private lateinit var loadingProgress: ProgressBar
    private lateinit var videoProgressBar: DefaultTimeBar
    private var isVideoPaused = false
    /**
     * True only after the user pauses with a screen tap, and cleared by every resume, replay, end,
     * idle and lifecycle change; a paused READY player shows the play button only while this is
     * set.
     */
    private var isManualPause = false

    private var mediaSource: MediaSource? = null
    /**
     * Keeps loadAssetsVideo from building mediaSource more than once.
     */
    private var isMediaSourceCreated = false

    private lateinit var text_zjtitle: TextView
    private lateinit var text_zjsm: TextView
    private lateinit var imag_fh: ImageView
    private lateinit var imag_fx: ImageView
    private lateinit var text_bc: TextView

    private lateinit var text_dz: TextView
    private lateinit var text_fx: TextView
    private lateinit var text_xhr: TextView

    /**
     * Share counter (fxs) and like counter (dzs), seeded from the "sharenum" and "zannum" extras
     * and adjusted by rightHomeDatelist.
     */
    private var fxs: Int = 0
    private var dzs: Int = 0

    private lateinit var imag_dz: ImageView

    /**
     * The type code the next like tap sends: "2" (unlike) when the item is liked, "1" (like)
     * otherwise, so each tap toggles.
     */
    private var isdz = "0"

    /**
     * Server error text, written on the network callback thread before message 2 is sent and read
     * by the handler.
     */
    private lateinit var message: String

    override fun getContentViewId(): Int = R.layout.samestyledetails

    override fun initView(savedInstanceState: Bundle?) {
        MyApplication.addActivity(this)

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
        // The overlay starts empty; the player listener shows the spinner or buttons once playback
        // state is known.
        hideAllControls()
        exoReplay.setOnClickListener {
            replayVideo()
        }

        imag_fh.setOnClickListener(this)
        imag_fx.setOnClickListener(this)
        text_bc.setOnClickListener(this)
        imag_dz.setOnClickListener(this)
        // A missing extra becomes the string "null" through toString(), so it counts as not liked.
        if (intent.getStringExtra("is_liked").toString() == "1") {
            imag_dz.setImageResource(R.mipmap.ico_xqydz)
            isdz = "2"
        } else {
            imag_dz.setImageResource(R.mipmap.ico_bswdz)
            isdz = "1"
        }

        // These Int counters are the copies rightHomeDatelist changes; the Long parses below only
        // feed the first display.
        dzs = intent.getStringExtra("zannum").toString().toInt()
        fxs = intent.getStringExtra("sharenum").toString().toInt()

        val dzNum = intent.getStringExtra("zannum").toString().toLongOrNull() ?: 0L
        val fxNum = intent.getStringExtra("sharenum").toString().toLongOrNull() ?: 0L
        text_dz.text = ToastUtils.formatZanNum(dzNum)
        text_fx.text = ToastUtils.formatZanNum(fxNum)
        text_xhr.setText(intent.getStringExtra("hotnum").toString())
        text_zjtitle.setText(intent.getStringExtra("title").toString())
        text_zjsm.setText(intent.getStringExtra("prompt").toString())

        // Runs last, after every view is bound, because the player callbacks and the scrub bar
        // setup use the lateinit views.
        getViewTm()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                finish()
            }

            // After sharing the "url" extra, type "3" is sent, which also adds one to the share
            // counter.
            R.id.imag_fx -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }
                CopyUtils.shareLink(
                    this,
                    intent.getStringExtra("url").toString(),
                    "分享视频链接",
                    "超好看的视频，点击链接查看")
                rightHomeDatelist("3")
            }

            R.id.imag_dz -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }
                // Sends the current isdz, so a liked item gets "2" and an unliked one gets "1".
                rightHomeDatelist(isdz)
            }

            R.id.text_bc -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }

                // Opens ParagraphByParagraph1 with type "3" and this item's "category_name" and
                // "prompt" extras.
                startActivity(Intent(this, ParagraphByParagraph1::class.java)
                    .putExtra("type", "3")
                    .putExtra("category_name", intent.getStringExtra("category_name").toString())
                    .putExtra("prompt", intent.getStringExtra("prompt").toString()))
            }
        }
    }

    /**
     * Order matters: the player must exist before the media is set, before initVideoProgressBar
     * (which returns early without a player) and before playWhenReady starts playback.
     */
    private fun getViewTm() {
        initExoPlayer()
        loadAssetsVideo()
        initVideoProgressBar()
        setVideoClickEvent()
        exoPlayer?.playWhenReady = true
    }


    private fun initExoPlayer() {
        // 1. 缓冲策略
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1000,  // 最小缓冲1秒
                5000,  // 最大缓冲5秒
                500,   // 缓冲达到0.5秒启播
                1000   // 重新缓冲后达到1秒继续播放
            )
            .build()

        // 2. 构建播放器
        exoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .build()

        // 3. 绑定播放器
        styledPlayerView.player = exoPlayer

        // 4. 音频属性与音量（不处理音频焦点）
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        exoPlayer?.setAudioAttributes(audioAttributes, false)
        exoPlayer?.volume = 1f

        // 5. 状态监听
        exoPlayer?.addListener(object : Player.Listener {

            // While buffering the spinner shows only if the player is not playing. In READY, a
            // non-playing player shows the play button only after a tap-pause; a pause from
            // onPause leaves the overlay empty.
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                val isPlaying = exoPlayer?.isPlaying ?: false

                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        isVideoPaused = !isPlaying
                        if (isPlaying) {
                            hideAllControls()
                        } else {
                            showOnlyLoading()
                        }
                    }

                    Player.STATE_READY -> {
                        isVideoPaused = !isPlaying
                        if (isPlaying) {
                            hideAllControls()
                        } else if (isManualPause) {
                            showOnlyPlayBtn()
                        } else {
                            hideAllControls()
                        }
                    }

                    Player.STATE_ENDED -> {
                        isVideoPaused = true
                        isManualPause = false
                        showOnlyReplayBtn()
                        // pause() clears playWhenReady, so replayVideo has to set it true again
                        // after seeking.
                        exoPlayer?.pause()
                    }

                    Player.STATE_IDLE -> {
                        isVideoPaused = true
                        isManualPause = false
                        hideAllControls()
                    }
                }
            }

            // Drives two layers: the StyledPlayerView's built-in controller through
            // updateControllerVisibility, and the custom overlay views.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updateControllerVisibility()
                isVideoPaused = !isPlaying
                // When playing stops: buffering shows the spinner, a tap-pause shows play, an
                // ended video shows replay, and anything else shows nothing.
                val isBuffering = (exoPlayer?.playbackState == Player.STATE_BUFFERING)

                if (isPlaying) {
                    isManualPause = false
                    hideAllControls()
                } else {
                    if (isBuffering) {
                        showOnlyLoading()
                    } else {
                        hideAllControls()
                        if (isManualPause) {
                            showOnlyPlayBtn()
                        } else {
                            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                                showOnlyReplayBtn()
                            } else {
                                hideAllControls()
                            }
                        }
                    }
                }
            }

        })
    }



    // 加载 intent 中 url 指定的视频
    private fun loadAssetsVideo() {
        // A missing "url" extra becomes the string "null" and is parsed as that URI.
        val videoUri = Uri.parse(intent.getStringExtra("url").toString())
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val mediaItem = MediaItem.fromUri(videoUri)

        // The source is built once; the currentMediaItem check keeps a second call from resetting
        // a player that already has media.
        if (!isMediaSourceCreated) {
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
            isMediaSourceCreated = true
        }

        // 避免重复设置数据源
        if (exoPlayer?.currentMediaItem == null) {
            // The non-null assertion rests on the flag being set only after mediaSource is
            // assigned.
            exoPlayer?.setMediaSource(mediaSource!!)
            exoPlayer?.prepare() // 预加载
        }
    }

    private fun setVideoClickEvent() {
        // 手指抬起时按一次点击处理
        styledPlayerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                handleScreenClick()
                return@setOnTouchListener true
            }
            false
        }

        // Covers clicks that do not come from touch, such as accessibility actions.
        styledPlayerView.setOnClickListener {
            handleScreenClick()
        }
    }

    /**
     * Four cases in order: ended replays; buffering and not playing resumes; playing pauses and
     * marks a manual pause; any other paused state resumes. For example, a tap while READY and
     * playing sets isManualPause true and shows only the play button.
     */
    private fun handleScreenClick() {
        val player = exoPlayer ?: return

        // 视频播放结束：点击重播
        if (player.playbackState == Player.STATE_ENDED) {
            replayVideo()
            return
        }

        // 视频加载中：未在播放时恢复播放，其余情况不处理
        if (player.playbackState == Player.STATE_BUFFERING) {
            // 手动暂停状态下仍允许进行播放
            if (!player.isPlaying) {
                player.play()
                isVideoPaused = false
                isManualPause = false
                hideAllControls()
            }
            return
        }

        // 正常播放时：点击只切换暂停状态
        if (player.isPlaying) {
            // 手动暂停播放
            player.pause()
            isVideoPaused = true
            isManualPause = true
            showOnlyPlayBtn() // 只显示播放按钮
        } else {
            // 恢复播放
            player.play()
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
        }
    }

    // 隐藏所有控件的辅助方法（减少重复代码）
    private fun hideAllControls() {
        exoPlay.visibility = View.GONE
        exoPause.visibility = View.GONE
        exoReplay.visibility = View.GONE
        loadingProgress.visibility = View.GONE
    }


    // 仅显示播放按钮
    private fun showOnlyPlayBtn() {
        hideAllControls()
        exoPlay.visibility = View.VISIBLE
    }

    // 暂停按钮不显示，只隐藏所有控件
    private fun showOnlyPauseBtn() {
        hideAllControls()
    }

    // 仅显示重播按钮
    private fun showOnlyReplayBtn() {
        hideAllControls()
        exoReplay.visibility = View.VISIBLE
    }

    // 仅显示加载动画
    private fun showOnlyLoading() {
        hideAllControls()
        loadingProgress.visibility = View.VISIBLE
    }

    // 重播视频：从头开始播放
    private fun replayVideo() {
        // Inside apply, isVideoPaused, isManualPause and hideAllControls still resolve to the
        // activity, because the player has no members with those names.
        exoPlayer?.apply {
            seekTo(0)
            playWhenReady = true
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
        }
    }

    // 播放时隐藏控制器，否则显示
    private fun updateControllerVisibility() {
        // Only the StyledPlayerView controller is toggled here; the custom overlay views are left
        // alone.
        if (exoPlayer?.isPlaying == true) {
            styledPlayerView.hideController()
        } else {
            styledPlayerView.showController()
        }
    }

    /**
     * Scrubbing pauses on start and seeks once on release. Both release branches call play(), and
     * a canceled drag resumes without seeking.
     */
    private fun initVideoProgressBar() {
        val player = exoPlayer ?: return
        videoProgressBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // 拖动时只暂停，不做其他UI刷新
                player.pause()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // 拖动过程中不跳转视频
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) {
                    // 拖动结束才实际跳转一次视频
                    player.seekTo(position)
                    player.play()
                } else {
                    player.play()
                }
            }
        })

        // This runnable reschedules itself every 300 ms whatever the state, while the screen
        // lives. It only moves the bar while playing and not ended.
        val handler = android.os.Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                // 播放中且未结束时才更新进度条
                if (player.isPlaying && player.playbackState != Player.STATE_ENDED) {
                    updateProgressBar()
                }
                // 每300ms刷新一次, until the screen is destroyed
                if (!isDestroyed) handler.postDelayed(this, 300)
            }
        })
    }

    /**
     * Duration is C.TIME_UNSET, a negative value, until the media length is known. The duration >
     * 0 check keeps the bar unchanged until then.
     */
    internal fun updateProgressBar() {
        val player = exoPlayer ?: return
        val position = player.currentPosition
        val duration = player.duration
        val bufferedPosition = player.bufferedPosition

        if (duration > 0) {
            videoProgressBar.setPosition(position)
            videoProgressBar.setDuration(duration)
            videoProgressBar.setBufferedPosition(bufferedPosition)
        }
    }

    /**
     * isManualPause is cleared, so the READY listener leaves the overlay empty rather than showing
     * the play button for this pause.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
        isVideoPaused = true
        isManualPause = false
        hideAllControls()
    }

    /**
     * Playback resumes on return even if the user had paused with a tap, since isManualPause is
     * reset.
     */
    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
        isVideoPaused = false
        isManualPause = false
    }

    /**
     * Nulling the field makes handleScreenClick and updateProgressBar return early after release.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        exoPlayer = null
        EventBus.getDefault().unregister(this)
    }


    /**
     * Created during activity construction on the main thread, so messages sent from the OkHttp
     * callback are handled on the UI thread. 1 follows code "0", 2 follows any other code, and 88
     * follows code "100".
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    DialogUtils.hideLoadingDialog()
                    //创建一个事件
                    val dzsx = DzsxEventBus(intent.getStringExtra("type").toString())
                    // 发送事件
                    EventBus.getDefault().post(dzsx)
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }

                88 -> {
                    DialogUtils.hideLoadingDialog()
                    // Reached after the response callback has already cleared the saved token.
                    MyApplication.init()
                }
            }
        }

    }

    /**
     * 点赞分享
     *
     * @param type 1:点赞，2:取消点赞，3:分享
     * */
    private fun rightHomeDatelist(type: String) {
        // Counters and icon change before the request is sent, so the screen reflects the tap at
        // once; a tap that doesn't reach the server puts them back. Any type other than "1" or
        // "2" is counted as a share.
        val before = Triple(dzs, fxs, isdz)
        // The network callbacks run off the main thread, so the rollback is posted to the UI
        // thread. It restores the snapshot taken when this call began, e.g. a liked item at 10
        // likes sends "2", drops to 9 with the unliked icon, and goes back to 10 and "2" on
        // failure.
        fun undo() = runOnUiThread {
            dzs = before.first
            fxs = before.second
            isdz = before.third
            imag_dz.setImageResource(if (isdz == "2") R.mipmap.ico_xqydz else R.mipmap.ico_bswdz)
            text_dz.text = ToastUtils.formatZanNum(dzs.toLong())
            text_fx.text = ToastUtils.formatZanNum(fxs.toLong())
            ToastUtils.showToast(NetConst.NETFAIL)
        }
        if (type == "1") {
            dzs++
            isdz = "2"
            imag_dz.setImageResource(R.mipmap.ico_xqydz)
        } else if (type == "2") {
            dzs--
            isdz = "1"
            imag_dz.setImageResource(R.mipmap.ico_bswdz)
        } else {
            fxs++
        }
        // The Int-to-Long conversion through a string always parses, so the text shows exactly dzs
        // and fxs.
        text_dz.text = ToastUtils.formatZanNum(dzs.toString().toLongOrNull() ?: 0L)
        text_fx.text = ToastUtils.formatZanNum(fxs.toString().toLongOrNull() ?: 0L)


        var url = NetConst.GETDZFX
        println("===>>点赞分享url：$url")
        val parameters = JSONObject()
        try {
            parameters.put("token", SpUtil.get("token", ""))
            parameters.put("id", intent.getStringExtra("id").toString())
            parameters.put("type", type) //type 2:取消点赞,1:点赞, 3:分享,
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var param = parameters.toString()
        // 日志中不输出 token
        val logParameters = JSONObject(param)
        logParameters.remove("token")
        println("===>>点赞分享参数：$logParameters")
        Okhttp3Utils.getInstance().doPostJson(url, param, object : Okhttp3Utils.MyNetCall {
            @Throws(IOException::class)
            override fun success(call: Call?, response: Response) {
                // string() reads and consumes the body, so it is read once into resp.
                val resp = response.body!!.string()
                try {
                    println("===>>点赞分享数据返回：" + resp)
                    val js = JSONObject(resp)
                    // Only a network failure or a JSON parse error, such as a missing "code",
                    // triggers undo; codes "100" and other non-zero codes keep the counts already
                    // shown.
                    if (js.getString("code") == "0") {
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    } else if (js.getString("code") == "100") {
                        SpUtil.put("token", "")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        // Assigned before sendMessage, so handler case 2 reads this response's
                        // text.
                        message = js.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    undo()
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                // Any IOException from the request rolls the counters and like icon back and shows
                // the network-failure toast.
                undo()
            }
        })
    }

    private fun hidePlayIconsDelayed() {
    }

}
