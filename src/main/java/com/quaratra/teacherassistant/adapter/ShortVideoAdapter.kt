/*
 * Shows full-screen videos in a RecyclerView and tracks one ExoPlayer as current.
 * setCurrentPlayingPosition marks the playing position and rebinds the old and new items;
 * onBindViewHolder then builds or reuses a player on the current item's view and releases players
 * on other bound items. Each player's listener records seek positions into its VideoModel, and
 * when a video ends it advances to the next position and scrolls the hosting ShortVideoActivity's
 * list. releasePlayer saves progress to the model kept in the view's tag, taps toggle pause,
 * holding speeds playback up, and like or collect icons flip flags on the model.
 */
package com.quaratra.teacherassistant.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.ui.activity.ShortVideoActivity

/**
 * 短视频适配器，使用ExoPlayer，适配RecyclerView
 */
class ShortVideoAdapter(
    private val context: Context,
    private val videoList: List<VideoModel>
) : RecyclerView.Adapter<ShortVideoAdapter.VideoViewHolder>() {

    // 当前播放位置
    private var currentPlayingPosition = RecyclerView.NO_POSITION
    // 当前播放器
    private var currentPlayer: ExoPlayer? = null
    // 当前播放器绑定的ViewHolder
    private var currentPlayerViewHolder: VideoViewHolder? = null
    // 原始播放速度（用于长按恢复）
    private var originalPlaybackSpeed = 1.0f

    // 数据模型
    data class VideoModel(
        val videoUrl: String,
        val subtitle: String,
        var watchProgress: Long = 0L, // 单位：毫秒
        var isLiked: Boolean = false,
        var isCollected: Boolean = false
    )

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerView: StyledPlayerView = itemView.findViewById(R.id.player_view)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        val ivLike: ImageView = itemView.findViewById(R.id.iv_like)
        val ivCollect: ImageView = itemView.findViewById(R.id.iv_collect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_short_video, parent, false)
        // 强制每个item占满RecyclerView高度
        val lp = itemView.layoutParams
        // Copying the parent's measured width and height makes each item exactly one screen of the
        // list.
        lp.width = parent.width
        lp.height = parent.height
        itemView.layoutParams = lp
        return VideoViewHolder(itemView)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoModel = videoList[position]
        holder.tvSubtitle.text = videoModel.subtitle
        holder.ivLike.isSelected = videoModel.isLiked
        holder.ivCollect.isSelected = videoModel.isCollected

        // 初始化播放器
        if (position == currentPlayingPosition) {
            // currentPlayerViewHolder is set after initPlayer, which decides on reuse by comparing
            // against currentPlayer and the holder's own player.
            initPlayer(holder, videoModel)
            currentPlayerViewHolder = holder
        } else {
            // Any item that is not the current position loses its player, and its progress is
            // saved first.
            releasePlayer(holder)
            // 切换时释放上一个播放器
            currentPlayerViewHolder?.let {
                // The holder being bound was already released on the line above, and the holder
                // still showing the current position keeps playing.
                if (it != holder && it.adapterPosition != currentPlayingPosition) {
                    releasePlayer(it)
                }
            }
            holder.playerView.hideController() // 非当前播放器隐藏控制栏
        }

        // 单击暂停/播放
        holder.playerView.setOnClickListener {
            // This acts on currentPlayer whichever item was tapped; with no current player a tap
            // does nothing.
            currentPlayer?.let {
                if (it.isPlaying) {
                    it.pause()
                    holder.playerView.showController()
                } else {
                    it.playWhenReady = true
                    holder.playerView.hideController()
                }
            }
        }

        // 按住倍速播放（1.0→1.5，1.5→2.0，其他→1.0），松开恢复1.0
        holder.playerView.setOnTouchListener { _, event ->
            currentPlayer?.let {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        originalPlaybackSpeed = it.playbackParameters.speed
                        // A player at 1.0 goes to 1.5 while held, 1.5 goes to 2.0, and 1.25 goes
                        // to 1.0. Release always resets to 1.0, so in this code each press starts
                        // from 1.0 and holding gives 1.5.
                        val newSpeed = when (originalPlaybackSpeed) {
                            1.0f -> 1.5f
                            1.5f -> 2.0f
                            else -> 1.0f
                        }
                        it.setPlaybackParameters(PlaybackParameters(newSpeed))
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        it.setPlaybackParameters(PlaybackParameters(1.0f))
                        originalPlaybackSpeed = 1.0f
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs; a short tap therefore both changes speed briefly and toggles pause.
            false
        }

        // 点赞事件
        holder.ivLike.setOnClickListener {
            // The flag lives on the VideoModel, so it is restored the next time this item is
            // bound.
            videoModel.isLiked = !videoModel.isLiked
            it.isSelected = videoModel.isLiked
        }

        // 收藏事件
        holder.ivCollect.setOnClickListener {
            videoModel.isCollected = !videoModel.isCollected
            it.isSelected = videoModel.isCollected
        }
    }

    override fun getItemCount(): Int = videoList.size

    private fun initPlayer(holder: VideoViewHolder, videoModel: VideoModel) {
        // 切换播放器时先释放当前播放器
        currentPlayer?.let {
            // A player already attached to this holder is reused rather than released.
            if (it != holder.playerView.player) {
                it.release()
            }
        }

        // 初始化新播放器
        val fresh = holder.playerView.player == null
        // fresh is read before this line assigns a player, so the listener below is added only to
        // players built here, once each. A new player is made only when the view has none, and the
        // view's tag is set to this model, which releasePlayer later reads.
        val player = holder.playerView.player as ExoPlayer? ?: ExoPlayer.Builder(context).build().also {
            holder.playerView.player = it
            holder.playerView.tag = videoModel
            val mediaItem = MediaItem.fromUri(videoModel.videoUrl)
            it.setMediaItem(mediaItem)
            it.prepare()

            // 隐藏控制栏
            holder.playerView.controllerAutoShow = false // 禁止控制栏自动显示
            holder.playerView.controllerHideOnTouch = true // 允许点击隐藏控制栏
            holder.playerView.hideController() // 初始强制隐藏
        }
        currentPlayer = player

        // 恢复播放进度
        if (videoModel.watchProgress > 0L) {
            // Resumes from the position saved by releasePlayer or by the discontinuity listener; 0
            // starts from the beginning.
            player.seekTo(videoModel.watchProgress)  // 直接传Long类型的毫秒值
        }
        player.playWhenReady = true // 自动播放当前视频
        holder.playerView.hideController() // 再次确认隐藏

        // 播放状态监听（自动滑动下一条+控制栏显隐+记录进度）, once per player
        if (fresh) player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 1. 视频播放结束（STATE_ENDED）：隐藏控制栏+自动滑下一条
                if (playbackState == Player.STATE_ENDED) {
                    holder.playerView.hideController() // 核心：强制隐藏
                    // The next index comes from the adapter-wide currentPlayingPosition, not from
                    // this holder's model; at the last video nothing advances.
                    val nextPosition = currentPlayingPosition + 1
                    if (nextPosition < videoList.size) {
                        // This rebinds the old and new items before the list scrolls, and the cast
                        // that follows requires the context to be a ShortVideoActivity.
                        setCurrentPlayingPosition(nextPosition)
                        (context as ShortVideoActivity).recyclerView.scrollToPosition(nextPosition)
                    }
                }
                // 2. 视频准备就绪（STATE_READY）：播放中隐藏控制栏，未播放时显示
                if (playbackState == Player.STATE_READY) {
                    // STATE_READY while paused shows the controller, for example after a seek on a
                    // paused video.
                    if (player.isPlaying) {
                        holder.playerView.hideController() // 播放中隐藏
                    } else {
                        holder.playerView.showController() // 暂停时显示
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // 播放中隐藏，暂停时显示
                if (isPlaying) {
                    holder.playerView.hideController()
                } else {
                    holder.playerView.showController()
                }
            }

            //记录播放进度
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Progress is stored here only at position discontinuities such as seeks; steady
                // playback is saved when releasePlayer runs.
                videoModel.watchProgress = newPosition.positionMs  // 直接赋值Long类型的毫秒值
            }
        })
    }

    private fun releasePlayer(holder: VideoViewHolder) {
        holder.playerView.player?.let {
            // The progress goes to the video the player was built for, whatever the holder shows now.
            (holder.playerView.tag as VideoModel).watchProgress = it.currentPosition
            it.playWhenReady = false
            it.release()
            holder.playerView.player = null
            holder.playerView.hideController() // 释放时强制隐藏
            // The current references are cleared only when this was the current player, so
            // releasing a stale player leaves the live one tracked.
            if (currentPlayer == it) {
                currentPlayer = null
                currentPlayerViewHolder = null
            }
        }
    }

    fun setCurrentPlayingPosition(position: Int) {
        // Repeat calls for the same position return early, so nothing is rebound and the video
        // does not restart.
        if (currentPlayingPosition == position) return
        val oldPosition = currentPlayingPosition
        currentPlayingPosition = position
        // Moving from 2 to 3 rebinds items 2 and 3: item 2 loses its player and item 3 gets one.
        // On the first call the old value is NO_POSITION, so only the new item is notified.
        if (oldPosition != RecyclerView.NO_POSITION) notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    fun releaseAllPlayers() {
        // Only the current player is released here, and taken off its view so that a rebind builds
        // a new one. The full rebind that follows releases players left on other holders.
        currentPlayerViewHolder?.playerView?.player = null
        currentPlayer?.release()
        currentPlayer = null
        currentPlayerViewHolder = null
        // currentPlayingPosition is left unchanged, so this rebind builds a new player at that
        // same position.
        notifyDataSetChanged()
    }
}
