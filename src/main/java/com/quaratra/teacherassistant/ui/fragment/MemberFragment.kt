/*
 * Runs a membership purchase screen: it plays a bundled video with scrolling purchase messages
 * over it, loads plan and agreement text from the server, and starts a payment through the Alipay
 * or WeChat SDK. The network callbacks only store results in fields (bean, playBean, message) and
 * send a code to handler, which then updates the list, shows an error or starts the payment. The
 * overlay messages come from a runnable on handler1 that reposts itself, and its life is tied to
 * the player. onIsPlayingChanged, the touch handler, replayVideo and the lifecycle overrides
 * pause, stop or restart it through isVideoPaused and isSendingDanmu. initView must run before
 * anything else, because it binds every lateinit view and registers with EventBus, which onDestroy
 * undoes.
 */
package com.quaratra.teacherassistant.ui.fragment

import android.animation.Animator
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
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
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.WebViewActivity
import com.quaratra.teacherassistant.ui.fragment.base.BaseFragment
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

class MemberFragment : BaseFragment(), View.OnClickListener {
    private lateinit var styledPlayerView: StyledPlayerView
    /**
     * Created in initExoPlayer, then released and set to null in onDestroy; every use goes through
     * ?. so calls that come after destroy do nothing.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private lateinit var relaive_wx: RelativeLayout
    private lateinit var relative_zfb: RelativeLayout
    private lateinit var imag_paywx: ImageView
    private lateinit var imag_payzfb: ImageView
    private lateinit var text_submint: TextView
    private lateinit var linear_gx: LinearLayout
    /**
     * Whether the membership agreement is ticked. The page checkbox and the dialog checkbox both
     * flip this one flag, and each submit path refuses to request payment while it is false.
     */
    private  var isgx = false
    private lateinit var imag_gx: ImageView
    private lateinit var text_hyxy: TextView
    private lateinit var imag_sy: ImageView
    /**
     * Mirrored into the player volume as 0f or 1f, and reapplied by replayVideo so a replay keeps
     * the user's choice.
     */
    private var isMute = false
    /**
     * Text shown by handler code 2. Each network callback assigns it before sending that code, so
     * the handler reads the matching text.
     */
    private lateinit var message: String

    private lateinit var exoPlay: ImageView
    private lateinit var exoPause: ImageView
    private lateinit var exoReplay: ImageView

    private lateinit var bean: MemberFragmentBean
    private lateinit var text_sm: TextView

    private lateinit var list_view: RecyclerView
    private var adapter: MemberAdapter?=null


    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * builds the fragment. Codes: 1 means plans are loaded, 2 shows message, 3 means payment
     * parameters are ready, and 88 calls MyApplication.init().
     */
    var handler= @SuppressLint("HandlerLeak")
    object:Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }

                1 -> {
                    // Preselects the first plan: packgeid becomes its default for submission, and
                    // isxz is set before the adapter is built so the adapter receives the marked
                    // item.
                    if (bean.membershipplan.isNotEmpty()) {
                        packgeid = bean.membershipplan.get(0).packgeid
                        bean.membershipplan.get(0).isxz = true
                    }
                    if (bean.agreement.isNotEmpty()) {
                        // Each agreement line gets a newline, so ["a","b"] becomes "a\nb\n" with a
                        // trailing newline.
                        var str = ""
                        for (i in 0 until bean.agreement.size) {
                            str += bean.agreement[i] + "\n"
                        }
                        text_sm.text = str
                    }
                    // Every code 1 builds a new adapter that replaces the previous one.
                    adapter = MemberAdapter(bean.membershipplan,requireActivity())
                    list_view.adapter = adapter

                    DialogUtils.hideLoadingDialog()
                }

                3 -> {
                    DialogUtils.hideLoadingDialog()

                    // Only "1", which relative_zfb sets, goes to Alipay; any other value,
                    // including the default "3", goes to WeChat.
                    if (chargetype=="1") {
                        aliPay(playBean.zfb_orderInfo)
                    } else {
                        // wx
                        wxPay()
                    }

                }

                88->{
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }
            }

        }

        // PayTask.payV2 runs on a new thread so the handler's thread is not held while payment
        // runs. The result map is posted to mHandler as SDK_PAY_FLAG, where PayResult reads its
        // status. If payV2 throws JSONException, a null result is still posted.
        fun aliPay(orderInfo: String) {
            val payRunnable = Runnable {
                val alipay: PayTask = PayTask(requireActivity())
                var result: Map<String, String>? = null
                try {
                    result = alipay.payV2(orderInfo, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val msg: Message = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread: Thread = Thread(payRunnable)
            payThread.start()
        }

        // Copies each field of playBean.wx_orderInfo into a PayReq and sends it, after registering
        // the same appid with the API. The payment outcome is not handled in this method.
        fun wxPay() {

            try {
                api = WXAPIFactory.createWXAPI(requireActivity(), null)
                // 将该app注册到微信
                api.registerApp(playBean.wx_orderInfo.appid)
                val req: PayReq = PayReq()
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
     * This is the only code mHandler reacts to; any other what value is ignored.
     */
    private val SDK_PAY_FLAG = 11
    /**
     * Also bound to the constructing thread's looper. It turns the Alipay result map into a toast,
     * comparing the status as a string.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功")
                    } else {
                        ToastUtils.showToast("支付失败")
                    }
                }
            }
        }
    }
    /**
     * Bound to the main looper, and only danmu runnables are posted to it, so
     * removeCallbacksAndMessages(null) drops exactly the pending danmu tick.
     */
    private val handler1 = Handler(Looper.getMainLooper())
    private val random = Random()
    private val ASSETS_VIDEO_NAME = "test_video_new.mp4"
    private lateinit var flDanmuContainer: FrameLayout

    /**
     * Twelve entries, taken in order by danmuSendIndex modulo the list size.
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

    /**
     * No new item starts once the player position passes 10000 ms. Because replayVideo seeks to 0,
     * a replay opens the window again.
     */
    private val DANMU_TOTAL_DURATION = 10000L
    /**
     * The gap between items is 500 + nextInt(1500), so 500 to 1999 ms. Twelve items then take at
     * least 11 × 500 = 5500 ms and at most about 22 s, which passes the 10 s limit, so fewer items
     * may appear.
     */
    private val DANMU_INTERVAL_MIN = 500
    private val DANMU_INTERVAL_MAX = 2000
    /**
     * Each crossing lasts 5000 + nextInt(3000), so 5000 to 7999 ms.
     */
    private val DANMU_SPEED_MIN = 5000
    private val DANMU_SPEED_MAX = 8000

    /**
     * Holds the animators that have started and not yet ended or been cancelled. Copy-on-write
     * iteration lets clearAllDanmu cancel while the cancel listener removes items from this same
     * list.
     */
    private val danmuAnimators = CopyOnWriteArrayList<ObjectAnimator>()
    /**
     * Blocks a second sending chain. The chain clears it when it ends by itself, and
     * resetDanmuState and stopDanmuSender clear it too.
     */
    private var isSendingDanmu = false
    /**
     * Starts true, so no item appears until playback is reported. Both the sending runnable and
     * showSingleDanmu check it.
     */
    private var isVideoPaused = true
    private var danmuSendIndex = 0
    /**
     * When false, the chain stops after each entry has been shown once. When true, the modulo
     * index keeps cycling until the 10 s position limit.
     */
    private var IS_DANMU_LOOP = false


    /**
     * Assigned in wxPay just before it is used.
     */
    private lateinit var api: IWXAPI
    private lateinit var playBean:PlayBean


    /**
     * Called on an instance but returns a new fragment; null args leave its arguments unset.
     */
    fun  newInstance(args:Bundle?):MemberFragment{
        val fragment = MemberFragment()
        if (args!=null){
            fragment.arguments = args
        }
        return  fragment
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_member
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration here is paired with unregister in onDestroy. Views must be bound before
        // getViewTm, because the player listener and the touch handler use them at once.
        EventBus.getDefault().register(this)
        styledPlayerView = rootView!!.findViewById(R.id.styledPlayerView)
        flDanmuContainer = rootView!!.findViewById(R.id.fl_danmu_container)
        relaive_wx = rootView!!.findViewById(R.id.relaive_wx)
        relative_zfb = rootView!!.findViewById(R.id.relative_zfb)
        imag_paywx = rootView!!.findViewById(R.id.imag_paywx)
        imag_payzfb = rootView!!.findViewById(R.id.imag_payzfb)
        text_submint = rootView!!.findViewById(R.id.text_submint)
        linear_gx = rootView!!.findViewById(R.id.linear_gx)
        imag_gx = rootView!!.findViewById(R.id.imag_gx)
        text_hyxy = rootView!!.findViewById(R.id.text_hyxy)
        imag_sy = rootView!!.findViewById(R.id.imag_sy)
        text_sm = rootView!!.findViewById(R.id.text_sm)

        list_view = rootView!!.findViewById(R.id.list_view)
        list_view.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false)

        // The play, pause and replay buttons are found inside the player's controller view. The
        // player listener sets their visibility by hand, so only one of them shows at a time.
        val controllerView = styledPlayerView.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_controller)
        exoPlay = controllerView.findViewById(R.id.exo_play)
        exoPause = controllerView.findViewById(R.id.exo_pause)
        exoReplay = controllerView.findViewById(R.id.exo_replay)
        exoReplay.setOnClickListener {
            replayVideo()
        }

        // Clears any stale tick and index before the player is built and a new chain can start.
        resetDanmuState()
        relaive_wx.setOnClickListener(this)
        relative_zfb.setOnClickListener(this)
        text_submint.setOnClickListener(this)
        linear_gx.setOnClickListener(this)
        text_hyxy.setOnClickListener(this)
        imag_sy.setOnClickListener(this)
        getViewTm()
        getMyPoints()
    }

    private var  chargetype="3"
    private var packgeid = ""
    /**
     * Replaces packgeid with the event's type. The last event posted before submit decides which
     * package rightDatelist sends. PostThread runs this on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: MemberEventBus){
       packgeid = messageEvent.type
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imag_sy->{
                exoPlayer?.apply {
                    // The flag flips only when a player exists; while exoPlayer is null the click
                    // changes nothing.
                    isMute = !isMute
                    if (isMute) {
                        volume = 0f
                        imag_sy.setImageResource(R.mipmap.ico_wsy)
                    } else {
                        volume = 1f
                        imag_sy.setImageResource(R.mipmap.ico_ysy)
                    }
                }
            }
            R.id.relaive_wx->{
                // chargetype "3" takes the WeChat path in handler code 3; the two icons swap to
                // show which method is chosen.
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
                    isgx = false
                    imag_gx.setImageResource(R.mipmap.ico_hyzfwxz)
                }else{
                    isgx = true
                    imag_gx.setImageResource(R.mipmap.ico_hyzfyxz)
                }
            }
            R.id.text_hyxy->{
                startActivity(Intent(requireActivity(),WebViewActivity::class.java).putExtra("title","会员协议").putExtra("url",NetConst.HYXY))
            }
            R.id.text_submint->{
                // Login is checked before the agreement here; the dialog in ISWalletZX checks them
                // in the reverse order.
                if (SpUtil.get("token","")==""){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(requireActivity(),PasswordLogin::class.java))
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


    /**
     * 初始化播放器
     */
    private fun initExoPlayer() {
        // Builds the player and connects it to the view. Mute is reset to off so the volume and
        // isMute start in agreement.
        exoPlayer = SimpleExoPlayer.Builder(requireActivity()).build()
        styledPlayerView.player = exoPlayer
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // Passing false means the player does not manage audio focus itself.
        exoPlayer?.setAudioAttributes(audioAttributes, false)

        isMute = false
        exoPlayer?.volume = 1f

        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when(state){
                    // While loading or ready but not yet playing, the sender is stopped and the
                    // play button shows. onIsPlayingChanged(true) restarts the sender once
                    // playback actually runs.
                    Player.STATE_BUFFERING,Player.STATE_READY-> {
                        updateControllerVisibility()
                        isVideoPaused = true
                        resetDanmuState()
                        exoPlay.isVisible = true
                        exoPause.isVisible = false
                        exoReplay.isVisible = false
                    }
                    // On end, pending ticks and running animations are removed and only the replay
                    // button stays, with the controller shown.
                    Player.STATE_ENDED -> {
                        stopDanmuSender()
                        clearAllDanmu()
                        resetDanmuState()
                        isVideoPaused = true
                        exoPlay.isVisible = false
                        exoPause.isVisible = false
                        exoReplay.isVisible = true
                        styledPlayerView.showController()
                    }
                    Player.STATE_IDLE -> {
                        isVideoPaused = true
                        pauseAllDanmu()
                        exoPlay.isVisible = true
                        exoPause.isVisible = false
                        exoReplay.isVisible = false
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updateControllerVisibility()
                // isVideoPaused follows isPlaying, so the runnable and showSingleDanmu stop
                // producing items as soon as playback halts.
                isVideoPaused = !isPlaying
                if (isPlaying) {
                    exoPlay.isVisible = false
                    exoPause.isVisible = false
                    exoReplay.isVisible = false
                    resumeAllDanmu()
                    // Reset before forceStartDanmu clears isSendingDanmu so the start is not
                    // skipped, and sets the index back to 0 so the list restarts from its first
                    // entry.
                    resetDanmuState()
                    forceStartDanmu()
                } else {
                    // When the pause comes from the video ending, the replay button set by
                    // STATE_ENDED is left in place.
                    if (exoPlayer?.playbackState != Player.STATE_ENDED){
                        exoPause.isVisible = false
                        exoPlay.isVisible = true
                        exoReplay.isVisible = false
                    }
                    pauseAllDanmu()
                    stopDanmuSender()
                }
            }


        })
    }

    private fun loadAssetsVideo() {
        val assetsVideoUri = Uri.parse("asset:///$ASSETS_VIDEO_NAME")
        val dataSourceFactory = DefaultDataSource.Factory(requireActivity())
        val mediaItem = MediaItem.fromUri(assetsVideoUri)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        exoPlayer?.setMediaSource(mediaSource)
        exoPlayer?.prepare()
        exoPlayer?.play()
        // If playback has not begun by the first tick, isVideoPaused is still true, so that tick
        // ends the chain; onIsPlayingChanged(true) then starts a new one.
        forceStartDanmu()
    }

    private fun setVideoClickEvent() {
        styledPlayerView.setOnTouchListener { _, event ->
            var isConsumed = false
            // Only ACTION_UP is consumed. Returning true keeps the player view's own tap handling
            // from seeing that event, while other actions return false and pass through.
            if (event.action == MotionEvent.ACTION_UP) {
                exoPlayer?.apply {
                    // A tap on an ended video restarts it instead of toggling play and pause.
                    if (playbackState == Player.STATE_ENDED) {
                        replayVideo()
                        isConsumed = true
                        return@setOnTouchListener isConsumed
                    }

                    if (isPlaying) {
                        pause()
                        // State is mirrored at once instead of waiting for the listener callback,
                        // so the danmu stop right at the tap.
                        isVideoPaused = true
                        pauseAllDanmu()
                        stopDanmuSender()
                    } else {
                        play()
                        isVideoPaused = false
                        resumeAllDanmu()
                        resetDanmuState()
                        forceStartDanmu()
                    }

                }
                isConsumed = true

            }
            isConsumed
        }
    }

    private fun replayVideo() {
        exoPlayer?.apply {
            // Seeking to 0 also puts the position back under DANMU_TOTAL_DURATION, so new items
            // can start again.
            seekTo(0L)
            playWhenReady = true
            volume = if (isMute) 0f else 1f
            isVideoPaused = false
            exoReplay.isVisible = false
            exoPause.isVisible = false
            exoPlay.isVisible = false
            resetDanmuState()
            forceStartDanmu()
            styledPlayerView.hideController()
        }
    }

    private fun forceStartDanmu() {
        // Guard: while a chain is running, later calls return here. Trace: the first tick shows
        // entry 0 and sets the index to 1, then reposts after 500 to 1999 ms. With looping off,
        // the tick after entry 11 finds the index at 12 and ends the chain.
        if (isSendingDanmu) return
        isSendingDanmu = true
        val danmuSendRunnable = object : Runnable {
            override fun run() {
                // With no player the tick returns without reposting, so the chain stops.
                val currentPosition = exoPlayer?.currentPosition ?: return
                if (currentPosition > DANMU_TOTAL_DURATION || (!IS_DANMU_LOOP && danmuSendIndex >= danmuList.size) ) {
                    isSendingDanmu = false
                    return
                }
                if (isVideoPaused) {
                    isSendingDanmu = false
                    return
                }
                // The modulo keeps the index in range when looping, so index 13 shows entry 1.
                val danmuContent = danmuList[danmuSendIndex % danmuList.size]
                showSingleDanmu(danmuContent)
                danmuSendIndex++
                val interval = DANMU_INTERVAL_MIN + random.nextInt(DANMU_INTERVAL_MAX - DANMU_INTERVAL_MIN)
                handler1.postDelayed(this, interval.toLong())
            }
        }
        handler1.post(danmuSendRunnable)
    }

    private fun showSingleDanmu(content: String) {
        // Also checked here because layout retries below can run after a pause.
        if (isVideoPaused) return

        val danmuView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_danmu, flDanmuContainer, false) as TextView
        danmuView.text = content

        // Before layout the container has zero size. The call is reposted to run after layout, and
        // this inflated view is discarded and inflated again then.
        if (flDanmuContainer.width == 0 || flDanmuContainer.height == 0) {
            flDanmuContainer.post { showSingleDanmu(content) }
            return
        }

        val containerWidth = flDanmuContainer.width
        danmuView.measure(0, 0)
        // Keeps items in the upper half. With height 600 and item height 40, topMaxY is 260 and y
        // falls in 0 to 259; if the item is taller than half, y is 0.
        val topMaxY = (flDanmuContainer.height * 0.5f - danmuView.measuredHeight).toInt()
        val randomY = if (topMaxY > 0) random.nextInt(topMaxY).toFloat() else 0f
        danmuView.y = randomY
        flDanmuContainer.addView(danmuView)

        val duration = DANMU_SPEED_MIN + random.nextInt(DANMU_SPEED_MAX - DANMU_SPEED_MIN)
        // translationX starts at the container width, just past the right edge, and ends past the
        // left edge; with a linear interpolator the speed is constant.
        val animator = ObjectAnimator.ofFloat(danmuView, "translationX", containerWidth.toFloat(), -danmuView.width - containerWidth.toFloat())
            .apply {
                this.duration = duration.toLong()
                interpolator = LinearInterpolator()
                if (isVideoPaused) this.pause()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The animator enters the list only once it has started, and the end and
                        // cancel callbacks remove it and detach its view, so the container does
                        // not collect finished items.
                        if (!danmuAnimators.contains(this@apply)) {
                            danmuAnimators.add(this@apply)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        danmuAnimators.remove(this@apply)
                        if (danmuView.parent != null) {
                            flDanmuContainer.removeView(danmuView)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        danmuAnimators.remove(this@apply)
                        if (danmuView.parent != null) {
                            flDanmuContainer.removeView(danmuView)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        animator.start()
    }

    private fun updateControllerVisibility() {
        // No player counts as not playing, so the controller is shown.
        val isPlaying = exoPlayer?.isPlaying ?: false
        if (isPlaying) {
            styledPlayerView.hideController()
        } else {
            styledPlayerView.showController()
        }
    }

    private fun pauseAllDanmu() {
        // Only running animators are paused and, below, only paused ones resumed, so finished or
        // cancelled ones in the list are left alone.
        danmuAnimators.forEach { animator ->
            if (animator.isRunning) {
                animator.pause()
            }
        }
    }

    private fun resumeAllDanmu() {
        danmuAnimators.forEach { animator ->
            if (animator.isPaused) {
                animator.resume()
            }
        }
    }

    /** Also drops a pending tick, so that the next forceStartDanmu starts the only chain. */
    private fun resetDanmuState() {
        // Unlike stopDanmuSender, this also sets the index back to the first entry.
        isSendingDanmu = false
        danmuSendIndex = 0
        handler1.removeCallbacksAndMessages(null)
    }

    private fun stopDanmuSender() {
        // Keeps danmuSendIndex; each restart path shown calls resetDanmuState before
        // forceStartDanmu.
        isSendingDanmu = false
        handler1.removeCallbacksAndMessages(null)
    }

    private fun clearAllDanmu() {
        // cancel fires the cancel and end callbacks, which remove each animator and its view; the
        // parent check there skips views already removed. removeAllViews then drops any item that
        // never started animating.
        danmuAnimators.forEach { it.cancel() }
        danmuAnimators.clear()
        flDanmuContainer.removeAllViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When hidden, the video and danmu pause. When shown again, the video stays paused with
        // the play button visible until the user taps.
        if (hidden){
            exoPlayer?.pause()
            isVideoPaused = true
            pauseAllDanmu()
            stopDanmuSender()
        }else{
            isVideoPaused = true
            resetDanmuState()
            pauseAllDanmu()
            stopDanmuSender()
            exoPlay.isVisible = true
            exoPause.isVisible = false
            exoReplay.isVisible = false
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
        isVideoPaused = true
        pauseAllDanmu()
        stopDanmuSender()
    }

    override fun onResume() {
        super.onResume()
        // Resuming never starts playback by itself. It puts the danmu state back to paused and
        // shows the play button unless the video has ended, where replay stays.
        isVideoPaused = true
        resetDanmuState()
        pauseAllDanmu()
        stopDanmuSender()
        if (exoPlayer?.playbackState != Player.STATE_ENDED){
            exoPlay.isVisible = true
            exoPause.isVisible = false
            exoReplay.isVisible = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and set to null before the danmu cleanup, so any tick that still
        // runs finds no player and stops.
        exoPlayer?.release()
        exoPlayer = null
        stopDanmuSender()
        clearAllDanmu()
        isMute = false
        EventBus.getDefault().unregister(this)
    }


    /**
     * Shows a payment dialog that shares chargetype and isgx with the page, so a method or tick
     * chosen in one carries over to the other. Closing the dialog resumes the video and the danmu.
     */
    private fun ISWalletZX(){
        //弹出窗口
        val dialog = AlertDialog.Builder(requireActivity()).create()
        // The window is customised after show(), so it already exists when its background and
        // flags are set.
        dialog.show()
        dialog.setCancelable(false)
        val inflate = View.inflate(requireActivity(), R.layout.membertk, null)
        //去除dialog的边框的黑色背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(inflate)

        // Clearing these flags lets the dialog window take focus and the input method.
        dialog.window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        //实例化
        val imag_clear = inflate.findViewById(R.id.imag_clear) as ImageView
        val imag_submint = inflate.findViewById(R.id.imag_submint) as ImageView
        val relative_wx = inflate.findViewById(R.id.relative_wx) as RelativeLayout
        val relative_zfb = inflate.findViewById(R.id.relative_zfb) as RelativeLayout
        val imag_wxxz = inflate.findViewById(R.id.imag_wxxz) as ImageView
        val imag_zfbxz = inflate.findViewById(R.id.imag_zfbxz) as ImageView
        val text_hyxy = inflate.findViewById(R.id.text_hyxy) as TextView
        val linear_gx = inflate.findViewById(R.id.linear_gx) as LinearLayout
        val imag_gx = inflate.findViewById(R.id.imag_gx) as ImageView

        // The dialog's icons start from the current chargetype, so they match the method chosen on
        // the page.
        if (chargetype=="3"){
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }else{
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }

        linear_gx.setOnClickListener {
            if (isgx){
                isgx = false
                imag_gx.setImageResource(R.mipmap.ico_hytkwxz)
            }else{
                isgx = true
                imag_gx.setImageResource(R.mipmap.ico_hytkyxz)
            }
        }
        text_hyxy.setOnClickListener {
            startActivity(Intent(requireActivity(),WebViewActivity::class.java).putExtra("title","会员协议").putExtra("url",NetConst.HYXY))
        }

        imag_clear.setOnClickListener {
            dialog.dismiss()
            exoPlayer?.play()
            forceStartDanmu()
        }
        relative_wx.setOnClickListener {
            chargetype="3"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }
        relative_zfb.setOnClickListener {
            chargetype="1"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }
        imag_submint.setOnClickListener {
            // The agreement is checked before the dialog is dismissed, so a missing tick keeps the
            // dialog open; a missing login closes it first.
            if (!isgx){
                ToastUtils.showToast("请勾选会员协议")
                return@setOnClickListener
            }
            dialog.dismiss()
            if (SpUtil.get("token","")==""){
                ToastUtils.showToast("请先登录")
                startActivity(Intent(requireActivity(),PasswordLogin::class.java))
                return@setOnClickListener
            }
            rightDatelist()
        }
        
    }

    private fun getViewTm() {
        // The player must exist before the touch handler and the load, which both go through
        // exoPlayer.
        initExoPlayer()
        setVideoClickEvent()
        loadAssetsVideo()
    }

    private fun getMyPoints() {
        // The loading dialog stays up until handler code 1, 2 or 88 hides it.
        DialogUtils.showLoadingDialog(requireActivity())
        var url = NetConst.GETWAINFO+"?test=1"
        println("====>>获取文案信息url:$url")
        Okhttp3Utils.getInstance().postDataAsynToNet(url,object :Okhttp3Utils.MyNetCall{
            override fun success(call: Call?, response: Response) {
                // The body can be read only once, so it is kept as a string for both logging and
                // parsing.
                var uft=response.body!!.string()
                println("===>>获取文案信息返回参数：$uft")
                try {
                    val json=org.json.JSONObject(uft)
                    // Code "0" parses data into bean and sends 1; "100" sends 88; any other code
                    // stores msg and sends 2.
                    if (json.getString("code") == "0") {
                       bean = JsonUtil.parseJsonToBean(json.getString("data"),MemberFragmentBean::class.java)!!
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }else if (json.getString("code") == "100") {
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    }else {
                        // The field is assigned here, before the local Message below takes over
                        // the name message, so code 2 shows the server's msg.
                        message=json.getString("msg")
                        val message = Message()
                        message.what = 2
                        handler.sendMessage(message)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun failed(call: Call?, e: IOException?) {
                // A failed request shows NetConst.NETFAIL through the same code 2 path.
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }

        })
    }

    /**
     * 获取充值参数
     */
    private fun rightDatelist() {
        // Sends the token, the chosen packgeid and chargetype. packgeid stays "" if no plan was
        // loaded and no event arrived.
        DialogUtils.showLoadingDialog(requireActivity())
        var url=NetConst.GETPAYCS
        println("===>>获取支付参数url："+url)
        var json=JSONObject()
        try {
            json.put("token",SpUtil.get("token",""))
            json.put("packgeid", packgeid)
            json.put("chargetype", chargetype)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var str=json.toString()
        // the token is left out of the log
        val logJson = JSONObject(str)
        // The copy is parsed from str, so the request body sent below still holds the token.
        logJson.remove("token")
        println("===>>获取支付参数参数："+logJson)
        Okhttp3Utils.getInstance().doPostJson(url,str,object :Okhttp3Utils.MyNetCall{
            override fun success(call: Call?, response: Response) {
                var uft=response.body!!.string()
                try {
                    println("===>>获取支付参数返回："+uft)
                    val json=org.json.JSONObject(uft)
                    // Code "0" parses data into playBean and sends 3, which starts the payment;
                    // "10006" sends 88; any other code shows msg.
                    if (json.getString("code") == "0") {
                        playBean = JsonUtil.parseJsonToBean(json.getString("data"),PlayBean::class.java)!!
                        val message = Message()
                        message.what = 3
                        handler.sendMessage(message)
                    }else if (json.getString("code") == "10006") {
                        val message = Message()
                        message.what = 88
                        handler.sendMessage(message)
                    } else {
                        message=json.getString("msg")
                        val message = Message()
                        message.what = 2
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
