/*
 * Shows a membership purchase screen. It loads the page copy and membership plans from the server,
 * then plays a promo video from a stored URL with scrolling comment overlays while the playback
 * position is at most 10000 ms, and starts an Alipay or WeChat payment for the chosen plan. The
 * network callbacks run off the main thread: they store the parsed bean or the error text in
 * fields, then post a code to handler, which updates views, starts the player or launches the
 * payment on the main thread. Player listener callbacks, taps and lifecycle methods keep
 * isVideoPaused in step with playback, and the comment loop on handler1 and the running animators
 * in danmuAnimators follow that flag. The page controls, the retention dialog and EventBus write
 * the shared fields chargetype, packgeid and isgx, and rightDatelist reads them when it requests
 * payment parameters.
 */
package com.quaratra.teacherassistant.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.MemberAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.MemberEventBus
import com.quaratra.teacherassistant.javabean.MemberFragmentBean
import com.quaratra.teacherassistant.javabean.PlayBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.PayResult
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class MemberActivity : BasebsActivity() ,View.OnClickListener{

    // 控件变量
    private lateinit var imag_fh: ImageView
    private lateinit var styledPlayerView: StyledPlayerView
    private lateinit var flDanmuContainer: FrameLayout
    private lateinit var relaive_wx: RelativeLayout
    private lateinit var imag_paywx: ImageView
    private lateinit var relative_zfb: RelativeLayout
    private lateinit var imag_payzfb: ImageView
    private lateinit var text_submint: TextView
    private lateinit var linear_gx: LinearLayout
    private lateinit var imag_gx: ImageView
    private lateinit var text_hyxy: TextView
    private lateinit var imag_sy: ImageView
    private lateinit var text_sm: TextView
    private lateinit var list_view: RecyclerView
    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView

    // 全局变量
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Runs only the comment-sending loop. resetDanmuState and stopDanmuSender remove every pending
     * callback on it, so anything else posted here would be dropped with the loop.
     */
    private val handler1 = Handler(Looper.getMainLooper())
    private val random = Random()
    private val ASSETS_VIDEO_NAME = "test_video_new.mp4"
    /**
     * forceStartDanmu sends these in list order. With 12 entries and IS_DANMU_LOOP false, the loop
     * stops once danmuSendIndex reaches 12.
     */
    private val danmuList = listOf(
        "G****5h五分钟前购买了永久会员",
        "安*15秒前抢购了季度会员",
        "川*2分钟前抢购了月度会员",
        "派**星2秒前抢购了永久会员",
        "C**6分钟前购买了季度会员",
        "治愈***8秒前购买了永久会员",
        "次***阅10分钟前购买了永久会员",
        "干饭***人7秒前购买了月度会员",
        "川下***11分钟前购买了季度会员",
        "超人**飞1秒前购买了永久会员",
        "东***3分钟前购买了永久会员",
        "奋发**强6秒前加购了永久会员"
    )

    // 弹幕发送中标记，避免重复发送
    private var isSendingDanmu = false
    // 弹幕当前发送索引
    private var danmuSendIndex = 0

    // 弹幕总持续时间
    private val DANMU_TOTAL_DURATION = 10000L
    // 弹幕间隔
    private val DANMU_INTERVAL_MIN = 500
    /**
     * Together with DANMU_INTERVAL_MIN this gives a delay of 500 + nextInt(1500) between comments,
     * so 500 to 1999 ms. MAX must stay above MIN, since nextInt throws for a bound of zero or
     * less.
     */
    private val DANMU_INTERVAL_MAX = 2000
    // 弹幕动画时长
    private val DANMU_SPEED_MIN = 5000
    /**
     * One comment takes 5000 + nextInt(3000) ms to cross the container, so 5000 to 7999 ms. The
     * same rule of MAX above MIN applies.
     */
    private val DANMU_SPEED_MAX = 8000

    /**
     * Holds animators that have started and have not yet ended or been cancelled, so that pause,
     * resume and clear can reach them. A copy-on-write list lets clearAllDanmu cancel while it
     * iterates, because each cancel runs onAnimationCancel, which removes from this same list.
     */
    private val danmuAnimators = CopyOnWriteArrayList<ObjectAnimator>()

    /**
     * Agreement tick state, shared by the page checkbox and the checkbox in the retention dialog.
     * Both buy buttons refuse to go on while it is false.
     */
    private var isgx=false
    /**
     * Set by ISWalletZX when it shows the retention dialog. After that, back and the back arrow
     * finish the screen instead of showing the dialog again.
     */
    private var istg=false

    private var IS_DANMU_LOOP = false // true：循环播放，false：播一轮停止

    /**视频是否暂停*/
    private var isVideoPaused = true

    /**
     * Toggled by imag_sy and reapplied in replayVideo, so a replay keeps the chosen volume.
     */
    private var isMute = false

    /**
     * Assigned on the network thread before code 1 is posted. handler reads it only in that
     * branch, so it is set by then.
     */
    private lateinit var bean: MemberFragmentBean
    private lateinit var adapter: MemberAdapter

    /**
     * Payment method sent to the server and checked in handler code 3: "1" leads to aliPay and any
     * other value to wxPay. The page rows and the dialog rows set it to "1" or "3".
     */
    private var chargetype="1"
    /**
     * Filled from the payment-parameter reply before code 3 is posted. It holds the order string
     * for aliPay and the request fields for wxPay.
     */
    private lateinit var playBean: PlayBean

    /**
     * Created and registered again on each wxPay call.
     */
    private lateinit var api: IWXAPI

    /**
     * Error text for handler code 2. It must be assigned before code 2 is posted, because reading
     * an unassigned lateinit property throws.
     */
    private lateinit var message: String
    /**
     * Plan id sent with the payment request. It takes the first plan's id when the copy loads, is
     * replaced by the type of each MemberEventBus event, and is forced to "6" by the dialog's buy
     * button.
     */
    private var packgeid=""
    /**
     * The what value that carries the aliPay result to mHandler.
     */
    private val SDK_PAY_FLAG: Int = 11

    /**
     * Main-thread side of both network calls. Code 1 fills the plans and agreement text and starts
     * the video, 2 shows message, 3 starts the payment for chargetype, and 88 calls
     * MyApplication.init(). Each of these codes hides the loading dialog.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // A reply that comes after the screen is gone has no screen to show it on.
            if (isDestroyed) return
            when (msg.what) {
                1 -> {
                    // The first plan is marked selected and its packgeid taken before the adapter
                    // is built, so the list opens with that plan chosen.
                    if (bean.membershipplan.size>0){
                        packgeid=bean.membershipplan[0].packgeid
                        bean.membershipplan[0].isxz=true
                    }
                    // Each agreement line is followed by a newline; for example ["a", "b"] gives
                    // "a\nb\n". With no lines, text_sm keeps the text it has from the layout.
                    if (bean.agreement.size>0){

                        var text=""
                        for (i in 0 until bean.agreement.size){
                            text += bean.agreement[i] + "\n"
                        }

                        text_sm.text=text

                    }
                    adapter = MemberAdapter(bean.membershipplan, this@MemberActivity)
                    list_view.adapter = adapter

                    DialogUtils.hideLoadingDialog()
                    // The player is created and the video loaded only here, after the copy
                    // arrives. An error reply or a network failure leaves the video area without a
                    // player.
                    getViewTm()
                }
                2->{
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                3->{//支付
                    DialogUtils.hideLoadingDialog()
                    if (chargetype=="1"){
                        aliPay(playBean.zfb_orderInfo)
                    }else{
                        wxPay()
                    }
                }
                88->{
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
            }
        }

        // payV2 blocks until the payment finishes, so it runs on a new thread. It hands its result
        // map to mHandler with what set to SDK_PAY_FLAG.
        private fun aliPay(orderStr:String) {
            val payRunnable = Runnable {
                val alipay = PayTask(this@MemberActivity)
                var result: Map<String, String>? = null
                try {
                    result = alipay.payV2(orderStr, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        }

        // Registers the app id sent by the server, then copies each field of wx_orderInfo into a
        // PayReq and sends it; packageValue comes from packtab. This method does not receive the
        // payment outcome.
        private fun wxPay() {
            // 将该app注册到微信
            try {
                api = WXAPIFactory.createWXAPI(this@MemberActivity, null)
                api.registerApp(playBean.wx_orderInfo.appid)

                val req = PayReq()
                req.appId = playBean.wx_orderInfo.appid
                req.partnerId = playBean.wx_orderInfo.partnerid
                req.prepayId = playBean.wx_orderInfo.prepayid
                req.nonceStr = playBean.wx_orderInfo.noncestr
                req.timeStamp = playBean.wx_orderInfo.timestamp
                req.packageValue = playBean.wx_orderInfo.packtab
                req.sign = playBean.wx_orderInfo.sign
                api.sendReq(req)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives the aliPay result on the main thread. The Handler is created along with the
     * activity on the main thread, so it uses that looper. Only SDK_PAY_FLAG messages are handled,
     * and any status other than the one checked below gives the failure toast.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        @SuppressLint("SuspiciousIndentation")
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast("支付成功")
                } else {
                    ToastUtils.showToast("支付失败")
                }
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.memberactivity
    }

    /**
     * Registers for EventBus first, which onDestroy matches with unregister. It then binds the
     * views, finds the play, pause and replay icons inside the player's controller view, and ends
     * by requesting the page copy. The player itself is built later, in handler code 1.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // findViewById 全部放在这里
        imag_fh = findViewById(R.id.imag_fh)
        styledPlayerView = findViewById(R.id.styledPlayerView)
        flDanmuContainer = findViewById(R.id.fl_danmu_container)
        relaive_wx = findViewById(R.id.relaive_wx)
        relative_zfb = findViewById(R.id.relative_zfb)
        imag_paywx = findViewById(R.id.imag_paywx)
        imag_payzfb = findViewById(R.id.imag_payzfb)
        text_submint = findViewById(R.id.text_submint)
        linear_gx = findViewById(R.id.linear_gx)
        imag_gx = findViewById(R.id.imag_gx)
        text_hyxy = findViewById(R.id.text_hyxy)
        imag_sy = findViewById(R.id.imag_sy)
        text_sm = findViewById(R.id.text_sm)
        list_view = findViewById(R.id.list_view)
        // The plans scroll horizontally.
        list_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val controllerView =
            styledPlayerView.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_controller)
        exoPlay = controllerView.findViewById(R.id.exo_play)
        exoPause = controllerView.findViewById(R.id.exo_pause)
        exoReplay = controllerView.findViewById(R.id.exo_replay) // 初始化重播按钮
        exoReplay.setOnClickListener { replayVideo() } // 点击重播
        // 重置弹幕状态
        resetDanmuState()
        // 点击事件
        relaive_wx.setOnClickListener(this)
        relative_zfb.setOnClickListener(this)
        text_submint.setOnClickListener(this)
        linear_gx.setOnClickListener(this)
        text_hyxy.setOnClickListener(this)
        imag_fh.setOnClickListener(this)
        imag_sy.setOnClickListener(this)

        getMyPoints()
    }

    /**
     * EventBus calls this on the posting thread with a chosen plan. Its type becomes packgeid for
     * the next payment request.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: MemberEventBus) {
        packgeid=messageEvent.type
    }

    /**
     * Back is consumed on key down. A user whose stored "ishy" is not "1" sees the retention
     * dialog the first time. istg then lets the next back finish the screen. imag_fh in onClick
     * follows the same rule.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
            if (!istg){
                if (SpUtil.get("ishy","")=="1"){
                    finish()
                }else{
                    ISWalletZX()
                }
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {
                if (!istg){
                    if (SpUtil.get("ishy","")=="1"){
                        finish()
                    }else{
                        ISWalletZX()
                    }
                }else{
                    finish()
                }
            }
            // Mute works only once the player exists. It switches the volume between 0 and 1 and
            // changes the icon to match.
            R.id.imag_sy->{
                when {
                    exoPlayer != null -> {
                        isMute = !isMute
                        if (isMute) {
                            exoPlayer?.volume = 0f
                            imag_sy.setImageResource(R.mipmap.ico_wsy)
                        } else {
                            exoPlayer?.volume = 1f
                            imag_sy.setImageResource(R.mipmap.ico_ysy)
                        }
                    }
                }
            }
            // The two payment rows set chargetype and move the selected icon between them.
            R.id.relaive_wx->{
                chargetype="3"
                imag_paywx.setImageResource(R.mipmap.ico_payyxz)
                imag_payzfb.setImageResource(R.mipmap.ico_paywxz)
            }
            R.id.relative_zfb->{
                chargetype="1"
                imag_paywx.setImageResource(R.mipmap.ico_paywxz)
                imag_payzfb.setImageResource(R.mipmap.ico_payyxz)
            }
            R.id.linear_gx->{
                if (isgx){
                    isgx=false
                    imag_gx.setImageResource(R.mipmap.ico_hyzfwxz)
                }else{
                    isgx=true
                    imag_gx.setImageResource(R.mipmap.ico_hyzfyxz)
                }
            }
            R.id.text_hyxy->{
                startActivity(
                    Intent(this@MemberActivity, WebViewActivity::class.java)
                        .putExtra("title", "会员协议")
                        .putExtra(
                            "url",
                            NetConst.HYXY
                        )
                )
            }
            // Purchase needs a stored token and the agreement tick, checked in that order. A
            // missing token opens the login screen instead.
            R.id.text_submint->{
                if (SpUtil.get("token","")==""){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(this, PasswordLogin::class.java))
                    return
                }
                if (!isgx){
                    ToastUtils.showToast("请勾选会员协议")
                    return
                }
                rightDatelist()
            }
        }
    }

    // 初始化ExoPlayer
    private fun initExoPlayer() {
        // Builds the player, attaches it to the view, sets media audio attributes and clears the
        // mute state. The listener keeps the three control icons, isVideoPaused and the comment
        // loop in step with each playback state.
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        // 设置给PlayerView
        styledPlayerView.player = exoPlayer

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()

        // 第二个参数：true=自动处理音频焦点，false=彻底禁用焦点切换
        exoPlayer?.setAudioAttributes(audioAttributes, false)

        isMute=false
        exoPlayer?.volume=1f

        // 监听播放状态改变
        exoPlayer?.addListener(object : Player.Listener {
            // When playback ends, every comment is cleared and only the replay icon is shown.
            // Ready, idle and buffering all mark the video paused and show the play icon. Ready
            // and buffering also reset the comment index, and idle pauses running comments.
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_ENDED -> {//重播，停止弹幕
                        stopDanmuSender()
                        clearAllDanmu()
                        resetDanmuState()
                        isVideoPaused = true
                        exoPlay.visibility = View.GONE
                        exoPause.visibility = View.GONE
                        exoReplay.visibility = View.VISIBLE
                        styledPlayerView.showController()
                    }
                    Player.STATE_READY -> {
                        updateControllerVisibility()
                        isVideoPaused = true
                        resetDanmuState() // 准备好后重置弹幕索引
                        exoPlay.visibility = View.VISIBLE
                        exoPause.visibility = View.GONE
                        exoReplay.visibility = View.GONE
                    }
                    Player.STATE_IDLE -> {
                        isVideoPaused = true
                        pauseAllDanmu()
                        exoPlay.visibility = View.VISIBLE
                        exoPause.visibility = View.GONE
                        exoReplay.visibility = View.GONE
                    }
                    Player.STATE_BUFFERING -> {
                        updateControllerVisibility()
                        isVideoPaused = true
                        resetDanmuState()
                        exoPlay.visibility = View.VISIBLE
                        exoPause.visibility = View.GONE
                        exoReplay.visibility = View.GONE
                    }

                }
            }

            // When playing starts, paused animators resume and the comment loop restarts from
            // index 0. The position check against DANMU_TOTAL_DURATION then stops the loop past
            // 10000 ms, so resuming later sends no new comments. Any stop pauses the animators and
            // stops sending. The play icon is left alone after the video ends, so the replay icon
            // stays.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updateControllerVisibility()
                isVideoPaused = !isPlaying
                // 播放状态切换
                if (isPlaying) {
                    exoPlay.visibility = View.GONE
                    exoPause.visibility = View.GONE
                    exoReplay.visibility = View.GONE
                    resumeAllDanmu()
                    resetDanmuState()
                    forceStartDanmu() // 播放时强制启动弹幕
                } else {
                    // 只要不是播放中，且不是播放完成状态，显示播放按钮
                    if (exoPlayer?.playbackState != Player.STATE_ENDED) {
                        exoPause.visibility = View.GONE
                        exoPlay.visibility = View.VISIBLE
                        exoReplay.visibility = View.GONE
                    }
                    pauseAllDanmu()
                    stopDanmuSender()
                }
            }
        })
    }

    // 加载视频
    private fun loadAssetsVideo() {

        // Plays the URL stored under "video_url". ProgressiveMediaSource reads it as one media
        // file rather than a streaming manifest.
        val str=SpUtil.get("video_url","")
        val videoUri = Uri.parse(str)
        // 2.1 创建数据源工厂
        val dataSourceFactory = DefaultDataSource.Factory(this)
        // 2.2 构建MediaItem
        val mediaItem = MediaItem.fromUri(videoUri)

        // 2.3 创建MediaSource
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)

        // 3. 设置数据源并播放
        exoPlayer?.setMediaSource(mediaSource)
        // prepare comes before play, and play sets playWhenReady, so playback starts once the
        // media is buffered.
        exoPlayer?.prepare()
        // The comment loop started right after this sends only while isVideoPaused is false.
        // Otherwise its first run just clears isSendingDanmu, and onIsPlayingChanged(true) starts
        // the loop again.
        exoPlayer?.play()

        // 4. 播放后立即启动弹幕
        forceStartDanmu()
    }

    // 点击视频区域：播放/暂停
    private fun setVideoClickEvent() {
        // A tap (ACTION_UP) toggles playback. After the end it replays, while playing it pauses
        // and stops comments, and in any other state it plays and restarts the comment loop from
        // index 0. Only ACTION_UP is reported as consumed.
        styledPlayerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                when {
                    exoPlayer == null -> return@setOnTouchListener true
                    exoPlayer?.playbackState == Player.STATE_ENDED -> {
                        replayVideo()
                    }
                    exoPlayer?.isPlaying == true -> {
                        exoPlayer?.pause()
                        isVideoPaused = true
                        pauseAllDanmu()
                        stopDanmuSender()
                    }
                    else -> {
                        exoPlayer?.play()
                        // isVideoPaused is set here at once rather than waiting for the listener,
                        // so forceStartDanmu below can send on its first run.
                        isVideoPaused = false
                        resumeAllDanmu()
                        resetDanmuState()
                        forceStartDanmu() // 继续播放时强制启动弹幕
                    }
                }
            }
            event.action == MotionEvent.ACTION_UP
        }
    }

    // 视频重播
    private fun replayVideo() {
        // Seeks to the start and plays, restoring the volume from isMute. isVideoPaused is cleared
        // before forceStartDanmu so that its first run sends. Does nothing when there is no
        // player.
        exoPlayer?.apply {
            seekTo(0)
            playWhenReady = true
            volume=if (isMute) 0f else 1f
            isVideoPaused = false
            exoReplay.visibility = View.GONE
            exoPause.visibility = View.GONE
            exoPlay.visibility = View.GONE
            resetDanmuState()
            forceStartDanmu() // 重播后启动弹幕
            styledPlayerView.hideController()
        }
    }

    // 强制启动弹幕发送
    private fun forceStartDanmu() {
        // 防止重复启动弹幕线程
        if (isSendingDanmu) return
        // The flag stays set while a run is pending. Only the loop's end, stopDanmuSender or
        // resetDanmuState clear it, so a second call while a loop is scheduled does nothing.
        isSendingDanmu = true

        // 启动弹幕线程
        handler1.post(object : Runnable {
            override fun run() {
                // Without a player the run ends here.
                val currentPos = exoPlayer?.currentPosition ?: return
                // This compares the playback position, not elapsed time: at 10001 ms the loop
                // stops even though the video keeps playing.
                val isPlayEnded = currentPos > DANMU_TOTAL_DURATION
                val isAllDanmuSent = !IS_DANMU_LOOP && danmuSendIndex >= danmuList.size

                // 发送条件：未到10秒 + 循环或未发完所有弹幕 + 视频正在播放
                if (!isPlayEnded && !isAllDanmuSent && !isVideoPaused) {
                    // The modulo wraps the index only when IS_DANMU_LOOP is true; for example,
                    // index 13 picks danmuList[1].
                    val danmuText = danmuList[danmuSendIndex % danmuList.size]
                    showSingleDanmu(danmuText)
                    danmuSendIndex++

                    // 继续循环发送弹幕
                    val interval = DANMU_INTERVAL_MIN + random.nextInt(DANMU_INTERVAL_MAX - DANMU_INTERVAL_MIN)
                    // Each run posts itself again. resetDanmuState and stopDanmuSender stop the
                    // loop by removing this callback from handler1.
                    handler1.postDelayed(this, interval.toLong())
                } else {
                    // 终止条件触发：更新标记，退出循环
                    isSendingDanmu = false
                }
            }
        })
    }

    // 显示单条弹幕
    private fun showSingleDanmu(content: String) {
        // Inflates a comment, places it at a random height in the top half of the container, and
        // slides it from the right edge to beyond the left edge. Nothing is shown while the video
        // is paused.
        if (isVideoPaused) return

        // Inflating with the container as parent but without attaching gives the view the
        // container's layout params. addView below attaches it.
        val danmuView = LayoutInflater.from(this)
            .inflate(R.layout.item_danmu, flDanmuContainer, false) as TextView
        danmuView.text = content

        // 确保容器宽高已测量完成
        if (flDanmuContainer.width == 0 || flDanmuContainer.height == 0) {
            // 容器未测量完，延迟执行（等待布局刷新）
            flDanmuContainer.post { showSingleDanmu(content) }
            return // 延迟执行后，直接返回当前逻辑
        }

        // Y轴随机偏移，限制在容器上半部分
        val containerWidth = flDanmuContainer.width
        // Comments are kept in the top half of the container. With a height of 600 and a view
        // measured 40 high, y is drawn from 0 to 259. If the result is not positive, the comment
        // sits at the top.
        danmuView.measure(0, 0)
        val maxOffsetY = (flDanmuContainer.height * 0.5f - danmuView.measuredHeight).toInt()
        danmuView.y = if (maxOffsetY > 0) 0+random.nextInt(maxOffsetY).toFloat() else 0f
        flDanmuContainer.addView(danmuView)

        val animDuration = DANMU_SPEED_MIN + random.nextInt(DANMU_SPEED_MAX - DANMU_SPEED_MIN)
        // translationX runs from containerWidth to -(view width + containerWidth). For a container
        // 1080 wide and a view 300 wide, that is 1080 to -1380.
        val animator = ObjectAnimator.ofFloat(
            danmuView,
            "translationX",
            containerWidth.toFloat(), // 从容器右侧开始
            -(danmuView.width + containerWidth).toFloat() // 移出容器左侧
        ).apply {
            duration = animDuration.toLong()
            interpolator = LinearInterpolator()
            if (isVideoPaused) pause()
            addListener(object : android.animation.Animator.AnimatorListener {
                // The animator joins danmuAnimators only once it actually starts. The contains
                // check keeps a repeated start from adding it twice.
                override fun onAnimationStart(animation: android.animation.Animator) {
                    // 存入集合进行暂停/取消
                    if(!danmuAnimators.contains(this@apply)){
                        danmuAnimators.add(this@apply)
                    }
                }
                // Ending and cancelling both drop the animator and detach its view, so the
                // container holds only comments that are still moving.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 结束后移除并销毁view
                    danmuAnimators.remove(this@apply)
                    if (danmuView.parent != null) flDanmuContainer.removeView(danmuView)
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    // 取消后移除并销毁view
                    danmuAnimators.remove(this@apply)
                    if (danmuView.parent != null) flDanmuContainer.removeView(danmuView)
                }
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
        animator.start()
    }

    // 更新控制器显示
    private fun updateControllerVisibility() {
        // Hides the controller while playing and shows it otherwise, including when there is no
        // player.
        val isPlaying = exoPlayer?.isPlaying ?: false
        if (isPlaying) {
            styledPlayerView.hideController()
        } else {
            styledPlayerView.showController()
        }
    }

    // 暂停所有弹幕
    private fun pauseAllDanmu() {
        // Only running animators are paused, so calling this again has no further effect.
        for (animator in danmuAnimators) {
            if (animator.isRunning) {
                animator.pause()
            }
        }
    }

    // 恢复所有弹幕
    private fun resumeAllDanmu() {
        // Only paused animators are resumed, so running ones are left as they are.
        for (animator in danmuAnimators) {
            if (animator.isPaused) {
                animator.resume()
            }
        }
    }
    /**
     * This clears the flag and the index, and drops a pending run of the comment loop, so that the
     * next forceStartDanmu starts the only loop.
     */
    private fun resetDanmuState() {
        isSendingDanmu = false
        danmuSendIndex = 0
        handler1.removeCallbacksAndMessages(null)
    }

    // 停止弹幕发送（暂停/播完时调用）
    private fun stopDanmuSender() {
        // Unlike resetDanmuState, this keeps danmuSendIndex. Every forceStartDanmu call in this
        // class except the one in loadAssetsVideo follows a resetDanmuState, so the index is set
        // back to 0 on restart.
        isSendingDanmu = false
        handler1.removeCallbacksAndMessages(null)
    }

    // 清空所有弹幕（播完时调用）
    private fun clearAllDanmu() {
        // Each cancel removes its animator from the list through onAnimationCancel. clear and
        // removeAllViews then drop anything left over.
        for (animator in danmuAnimators) {
            animator.cancel()
        }
        danmuAnimators.clear()
        flDanmuContainer.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        // Stops the player and the comments together. The listener's onIsPlayingChanged(false)
        // repeats the same steps with no further effect.
        exoPlayer?.pause()
        isVideoPaused = true
        pauseAllDanmu()
        stopDanmuSender()
    }

    override fun onResume() {
        super.onResume()
        // The player is not restarted here, so on return to the screen the video stays paused
        // until playback is started again. The play icon is shown unless playback has ended.
        isVideoPaused = true
        resetDanmuState()
        pauseAllDanmu()
        stopDanmuSender()
        if (exoPlayer?.playbackState != Player.STATE_ENDED) {
            exoPlay.visibility = View.VISIBLE
            exoPause.visibility = View.GONE
            exoReplay.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and set to null, so later safe calls on exoPlayer do nothing.
        exoPlayer?.release()
        exoPlayer = null
        stopDanmuSender()
        clearAllDanmu()
        isMute = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the retention dialog with its own payment choice and agreement tick, bound to the same
     * chargetype and isgx fields as the page. Setting istg first means back or the arrow finishes
     * the screen next time. Back and outside taps cannot dismiss the dialog; only imag_clear or a
     * buy press with the agreement ticked closes it.
     */
    private fun ISWalletZX() {
        istg=true
        // 1. 创建对话框
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false) // 点击外部不可关闭及不可返回
        val inflate: View = View.inflate(this, R.layout.membertk, null)
        val window: Window? = dialog.window
        // 设置背景透明
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 此方法必须放在setContentView之后，参数：控制元素所有属性的常量
        dialog.setContentView(inflate)
        // Clearing these flags lets the dialog window take focus and the keyboard. The soft input
        // mode then resizes the window and starts with the keyboard hidden.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        val imag_clear = inflate.findViewById<ImageView>(R.id.imag_clear)
        val imag_submint = inflate.findViewById<ImageView>(R.id.imag_submint)
        val relative_wx = inflate.findViewById<RelativeLayout>(R.id.relative_wx)
        val relative_zfb = inflate.findViewById<RelativeLayout>(R.id.relative_zfb)
        val imag_wxxz = inflate.findViewById<ImageView>(R.id.imag_wxxz)
        val imag_zfbxz = inflate.findViewById<ImageView>(R.id.imag_zfbxz)
        val text_hyxy = inflate.findViewById<TextView>(R.id.text_hyxy)
        val linear_gx = inflate.findViewById<LinearLayout>(R.id.linear_gx)
        val imag_gx = inflate.findViewById<ImageView>(R.id.imag_gx)
        // The icons start from the page's current chargetype, with "3" marking the first row as
        // selected.
        if (chargetype=="3"){
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }else{
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }
        linear_gx.setOnClickListener{
            if (isgx){
                isgx=false
                imag_gx.setImageResource(R.mipmap.ico_hytkwxz)
            }else{
                isgx=true
                imag_gx.setImageResource(R.mipmap.ico_hytkyxz)
            }
        }
        text_hyxy.setOnClickListener{
            startActivity(
                Intent(this@MemberActivity, WebViewActivity::class.java)
                    .putExtra("title", "会员协议")
                    .putExtra(
                        "url",
                        NetConst.HYXY
                    )
            )
        }
        imag_clear.setOnClickListener { //取消
            dialog.dismiss()
        }
        relative_wx.setOnClickListener{
            chargetype="3"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }
        relative_zfb.setOnClickListener{
            chargetype="1"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }
        imag_submint.setOnClickListener{ //提交购买
            if (!isgx){
                ToastUtils.showToast("请勾选会员协议")
                return@setOnClickListener
            }
            dialog.dismiss()
            // The dialog's buy button sends packgeid "6" whatever plan was chosen on the page.
            packgeid="6"
            if (SpUtil.get("token","")==""){
                ToastUtils.showToast("请先登录")
                startActivity( Intent(this, PasswordLogin::class.java))
            }else{
                rightDatelist()
            }
        }
    }
    private fun getViewTm() {
        // 2. 初始化ExoPlayer
        initExoPlayer()

        // 3. 设置视频点击事件
        setVideoClickEvent()

        // 4. 加载视频
        loadAssetsVideo()
    }

    private fun getMyPoints() {
        // Fetches the page copy and plans. Reply code "0" parses data into bean and posts 1, "100"
        // posts 88, and any other code stores msg and posts 2. A network failure posts 2 with
        // NetConst.NETFAIL. A reply that is not valid JSON is only printed and posts nothing.
        DialogUtils.showLoadingDialog(this)
        val urls = NetConst.GETWAINFO+"?test=1"
        println("====>>获取文案信息url:" + urls)
        val okhttp3Utils: Okhttp3Utils =
            Okhttp3Utils.getInstance()
        okhttp3Utils.postDataAsynToNet(
            urls,
            object : Okhttp3Utils.MyNetCall {

                @SuppressLint("SetTextI18n")
                override fun success(call: Call?, response: Response) {
                    // The !! requires the response to have a body. string() reads the body fully
                    // and can be called only once.
                    val json = response.body!!.string()
                    val data = json
                    println("===>>获取文案信息返回参数：$data")
                    try {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.getString("code") == "0") {
                            bean = JsonUtil.parseJsonToBean(jsonObject.getString("data"), MemberFragmentBean::class.java)
                            val message = Message()
                            message.what=1
                            handler.sendMessage(message)
                        }else if (jsonObject.getString("code") == "100"){
                            val message = Message()
                            message.what=88
                            handler.sendMessage(message)
                        }else{
                            this@MemberActivity.message = jsonObject.getString("msg")
                            val message = Message()
                            message.what=2
                            handler.sendMessage(message)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                override fun failed(call: Call?, e: IOException?) {
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            })
    }

    private fun rightDatelist() {
        // Requests payment parameters for the current packgeid and chargetype, sending the stored
        // token. Code "0" parses playBean and posts 3, "10006" posts 88, and any other code posts
        // 2 with msg. A network failure posts 2 with NetConst.NETFAIL.
        DialogUtils.showLoadingDialog(this)
        val urls: String = NetConst.GETPAYCS
        println("===>>获取支付参数url：$urls")
        val json = JSONObject()
        try {
            // A failed put is only printed, and the request still goes out with whatever fields
            // were already added.
            json.put("token", SpUtil.get("token", ""))
            json.put("packgeid",  packgeid)
            json.put("chargetype", chargetype)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val json1 = json.toString()
        // 日志中不输出token
        println("===>>获取支付参数参数：packgeid=$packgeid, chargetype=$chargetype")
        val okhttp3Utils: Okhttp3Utils = Okhttp3Utils.getInstance()
        okhttp3Utils.doPostJson(urls, json1, object : Okhttp3Utils.MyNetCall {
            override fun success(call: Call?, response: Response) {

                val s = response.body!!.string()
                val data = s
                try {
                    println("===>>获取支付参数返回：$data")
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getString("code") == "0") {
                        playBean = JsonUtil.parseJsonToBean(jsonObject.getString("data"), PlayBean::class.java)
                        val message = Message()
                        message.what=3
                        handler.sendMessage(message)
                    }else if (jsonObject.getString("code") == "10006") {
                        val message = Message()
                        message.what=88
                        handler.sendMessage(message)
                    }else{
                        this@MemberActivity.message = jsonObject.getString("msg")
                        val message = Message()
                        message.what=2
                        handler.sendMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
}
