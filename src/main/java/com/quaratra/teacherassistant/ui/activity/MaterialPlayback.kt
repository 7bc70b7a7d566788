/*
 * Plays the single media item named by the "url" intent extra with ExoPlayer and keeps the overlay
 * icons (play, replay, loading spinner) in step with the player. initView binds the views and then
 * calls getViewTm, which builds the player, prepares the source, wires the scrub bar and screen
 * taps, and finally sets playWhenReady. Two player listener callbacks and the tap handler share
 * isManualPause to decide which icon shows, and each show helper calls hideAllControls first so at
 * most one of these icons is visible. A main-looper runnable polls the player every 300 ms to feed
 * the time bar, and onDestroy releases the player.
 */
package com.quaratra.teacherassistant.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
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
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity

class MaterialPlayback : BasebsActivity(), View.OnClickListener {

    private lateinit var imag_fh: ImageView
    private lateinit var styledPlayerView: StyledPlayerView
    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView
    private lateinit var loadingProgress: ProgressBar
    private lateinit var videoProgressBar: DefaultTimeBar

    // 播放器核心变量
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Built at most once per activity instance, guarded by isMediaSourceCreated, and then handed
     * to the player in loadAssetsVideo.
     */
    private var mediaSource: MediaSource? = null

    // 状态标记
    private var isMediaSourceCreated = false
    private var isVideoPaused = false // 视频暂停状态
    /**
     * Set only by a user tap that pauses. Play, replay, end, idle and lifecycle pauses all clear
     * it. In a paused READY state it decides whether the play icon shows or nothing shows.
     */
    private var isManualPause = false // 用户手动暂停

    override fun getContentViewId(): Int {
        return R.layout.materialplayback
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化控件
        imag_fh = findViewById(R.id.imag_fh)
        styledPlayerView = findViewById(R.id.styledPlayerView)
        exoPlay = findViewById(R.id.exo_play)
        exoPause = findViewById(R.id.exo_pause)
        exoReplay = findViewById(R.id.exo_replay)
        loadingProgress = findViewById(R.id.loading_progress)
        videoProgressBar = findViewById(R.id.video_progress_bar)

        // 初始隐藏所有控制图标，由状态监听控制
        hideAllControls()

        // 绑定点击事件
        exoReplay.setOnClickListener { replayVideo() }
        imag_fh.setOnClickListener(this)
        // Must run after the findViewById calls, because building the player attaches it to
        // styledPlayerView and the state callbacks change the icon views.
        getViewTm()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
        }
    }

    // 初始化播放器入口
    private fun getViewTm() {
        // initExoPlayer has to run first, because the next three steps reach the player through
        // exoPlayer?. and would silently do nothing while it is still null.
        initExoPlayer()
        loadAssetsVideo()
        initVideoProgressBar()
        setVideoClickEvent()
        // Set last, so playback begins as soon as the already-prepared source has buffered enough.
        exoPlayer?.playWhenReady = true
    }

    // 初始化ExoPlayer
    private fun initExoPlayer() {
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1000, // 最小缓冲（1秒）
                5000, // 最大缓冲（5秒）
                500, // 播放时缓冲（0.5秒）
                1000, // 再次缓冲（1秒）
            )
            .build()

        exoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .build()
            .apply {
                styledPlayerView.player = this
                // Passing false means the player does not request or react to audio focus on its
                // own.
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_MUSIC).build(),
                    false
                )
                volume = 1f

                // 监听播放状态变化
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // Reads the live player flag rather than a parameter. In BUFFERING this is
                        // normally false, so the spinner branch marks the video as paused.
                        val isPlaying = exoPlayer?.isPlaying ?: false
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                isVideoPaused = !isPlaying
                                showOnlyLoading()
                            }

                            // A READY player that is not playing shows the play icon only after a
                            // user pause. Other pauses, such as onScrubStart calling pause()
                            // without touching isManualPause, leave the screen clear.
                            Player.STATE_READY -> {
                                isVideoPaused = !isPlaying
                                if (isPlaying) {
                                    hideAllControls()
                                } else {
                                    // 区分手动暂停和自动暂停
                                    if (isManualPause) {
                                        showOnlyPlayBtn()
                                    } else {
                                        hideAllControls()
                                    }
                                }
                            }
                            Player.STATE_ENDED -> {
                                isVideoPaused = true
                                isManualPause = false
                                showOnlyReplayBtn()
                                // pause() sets playWhenReady to false after the end. replayVideo
                                // sets it back to true.
                                exoPlayer?.pause()
                            }

                            Player.STATE_IDLE -> {
                                isVideoPaused = true
                                isManualPause = false
                                hideAllControls()
                            }
                        }
                    }

                    // Both callbacks can fire for one transition, so the icons reflect whichever
                    // runs last. This one also toggles the player view's built-in controller
                    // first.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        updateControllerVisibility()
                        isVideoPaused = !isPlaying
                        // 关键判断：是否为加载状态
                        val isBuffering = exoPlayer?.playbackState == Player.STATE_BUFFERING
                        when {
                            // 状态1：正在播放 → 隐藏所有图标
                            isPlaying -> {
                                isManualPause = false // 恢复播放时重置手动暂停标记
                                hideAllControls()
                            }
                            // 状态2：正在加载 → 只显示加载圈
                            isBuffering -> {
                                showOnlyLoading()
                            }
                            // 状态3：暂停状态（区分手动/自动）
                            else -> {
                                hideAllControls()
                                // 根据手动暂停标记决定显示内容
                                when {
                                    // A user tap sets isManualPause just after calling pause(),
                                    // and handleScreenClick then calls showOnlyPlayBtn itself. So
                                    // the play icon ends up shown whichever of the two runs first.
                                    isManualPause -> showOnlyPlayBtn()
                                    // 视频播完时显示重播按钮
                                    exoPlayer?.playbackState == Player.STATE_ENDED -> showOnlyReplayBtn()
                                    else -> hideAllControls()
                                }
                            }
                        }
                    }
                })
            }
    }

    // 仅加载视频资源
    private fun loadAssetsVideo() {
        val getIntent = intent
        val url = getIntent.getStringExtra("url")

        // 从 Intent 读取视频地址
        val videoUri = Uri.parse(url.toString())
        val dataSourceFactory =
            DefaultDataSource.Factory(this)
        val mediaItem = MediaItem.fromUri(videoUri)
        if (!isMediaSourceCreated) {
            mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)
            isMediaSourceCreated = true
        }
        // The source is only set and prepared when the player holds no item yet, so calling this
        // again does not restart loading.
        if (exoPlayer?.currentMediaItem == null) {
            exoPlayer?.setMediaSource(mediaSource!!)
            exoPlayer?.prepare()
        }
    }

    // 视频屏幕点击事件
    private fun setVideoClickEvent() {
        // The listener consumes ACTION_UP, so the view's own click detection never sees that
        // event. The click listener below therefore fires only for clicks raised through
        // performClick, such as accessibility actions.
        styledPlayerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                handleScreenClick()
                true
            } else false
        }
        styledPlayerView.setOnClickListener { handleScreenClick() }
    }

    // 处理屏幕点击（播放/暂停切换）
    private fun handleScreenClick() {
        // The checks run in a fixed order: ended leads to replay, buffering leads to start, and
        // otherwise the tap toggles. For example, a tap during buffering while not playing calls
        // play() and hides the icons rather than treating the tap as a pause.
        exoPlayer?.let { player ->
            // 播放结束 → 重播
            if (player.playbackState == Player.STATE_ENDED) {
                replayVideo()
                return
            }

            // 正在加载时 → 若未在播放则开始播放
            if (player.playbackState == Player.STATE_BUFFERING) {
                if (!player.isPlaying) {
                    player.play()
                    isVideoPaused = false
                    isManualPause = false // 手动播放重置标记
                    hideAllControls()
                }
                return
            }

            // 正在播放 → 用户点击暂停播放器（视频）
            if (player.isPlaying) {
                player.pause()
                isVideoPaused = true
                isManualPause = true // 标记为手动暂停
                showOnlyPlayBtn() // 显示播放按钮
            }
            // 暂停状态 → 用户点击开始播放
            else {
                player.play()
                isVideoPaused = false
                isManualPause = false
                hideAllControls() // 隐藏播放按钮
            }
        }
    }

    // ---------------------- 控件显示控制 ----------------------
    private fun hideAllControls() {
        exoPlay.visibility = View.GONE
        exoPause.visibility = View.GONE
        exoReplay.visibility = View.GONE
        loadingProgress.visibility = View.GONE
    }

    private fun showOnlyPlayBtn() {
        hideAllControls()
        exoPlay.visibility = View.VISIBLE
    }

    private fun showOnlyPauseBtn() {
        hideAllControls()
    }

    private fun showOnlyReplayBtn() {
        hideAllControls()
        exoReplay.visibility = View.VISIBLE
    }

    private fun showOnlyLoading() {
        hideAllControls()
        loadingProgress.visibility = View.VISIBLE
    }

    private fun hidePlayIconsDelayed() {}

    // 重播视频
    private fun replayVideo() {
        // seekTo(0) moves an ended player back into buffering or ready, and playWhenReady starts
        // it. The two flags set inside apply are the activity's fields, not player properties.
        exoPlayer?.apply {
            seekTo(0)
            playWhenReady = true
            isVideoPaused = false
            isManualPause = false
            hideAllControls()
        }
    }

    // 更新控制条显示状态
    private fun updateControllerVisibility() {
        // The built-in controller is hidden while playing and shown whenever playback is stopped,
        // paused or buffering.
        val isPlaying = exoPlayer?.isPlaying ?: false
        if (isPlaying) styledPlayerView.hideController() else styledPlayerView.showController()
    }

    // 初始化进度条
    private fun initVideoProgressBar() {
        exoPlayer?.let { player ->
            videoProgressBar.addListener(object : TimeBar.OnScrubListener {
                // The pause here leaves isManualPause unchanged, so no play icon appears while the
                // user drags.
                override fun onScrubStart(timeBar: TimeBar, gripPos: Long) = player.pause()
                override fun onScrubMove(timeBar: TimeBar, gripPos: Long) {}
                override fun onScrubStop(
                    timeBar: TimeBar,
                    gripPos: Long,
                    stop: Boolean,
                ) {
                    // The third argument is the library's cancel flag. A completed drag seeks to
                    // the grip position before resuming, while a cancelled one resumes from the
                    // old position. In both cases playback restarts, even if the user had paused
                    // it before scrubbing.
                    if (!stop) {
                        player.seekTo(gripPos)
                        player.play()
                    } else player.play()
                }
            })

            // This runs on the main looper and reschedules itself every 300 ms, whether or not it
            // refreshed the bar, until the screen is destroyed.
            val handler = Handler(Looper.getMainLooper())
            handler.post(object : Runnable {
                override fun run() {
                    // Updates happen only while playing, so during a scrub, when the player is
                    // paused, the poll does not overwrite the grip position the user is dragging.
                    if (player.isPlaying && player.playbackState != Player.STATE_ENDED) {
                        updateProgressBar()
                    }
                    if (!isDestroyed) handler.postDelayed(this, 300)
                }
            })
        }
    }

    fun updateProgressBar() {
        exoPlayer?.let { player ->
            val currentPos = player.currentPosition
            val duration = player.duration
            val buffered = player.bufferedPosition
            // Duration stays negative (C.TIME_UNSET) until the media length is known. Skipping
            // that case keeps the bar from receiving a negative duration, so it simply stays
            // unchanged until the first real length arrives.
            if (duration > 0) {
                videoProgressBar.setPosition(currentPos)
                videoProgressBar.setDuration(duration)
                videoProgressBar.setBufferedPosition(buffered)
            }
        }
    }

    // ---------------------- 生命周期 ----------------------
    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
        isVideoPaused = true
        // Clearing the flag means that if READY is reported while backgrounded, it shows no play
        // icon.
        isManualPause = false // 生命周期暂停不算手动暂停
        hideAllControls()
    }

    override fun onResume() {
        super.onResume()
        // Resumes unconditionally, so a video the user had paused starts playing again on return.
        exoPlayer?.play()
        isVideoPaused = false
        isManualPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the field is nulled, so every later exoPlayer?. call is a no-op. The
        // polling runnable stops rescheduling once isDestroyed is true.
        exoPlayer?.release()
        exoPlayer = null
    }
}
