/*
 * Hosts the app's bottom-tab shell. Four tabs swap fragments inside fl_content and a fifth opens a
 * separate screen. The activity also drives the login prompt, the membership purchase and
 * background polling of creation tasks. Each network call goes through an Okhttp3Utils callback
 * that stores its parsed result in a field (bean, playBean, czbean or message) and posts a numeric
 * code to handler, which then updates the UI. Pending task ids live in rwlist and are mirrored to
 * SpUtil under "rwsz". The list grows through TimeEventBus events and shrinks as polling finds
 * finished or failed tasks. EventBus registration happens in instantiation, which onCreate calls
 * after setContentView; onDestroy cancels the poll and unregisters.
 */
package com.quaratra.teacherassistant.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.ISDLEventBus
import com.quaratra.teacherassistant.eventbus.TimeEventBus
import com.quaratra.teacherassistant.eventbus.ZhizuoEventBus
import com.quaratra.teacherassistant.javabean.MyUserInfo
import com.quaratra.teacherassistant.javabean.PlayBean
import com.quaratra.teacherassistant.javabean.WorkBean
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.fragment.HomeFragment
import com.quaratra.teacherassistant.ui.fragment.MyFragment
import com.quaratra.teacherassistant.ui.fragment.SquareFragment
import com.quaratra.teacherassistant.ui.fragment.WorkFragment
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.GetInfoUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.PayResult
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.quaratra.teacherassistant.util.WeChatPayInstance
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnClickListener itself, so every bottom-bar LinearLayout shares the single onClick
 * dispatcher below.
 */
class HomeActivity : FragmentActivity(),View.OnClickListener  {
    private lateinit var fl_content : FrameLayout
    private lateinit var linear_home : LinearLayout
    private lateinit var linear_square : LinearLayout
    private lateinit var linear_effects : LinearLayout
    private lateinit var linear_my : LinearLayout
    private lateinit var imag_home : ImageView
    private lateinit var imag_square : ImageView
    private lateinit var imag_effects : ImageView
    private lateinit var imag_member : ImageView
    private lateinit var imag_my : ImageView
    private lateinit var text_home : TextView
    private lateinit var text_square : TextView
    private lateinit var text_effects : TextView
    private lateinit var text_member : TextView
    private lateinit var text_my : TextView
    /**
     * Written by getMyPoints before it sends code 3, and read only by handler case 3, so the
     * profile is set before it is used.
     */
    private lateinit var bean: MyUserInfo
    /**
     * Error text from whichever request last returned an unexpected code or failed; handler case 2
     * toasts it.
     */
    private lateinit var message:String
    private lateinit var api: IWXAPI
    private lateinit var playBean: PlayBean
    /**
     * Payment channel sent by rightDatelist. Handler case 1 routes "1" to aliPay and any other
     * value to wxPay. The WeChat row in the membership dialog sets "3" and the other row sets "1".
     */
    private var chargetype = "1"
    /**
     * Tags Alipay results that the payment thread posts to mHandler.
     */
    private val SDK_PAY_FLAG = 11
    /**
     * Agreement checkbox state for the membership dialog. It is a field, so it keeps its value if
     * the dialog is shown again.
     */
    private var isgx = false
    private lateinit var czbean : WorkBean
    /**
     * The single poll loop. startTimer cancels any previous job first, so at most one loop runs at
     * a time.
     */
    private var timerJob: Job? = null
    private lateinit var linear_member : LinearLayout
    /**
     * Ids can repeat if the same TimeEventBus type arrives twice; MutableList.remove in handler
     * case 4 drops only the first match each time.
     */
    private lateinit var rwlist : MutableList<String>
    /**
     * True while a result dialog is open. A poll page with several finished tasks therefore shows
     * only the first, and later polls show none until the dialog is closed.
     */
    private var istc = false
    /**
     * Tab fragments are created lazily on first selection and afterwards only hidden or shown, so
     * each keeps its state while other tabs are in front.
     */
    private var homeFragment :HomeFragment?=null
    private var squareFragment :SquareFragment?=null
    private var effectsFragment :WorkFragment?=null
    private var myFragment :MyFragment?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts empty and is replaced by the stored list only when "rwsz" holds JSON text.
        rwlist = ArrayList()
        rwlist.clear()
        if (SpUtil.get("rwsz","") != ""){
            var gson = Gson()
            var type = object : TypeToken<MutableList<String>>() {}.type
            rwlist =  gson.fromJson(SpUtil.get("rwsz",""),type)
        }
        // Applied before the layout is set; every tab switch applies it again.
        setWorkFragmentStatusBar()
        setContentView(R.layout.activity_main)
        // Must follow setContentView. It looks up the views and performs a click on the home tab,
        // which adds HomeFragment.
        instantiation()
        // Until a first-open report succeeds (handler case 5 stores "isone"="1"), the report is
        // sent again on each launch, one second after creation.
        if (SpUtil.get("isone","") != "1"){
            Handler().postDelayed({ rightDatelistyzm() }, 1000)
        }
        WeChatPayInstance.getInstance().init(this, NetConst.WXAPPID)
        // Without a token, only the login prompt is shown. With a token, the profile is fetched;
        // handler case 3 then checks membership and resumes polling if ids are pending.
        if (SpUtil.get("token","")==""){
            ISWalletDL()
        }else{
            getMyPoints()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the poll and unregisters, so EventBus stops delivering events to this activity.
        stopTimer()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode =ThreadMode.PostThread)
    fun getmessage(messageEvent: TimeEventBus) {
        // PostThread delivers on the poster's thread, so the work is moved to the UI thread. Each
        // event appends its type as a pending id, saves the whole list and restarts polling with
        // an immediate first request.
        runOnUiThread {
            rwlist.add(messageEvent.type)
            var gson = Gson()
            var type = object : TypeToken<MutableList<String>>() {}.type
            SpUtil.put("rwsz", gson.toJson(rwlist,type))
            startTimer()
        }

    }

    @Subscribe(threadMode =ThreadMode.PostThread)
    fun getmessage(messageEvent: ZhizuoEventBus) {
        // Selects the work tab from code, with the same highlight steps as onClick's effects
        // branch, then hands the event type to the fragment's refreshData if the fragment is
        // attached.
        runOnUiThread {
            setWorkFragmentStatusBar()
            restartBotton()
            imag_effects.setImageResource(R.mipmap.ico_tx)
            fl_content.setBackgroundColor(Color.parseColor("#753CBF"))
            text_effects.setTextColor(Color.parseColor("#753CBF"))
            switchToWorkFragment()
            val fragment = effectsFragment
            if (fragment != null && fragment.isAdded) {
                fragment.refreshData(messageEvent.type)
            }
        }
    }

    // Polls the pending task list right away and then every 30 seconds
    private fun startTimer() {
        // Cancelling first keeps a single loop even when several TimeEventBus events arrive close
        // together.
        stopTimer()
        // Because the job runs in lifecycleScope, the loop also ends when the activity is
        // destroyed.
        timerJob = lifecycleScope.launch {
            flow {
                // emit comes before delay, so the first poll is immediate and each later one
                // follows 30 seconds after the previous one. The flow never completes and ends
                // only by cancellation.
                while (true) {
                    emit(Unit)
                    delay(30000)
                }
            }.onEach {
                // Checks the launched coroutine, so no new request starts once stopTimer has
                // cancelled it.
                if (isActive) {
                    rightHomeDatelist()
                }
            }.launchIn(this)
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }
    /**
     * Uses the same hide-then-add-or-show pattern as initFragment case 2 and commits
     * synchronously. A posted runnable then invalidates the container and flushes any
     * still-pending transactions.
     */
    private fun switchToWorkFragment() {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        hideFragment(transaction)
        if (effectsFragment == null) {
            effectsFragment = WorkFragment().newInstance(null)
            transaction.add(R.id.fl_content, effectsFragment!!)
        } else {
            transaction.show(effectsFragment!!)
        }
        transaction.commitNowAllowingStateLoss()
        fl_content.post {
            fl_content.invalidate()
            manager.executePendingTransactions()
        }
    }
    @Subscribe(threadMode =ThreadMode.PostThread)
    fun getmessage(messageEvent: ISDLEventBus) {
        // Type "1" fetches the profile again; any other value shows the login prompt.
        if (messageEvent.type == "1"){
            getMyPoints()
        }else{
            ISWalletDL()
        }
    }
    override fun onResume() {
        super.onResume()

    }

    private fun ISWalletPT(){
        val  dialog :  AlertDialog  =   AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false)
        val  view :  android.view.View  =   android.view.View.inflate(this,R.layout.twoshiyong, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window!!.setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        view.findViewById<TextView>(R.id.text_ok).setOnClickListener{
            SpUtil.put("isone","1")
            rightDatelistyzm()
            dialog.dismiss()
            if (SpUtil.get("token", "")==""){
                ISWalletDL()
            }
        }
    }

    private fun ISWalletDL(){
        val  dialog :  AlertDialog  =   AlertDialog.Builder(this).create()
        // show() comes before setContentView and the window changes. AlertDialog installs its own
        // content when shown, and that would replace a custom view set earlier.
        dialog.show()
        dialog.setCancelable(false)
        val  view :  android.view.View  =   android.view.View.inflate(this,R.layout.denglutk, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // Clearing these flags lets the dialog window take input focus. The soft-input mode keeps
        // the keyboard hidden at first and resizes the window when it appears.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window!!.setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imag_gb = view.findViewById<ImageView>(R.id.imag_gb)
        val imag_dl = view.findViewById<ImageView>(R.id.imag_dl)
        // The dialog cannot be cancelled by back or outside taps. The close icon only dismisses
        // it, and the login icon also opens PasswordLogin.
        imag_gb.setOnClickListener {
            dialog.dismiss()
        }
        imag_dl.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, PasswordLogin::class.java))
        }
    }

    /**
     * Membership purchase dialog, opened by handler case 3 for "common" users. The payment rows
     * choose chargetype, the link opens the agreement page, and submit needs the agreement checked
     * before it requests payment parameters.
     */
    private fun ISWallethy(){
        val  dialog :  AlertDialog  =   AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false)
        val  view :  android.view.View  =   android.view.View.inflate(this,R.layout.membertk1, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window!!.setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imag_clear = view.findViewById<ImageView>(R.id.imag_clear)
        val imag_submint = view.findViewById<ImageView>(R.id.imag_submint)
        val relative_wx = view.findViewById<RelativeLayout>(R.id.relative_wx)
        val relative_zfb = view.findViewById<RelativeLayout>(R.id.relative_zfb)
        val imag_wxxz = view.findViewById<ImageView>(R.id.imag_wxxz)
        val imag_zfbxz = view.findViewById<ImageView>(R.id.imag_zfbxz)
        val text_hyxy = view.findViewById<TextView>(R.id.text_hyxy)
        val linear_gx = view.findViewById<LinearLayout>(R.id.linear_gx)
        val imag_gx = view.findViewById<ImageView>(R.id.imag_gx)
        // Icons show the chargetype left by an earlier choice. With the default "1", imag_zfbxz
        // starts as the selected icon.
        if (chargetype=="3"){
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }else{
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }
        imag_clear.setOnClickListener {
            dialog.dismiss()
        }
        linear_gx.setOnClickListener {
            // Toggles isgx and swaps the checkbox icon to match.
            if (isgx){
                isgx = false
                imag_gx.setImageResource(R.mipmap.ico_hytkwxz)
            }else{
                isgx = true
                imag_gx.setImageResource(R.mipmap.ico_hytkyxz)
            }
        }
        text_hyxy.setOnClickListener {
            startActivity(Intent(this,WebViewActivity::class.java).putExtra("title","会员协议").putExtra("url",NetConst.HYXY))
        }

        // Each payment row sets chargetype and swaps the two indicator icons, so exactly one row
        // shows as selected.
        relative_wx.setOnClickListener {
            chargetype = "3"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkyxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkwxz)
        }
        relative_zfb.setOnClickListener {
            chargetype = "1"
            imag_wxxz.setImageResource(R.mipmap.ico_hytkwxz)
            imag_zfbxz.setImageResource(R.mipmap.ico_hytkyxz)
        }
        imag_submint.setOnClickListener {
            // Without the agreement checked, only a toast appears and the dialog stays open.
            if (!isgx){
                ToastUtils.showToast("请勾选会员协议")
            }else{
                dialog.dismiss()
                rightDatelist()
            }
        }
    }

    fun instantiation(){
        // Guarded so repeated calls do not register the activity with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        fl_content = findViewById(R.id.fl_content)
        linear_home = findViewById(R.id.linear_home)
        linear_square = findViewById(R.id.linear_square)
        linear_effects = findViewById(R.id.linear_effects)
        linear_my = findViewById(R.id.linear_my)
        imag_home = findViewById(R.id.imag_home)
        imag_square = findViewById(R.id.imag_square)
        imag_effects = findViewById(R.id.imag_effects)
        imag_member = findViewById(R.id.imag_member)
        imag_my = findViewById(R.id.imag_my)
        text_home = findViewById(R.id.text_home)
        text_square = findViewById(R.id.text_square)
        text_effects = findViewById(R.id.text_effects)
        text_member = findViewById(R.id.text_member)
        text_my = findViewById(R.id.text_my)
        linear_member = findViewById(R.id.linear_member)
        // All five bottom-bar containers use this activity's onClick.
        linear_home.setOnClickListener(this)
        linear_square.setOnClickListener(this)
        linear_my.setOnClickListener(this)
        linear_member.setOnClickListener(this)
        linear_effects.setOnClickListener(this)
        // performClick runs onClick for the home tab, so the first screen is built the same way as
        // a user tap.
        linear_home.performClick()
    }
    /**
     * Reports version, device brand as appchannel, android_id, oaid and imei. Code "0" posts 5,
     * which marks the report done. Code "100" clears the token and posts 88, and any other code
     * posts 2 with the server's msg.
     */
    private fun rightDatelistyzm(){
        var url = NetConst.ONEADDDATE
        println("===>>首次打开上报数据url："+url)
        var  userJson = JSONObject()
        try {
            userJson.put("version",MyApplication.versionname)
            userJson.put("appchannel",GetInfoUtils.getDeviceBrand())
            userJson.put("android_id",GetInfoUtils.getAndroidId(this))
            userJson.put("oaid",GetInfoUtils.getOAID(this))
            userJson.put("imei",GetInfoUtils.getIMEI(this))
        } catch (e:JSONException) {
            e.printStackTrace();
        }
        var  jsonParams = userJson.toString()
        println("===>>首次打开上报数据参数："+jsonParams)
        Okhttp3Utils.getInstance().doPostJson(url,jsonParams,object : Okhttp3Utils.MyNetCall{
            override fun success(call: Call, response: Response) {
                // A body that is not JSON or lacks "code" throws JSONException, which is only
                // logged, so no handler message follows.
                var result = response.body!!.string()
                try {
                    println("===>>首次打开上报数据返回："+result)
                    var  obj = JSONObject(result)
                    if( obj.getString("code") == "0"  ){
                        handler.sendEmptyMessage(5)
                    }else if (obj.getString("code") == "100"){
                        SpUtil.put("token","")
                        handler.sendEmptyMessage(88)
                    } else{
                        message = obj.getString("msg")
                        handler.sendEmptyMessage(2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Network failure is ignored. "isone" stays unset, so onCreate sends the report again
            // on the next launch.
            override fun failed(call: Call, e: IOException) {
            }
        })
    }
    private fun getMyPoints(){
        // The token travels as a query parameter. The logged line prints only the base URL,
        // without it.
        var url = NetConst.GETUSERINFO+"?token="+SpUtil.get("token","")
        println("====>>获取个人信息url:"+NetConst.GETUSERINFO)
        Okhttp3Utils.getInstance().postDataAsynToNet(url,object : Okhttp3Utils.MyNetCall{
            override fun success(call: Call, response: Response) {
                var result = response.body!!.string()
                println("===>>获取个人信息返回参数："+result)
                try {
                    var  obj = JSONObject(result)
                    if( obj.getString("code") == "0"  ){
                        // "data" is read as a string holding a JSON object, whose "userinfo" entry
                        // is mapped to MyUserInfo. Code "100" clears the token and posts 88.
                        var arrays = JSONObject(obj.getString("data"))
                        bean = JsonUtil.parseJsonToBean(arrays.getString("userinfo"),MyUserInfo::class.java)
                        handler.sendEmptyMessage(3)
                    }else if (obj.getString("code") == "100"){
                        SpUtil.put("token","")
                        handler.sendEmptyMessage(88)
                    } else{
                        message = obj.getString("msg")
                        handler.sendEmptyMessage(2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun failed(call: Call, e: IOException) {
            }
        })
    }
    private fun rightDatelist(){
        // The loading dialog shown here is hidden by handler case 1, 2 or 88, depending on the
        // reply.
        DialogUtils.showLoadingDialog(this)
        var url = NetConst.GETPAYCS
        println("===>>获取支付参数url："+url)
        var  userJson = JSONObject()
        try {
            userJson.put("token",SpUtil.get("token",""))
            // Requests order data for package "6" with the chosen chargetype; the reply's "data"
            // becomes playBean for handler case 1.
            userJson.put("packgeid","6")
            userJson.put("chargetype",chargetype)
        } catch (e:JSONException) {
            e.printStackTrace();
        }
        var  jsonParams = userJson.toString()
        // Logs a copy of the body with the token removed; jsonParams itself is unchanged.
        println("===>>获取支付参数参数："+JSONObject(jsonParams).apply { remove("token") })
        Okhttp3Utils.getInstance().doPostJson(url,jsonParams,object : Okhttp3Utils.MyNetCall{
            override fun success(call: Call, response: Response) {
                var result = response.body!!.string()
                try {
                    println("===>>获取支付参数返回："+result)
                    var  obj = JSONObject(result)
                    if( obj.getString("code") == "0"  ){
                        playBean = JsonUtil.parseJsonToBean(obj.getString("data"),PlayBean::class.java)
                        handler.sendEmptyMessage(1)
                    }else if (obj.getString("code") == "10006"){
                        handler.sendEmptyMessage(88)
                    }else{
                        message = obj.getString("msg")
                        handler.sendEmptyMessage(2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun failed(call: Call, e: IOException) {
                // A network failure shows NetConst.NETFAIL through case 2, which also hides the
                // loading dialog.
                message = NetConst.NETFAIL
                handler.sendEmptyMessage(2)
            }
        })
    }
    internal fun rightHomeDatelist() {
        // Joins pending ids with commas: ["a","b","c"] becomes "a,b,c", and an empty list gives
        // "".
        var s = ""
        for (i in rwlist.indices){
            if (s==""){
                s = rwlist[i]
            }else{
                s = s+","+rwlist[i]
            }
        }
        var url = NetConst.GETCZLIST
        println("===>>获取创作列表url："+url)
        var  userJson = JSONObject()
        try {
            userJson.put("token",SpUtil.get("token",""))
            // Asks for the first page of up to 100 entries of type "0", limited to the ids in
            // taskids.
            userJson.put("pagesize","100")
            userJson.put("pageno","1")
            userJson.put("type","0")
            userJson.put("taskids",s)
        } catch (e:JSONException) {
            e.printStackTrace()
        }
        var  jsonParams = userJson.toString()
        println("===>>获取创作列表参数："+JSONObject(jsonParams).apply { remove("token") })
        Okhttp3Utils.getInstance().doPostJson(url,jsonParams,object : Okhttp3Utils.MyNetCall{
            override fun success(call: Call, response: Response) {
                var result = response.body!!.string()
                try {
                    println("===>>获取创作列表数据返回："+result)
                    var  obj = JSONObject(result)
                    if( obj.getString("code") == "0"  ){
                        // The page goes into czbean, and handler case 4 reads its list on the main
                        // thread.
                        czbean = JsonUtil.parseJsonToBean(obj.getString("data"),WorkBean::class.java)
                        handler.sendEmptyMessage(4)
                    }else if (obj.getString("code") == "100"){
                        SpUtil.put("token","")
                        handler.sendEmptyMessage(88)
                    } else{
                        message = obj.getString("msg")
                        handler.sendEmptyMessage(2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // A failed poll is ignored; the next tick of the loop simply tries again.
            override fun failed(call: Call, e: IOException) {
            }
        })
    }
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is handed to mHandler for the toast. The true argument asks the SDK to show its own loading
     * UI.
     */
    fun aliPay(orderStr:String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@HomeActivity)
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
        val payThread = Thread(payRunnable)
        payThread.start()
    }
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.getResult()
                val resultStatus = payResult.getResultStatus()

                // Only result status "9000" is reported as success; every other status, including
                // a null result, takes the failure toast.
                if (TextUtils.equals(resultStatus, "9000")
                ) {
                    ToastUtils.showToast("支付成功")
                } else {
                    ToastUtils.showToast("支付失败")
                }
            }
        }
    }
    /**
     * Needs playBean from a successful rightDatelist, which is why only handler case 1 calls it.
     * The app id is registered before the request is sent. packageValue comes from the packtab
     * field.
     */
    fun wxPay(){
        try {
            api = WXAPIFactory.createWXAPI(this, null)
            api.registerApp(playBean.wx_orderInfo.appid)
            var req = PayReq()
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
    // Back key sends the app to the launcher instead of finishing this activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val it = Intent("android.intent.action.MAIN")
            // CLEAR_TOP with the HOME category brings the launcher forward. Returning true
            // consumes the key, so this activity stays alive and its poll keeps running.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            it.addCategory("android.intent.category.HOME")
            startActivity(it)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Message codes: 1 payment data ready, 2 show message, 3 profile loaded, 4 task page loaded, 5
     * first-open report done, 88 session reset. Built on the main thread, so every case runs
     * there.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1->{
                    DialogUtils.hideLoadingDialog()
                    if(chargetype == "1"){
                        aliPay(playBean.zfb_orderInfo)
                    }else{
                        wxPay()
                    }
                }
                2->{
                    DialogUtils.hideLoadingDialog()
                    ToastUtils.showToast(message)
                }
                3->{
                    SpUtil.put("video_url",bean.video_url)
                    // Only "common" is treated as non-member and opens the purchase dialog.
                    // Quarterly, year, month and any unknown viptype all store "ishy"="1".
                    when(bean.viptype){
                        "common"->{
                            SpUtil.put("ishy","0")
                            ISWallethy()
                        }
                        "quarterly"->{
                            SpUtil.put("ishy","1")
                        }
                        "year"->{
                            SpUtil.put("ishy","1")
                        }
                        "month"->{
                            SpUtil.put("ishy","1")
                        }
                        else->{
                            SpUtil.put("ishy","1")
                        }
                    }
                    // Polling resumes only here or on a TimeEventBus event. With no token stored,
                    // ids restored from "rwsz" are not polled until such an event arrives.
                    if (rwlist.isNotEmpty()){
                        startTimer()
                    }
                    DialogUtils.hideLoadingDialog()
                }
                4->{
                    DialogUtils.hideLoadingDialog()
                    // Status "2" and "-1" both end a task: the task leaves rwlist and the work tab
                    // refreshes. Only "2" offers the result dialog. For example, if one page holds
                    // two "2" tasks, the first opens the dialog, istc skips the second, and both
                    // are removed.
                    for (i in 0 until czbean.list.size){
                        if (czbean.list[i].status == "2" || czbean.list[i].status == "-1"){
                            if (czbean.list[i].status == "2" && !istc){
                                ISWalletTC(czbean.list[i].id, czbean.list[i].wvideo_url, czbean.list[i].video_url, czbean.list[i].title,czbean.list[i].param.prompt)
                            }
                            // Removal matches coze_workflow_task_id against rwlist, so that field
                            // must carry the same values that were sent as taskids.
                            rwlist.remove(czbean.list[i].coze_workflow_task_id)
                            val fragment = effectsFragment
                            if (fragment != null && fragment.isAdded) {
                                fragment.refreshData("0")
                            }
                        }
                    }
                    // The stored list keeps only the pending ids. Once none is pending, it is
                    // blanked and polling stops. An absent or empty "rwsz" entry makes onCreate
                    // start with an empty list.
                    SpUtil.put("rwsz", Gson().toJson(rwlist))
                    if (rwlist.isEmpty()){
                        SpUtil.put("rwsz","")
                        stopTimer()
                    }
                }
                5->{
                    // Marks the first-open report as done, so onCreate stops scheduling it.
                    SpUtil.put("isone","1")
                    DialogUtils.hideLoadingDialog()
                }
                88->{
                    DialogUtils.hideLoadingDialog()
                    // Session reset shared by code "100" from the profile, report and poll
                    // requests and by "10006" from the payment request.
                    MyApplication.init()
                }
            }
        }
    }
    override fun onClick(v: android.view.View?) {
        // Each tab branch resets all tabs, highlights its own and shows its fragment. The member
        // branch opens a screen instead and needs a token; without one it opens PasswordLogin.
        if(v?.id == R.id.linear_home){
            setWorkFragmentStatusBar()
            restartBotton()
            imag_home.setImageResource(R.mipmap.ico_home)
            fl_content.setBackgroundColor(Color.parseColor("#753CBF"))
            text_home.setTextColor(Color.parseColor("#753CBF"))
            initFragment(0)
        }else if(v?.id == R.id.linear_square){
            setWorkFragmentStatusBar()
            restartBotton()
            imag_square.setImageResource(R.mipmap.ico_home)
            fl_content.setBackgroundColor(Color.parseColor("#753CBF"))
            text_square.setTextColor(Color.parseColor("#753CBF"))
            initFragment(1)
        }else if(v?.id == R.id.linear_effects){
            setWorkFragmentStatusBar()
            restartBotton()
            imag_effects.setImageResource(R.mipmap.ico_tx)
            fl_content.setBackgroundColor(Color.parseColor("#753CBF"))
            text_effects.setTextColor(Color.parseColor("#753CBF"))
            initFragment(2)
        }else if(v?.id == R.id.linear_member){
            if (SpUtil.get("token","") == ""){
                ToastUtils.showToast("请先登录")
                startActivity(Intent(this,PasswordLogin::class.java))
                return
            }
            startActivity(Intent(this,MemberActivity::class.java))
        }else if(v?.id == R.id.linear_my){
            setWorkFragmentStatusBar()
            restartBotton()
            imag_my.setImageResource(R.mipmap.ico_my)
            fl_content.setBackgroundColor(Color.parseColor("#753CBF"))
            text_my.setTextColor(Color.parseColor("#753CBF"))
            initFragment(4)
        }
    }

    private fun setWorkFragmentStatusBar() {
        // systemUiVisibility is assigned, not combined, so the flags in effect afterwards are
        // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN. With the transparent status bar, content draws
        // beneath it with dark status icons.
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.parseColor("#00000000")
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    /**
     * Indices match onClick: 0 home, 1 square, 2 work, 4 my. Every created tab is hidden first,
     * then the chosen one is added on first use or shown.
     */
    private fun initFragment(int:Int){
        val manager = supportFragmentManager
        val transaction = manager!!.beginTransaction()
        hideFragment(transaction)
        when(int){
            0->{
                if(homeFragment == null){
                    homeFragment = HomeFragment().newInstance(null)
                    transaction.add(R.id.fl_content,homeFragment!!)
                }else{
                    transaction.show(homeFragment!!)
                }
            }
            1->{
                if(squareFragment == null){
                    squareFragment = SquareFragment().newInstance(null)
                    transaction.add(R.id.fl_content,squareFragment!!)
                }else{
                    transaction.show(squareFragment!!)
                }
            }
            2->{
                if(effectsFragment == null){
                    effectsFragment = WorkFragment().newInstance(null)
                    transaction.add(R.id.fl_content,effectsFragment!!)
                }else{
                    transaction.show(effectsFragment!!)
                }
            }
            4->{
                if(myFragment == null){
                    myFragment = MyFragment().newInstance(null)
                    transaction.add(R.id.fl_content,myFragment!!)
                }else{
                    transaction.show(myFragment!!)
                }
            }
        }
        // Runs synchronously and tolerates an already saved state, so the chosen tab is in place
        // as soon as the call returns.
        transaction.commitNowAllowingStateLoss()
    }
    /**
     * Hides only fragments that have been created; tabs still null are skipped.
     */
    private fun hideFragment(transaction: FragmentTransaction){
        if(homeFragment != null){
            transaction.hide(homeFragment!!)
        }
        if(squareFragment != null){
            transaction.hide(squareFragment!!)
        }
        if(effectsFragment != null){
            transaction.hide(effectsFragment!!)
        }
        if(myFragment != null){
            transaction.hide(myFragment!!)
        }
    }

    /**
     * Puts every tab, including the member tab, into its unselected icon and black text before the
     * caller highlights one.
     */
    private fun restartBotton(){
        imag_home.setImageResource(R.mipmap.ico_homeh)
        imag_square.setImageResource(R.mipmap.ico_homeh)
        imag_effects.setImageResource(R.mipmap.ico_txh)
        imag_member.setImageResource(R.mipmap.ico_hyh)
        imag_my.setImageResource(R.mipmap.ico_myh)
        text_home.setTextColor(Color.parseColor("#000000"))
        text_square.setTextColor(Color.parseColor("#000000"))
        text_effects.setTextColor(Color.parseColor("#000000"))
        text_member.setTextColor(Color.parseColor("#000000"))
        text_my.setTextColor(Color.parseColor("#000000"))
    }
    private fun ISWalletTC(id:String,url:String,wurl:String,title:String,prompt:String){
        // Set before the dialog is built, so later iterations of handler case 4's loop skip their
        // own dialogs. Both buttons clear it again.
        istc = true
        val  dialog :  AlertDialog  =   AlertDialog.Builder(this).create()
        dialog.show()
        dialog.setCancelable(false)
        val  view :  android.view.View  =   android.view.View.inflate(this,R.layout.chajkan_dialog, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window!!.setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imag_no = view.findViewById<ImageView>(R.id.imag_no)
        val imag_ok = view.findViewById<ImageView>(R.id.imag_ok)
        imag_no.setOnClickListener {
            dialog.dismiss()
            istc = false
        }
        imag_ok.setOnClickListener {
            dialog.dismiss()
            istc = false
            // Handler case 4 passes wvideo_url as url and video_url as wurl, and they go out under
            // the extras "url" and "wurl". Status is fixed to "2", the only status that opens this
            // dialog.
            startActivity(Intent(this,WorkLibraryDetails::class.java).putExtra("id",id).putExtra("url",url).putExtra("wurl",wurl).putExtra("title",title).putExtra("prompt",prompt).putExtra("status","2"))
        }
    }
}
