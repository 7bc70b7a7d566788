/*
 * Plays one work's video from the "url" extra with ExoPlayer and its own overlay buttons, and
 * offers sharing and two downloads. The player's listener drives showControls, and
 * progressRunnable feeds the time bar every 300 ms. Scrubbing on the bar pauses, seeks and resumes
 * the player. Saving goes through save, which stores the url in saveUrl so the storage-permission
 * callback can retry it, then downloads to the gallery in a coroutine. onPause pauses the player,
 * and onDestroy releases it and stops the progress updates.
 */
package com.quaratra.teacherassistant.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.CopyUtils
import com.quaratra.teacherassistant.util.DialogUtils1
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.quaratra.teacherassistant.util.VideoDownloadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One finished single work: plays it (extra "url", the watermarked video), shares it, saves it,
 * and saves the clean video ("wurl") for members.
 */
class WorkLibraryDetails : BasebsActivity() {
    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var styledPlayerView: StyledPlayerView
    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView
    private lateinit var loadingProgress: ProgressBar
    private lateinit var videoProgressBar: DefaultTimeBar
    private lateinit var text_zjtitle: TextView
    private lateinit var text_zjsm: TextView
    private lateinit var imag_fx: ImageView
    private lateinit var text_bc: TextView
    private lateinit var imag_vip: ImageView
    /**
     * Null before initExoPlayer and after onDestroy; every use goes through a null check.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var url = ""
    private var wurl = ""
    /**
     * The url of the save that is waiting on the storage permission.
     */
    private var saveUrl = ""
    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // Once exoPlayer is null, the runnable stops rescheduling itself.
            exoPlayer?.let { player ->
                if (player.duration > 0) {
                    videoProgressBar.setPosition(player.currentPosition)
                    videoProgressBar.setDuration(player.duration)
                    videoProgressBar.setBufferedPosition(player.bufferedPosition)
                }
                progressHandler.postDelayed(this, 300)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.worklibrarydetails
    }

    override fun initView(savedInstanceState: Bundle?) {
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        styledPlayerView = findViewById(R.id.styledPlayerView)
        exoPlay = findViewById(R.id.exo_play)
        exoPause = findViewById(R.id.exo_pause)
        exoReplay = findViewById(R.id.exo_replay)
        loadingProgress = findViewById(R.id.loading_progress)
        videoProgressBar = findViewById(R.id.video_progress_bar)
        text_zjtitle = findViewById(R.id.text_zjtitle)
        text_zjsm = findViewById(R.id.text_zjsm)
        imag_fx = findViewById(R.id.imag_fx)
        text_bc = findViewById(R.id.text_bc)
        imag_vip = findViewById(R.id.imag_vip)
        url = intent.getStringExtra("url").toString()
        wurl = intent.getStringExtra("wurl").toString()
        text_title.text = "作品详情"
        text_zjtitle.text = intent.getStringExtra("title")
        text_zjsm.text = intent.getStringExtra("prompt")
        for (view in listOf(imag_fh, imag_fx, text_bc, imag_vip, exoPlay, exoReplay)) {
            view.setOnClickListener(this)
        }
        // Tapping the video toggles between pause and play.
        styledPlayerView.setOnClickListener { exoPlayer?.let { if (it.isPlaying) it.pause() else it.play() } }
        initExoPlayer()
    }

    /**
     * Plays url at once; the buttons over the video follow the player: play when paused, replay
     * at the end, the spinner while buffering.
     */
    private fun initExoPlayer() {
        val player = SimpleExoPlayer.Builder(this).build()
        exoPlayer = player
        styledPlayerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                showControls()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                showControls()
            }
        })
        videoProgressBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // Pausing when a drag starts keeps the position from moving under the finger.
                player.pause()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A cancelled drag skips the seek, but playback resumes either way.
                if (!canceled) {
                    player.seekTo(position)
                }
                player.play()
            }
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        // Starts playback as soon as the media is ready.
        player.playWhenReady = true
        progressHandler.post(progressRunnable)
    }

    private fun showControls() {
        val player = exoPlayer ?: return
        val state = player.playbackState
        // The play button shows only when the player is ready and paused. It stays hidden while
        // buffering, when only the spinner shows, and at the end, when replay shows instead.
        exoPlay.visibility = if (!player.isPlaying && state == Player.STATE_READY) View.VISIBLE else View.GONE
        // The pause button is always hidden; a tap on the video pauses instead.
        exoPause.visibility = View.GONE
        exoReplay.visibility = if (state == Player.STATE_ENDED) View.VISIBLE else View.GONE
        loadingProgress.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
            R.id.exo_play -> exoPlayer?.play()
            R.id.exo_replay -> exoPlayer?.let {
                it.seekTo(0)
                it.play()
            }
            // Shares the watermarked url together with the work's title.
            R.id.imag_fx -> CopyUtils.shareLink(this, url, "分享视频链接", text_zjtitle.text.toString())
            R.id.text_bc -> {
                // Only a work whose "status" extra is "2" can be saved; any other or missing
                // status only shows a toast.
                if (intent.getStringExtra("status") == "2") {
                    save(url)
                } else {
                    ToastUtils.showToast("该视频无法下载")
                }
            }
            R.id.imag_vip -> {
                // An "ishy" of "0" sends the user to MemberActivity. Any other stored value,
                // including none, saves wurl.
                if (SpUtil.get("ishy", "") == "0") {
                    ToastUtils.showToast("该功能只对会员公开，请充值会员")
                    startActivity(Intent(this, MemberActivity::class.java))
                } else {
                    save(wurl)
                }
            }
        }
    }

    /**
     * Below Android 10 the gallery needs the storage permission first; the download then resumes
     * in onRequestPermissionsResult.
     */
    private fun save(videoUrl: String) {
        saveUrl = videoUrl
        // From Android 10 on, the gallery save needs no permission, so the check is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            // Returns without downloading. Once the permission is granted,
            // onRequestPermissionsResult calls save again with saveUrl.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001)
            return
        }
        // The download helper is started from a main-thread coroutine, and its callback hides the
        // dialog and shows a toast for success or failure.
        CoroutineScope(Dispatchers.Main).launch {
            DialogUtils1.showLoadingDialog(this@WorkLibraryDetails)
            VideoDownloadUtil.downloadAndSaveToGallery(this@WorkLibraryDetails, videoUrl, "my_download_video") { ok, _ ->
                DialogUtils1.hideLoadingDialog()
                ToastUtils.showToast(if (ok) "视频已下载到相册！" else "视频下载失败")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is not matched against request code 1001; a denied or empty result only shows
        // a toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            save(saveUrl)
        } else {
            ToastUtils.showToast("拒绝存储权限将无法保存视频")
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and nulled so that progressRunnable and the click handlers find no player.
        exoPlayer?.release()
        exoPlayer = null
        progressHandler.removeCallbacks(progressRunnable)
    }
}
