/*
 * Builds the "my" page, showing the signed-in user's avatar, name, ID, points and membership
 * state, or a login prompt when no token is stored. On resume, refreshUserInfo either draws the
 * logged-out view or calls getMyPoints. getMyPoints reads the server's reply on the network
 * callback, stores the parsed user in bean, and signals the shared handler with a message code,
 * and the handler then updates the views. EventBus login and logout events trigger the same
 * refresh or logged-out drawing. Views must be bound in initView before any refresh, and bean must
 * be assigned before message 1 is sent.
 */
package com.quaratra.teacherassistant.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.ISDLEventBus
import com.quaratra.teacherassistant.eventbus.PhoneLogonEventBus1
import com.quaratra.teacherassistant.eventbus.PhoneLogonEventBus3
import com.quaratra.teacherassistant.javabean.MyUserInfo
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.PersonalInformation
import com.quaratra.teacherassistant.ui.activity.ReportSuggestions
import com.quaratra.teacherassistant.ui.activity.SetFocus
import com.quaratra.teacherassistant.ui.activity.WebViewActivity
import com.quaratra.teacherassistant.ui.fragment.base.BaseFragment
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.RoundImageView
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import com.quaratra.teacherassistant.util.WeChatPayInstance

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener for every tappable row, so onClick dispatches on the view id.
 */
class MyFragment : BaseFragment(), View.OnClickListener {

    private lateinit var ico_logo: RoundImageView
    private lateinit var linear_zl: LinearLayout
    /**
     * Together with isFragmentVisible, this decides in onResume whether the user info is fetched
     * again.
     */
    private var isFirstResume = true
    private var isFragmentVisible = false
    private lateinit var text_name: TextView
    private lateinit var text_id: TextView
    private lateinit var linear_grzl: LinearLayout
    private lateinit var linear_hycz: LinearLayout
    private lateinit var linear_lxkf: LinearLayout
    private lateinit var linear_jbfk: LinearLayout
    private lateinit var linear_shezhi: LinearLayout
    private lateinit var linear_ysxy: LinearLayout
    private lateinit var linear_yhxy: LinearLayout
    private lateinit var relative_vip: RelativeLayout
    private lateinit var linear_yc: LinearLayout
    private lateinit var relative_yc1: RelativeLayout
    private lateinit var text_type: TextView
    private lateinit var text_jf: TextView
    private lateinit var text_time: TextView
    /**
     * Assigned only by a successful getMyPoints response, with code "0". Click handlers check
     * isInitialized before reading it.
     */
    private lateinit var bean: MyUserInfo
    /**
     * Receives the message codes sent from the network callback, so the network code never touches
     * views directly: 1 means the user loaded, 2 means the server returned an error text, 3 only
     * hides the dialog, and 88 means the server rejected the token.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            when (msg.what) {
                1 -> {
                    // Persists video_url to SpUtil so later code can read it without this
                    // fragment.
                    SpUtil.put("video_url", bean.video_url)
                    // Restores the logged-in name colour, because the logged-out view sets the
                    // name to #333333.
                    text_name.setTextColor(Color.parseColor("#ff4a2e72"))
                    text_id.visibility = View.VISIBLE
                    Glide.with(requireActivity()).load(bean.cover).error(R.mipmap.ico_mylogo).into(ico_logo)
                    text_name.text = bean.nickname
                    text_id.text = "ID:" + bean.bid

                    text_jf.text = "剩余积分:" + bean.tokens

                    // Maps viptype to the membership section. "common" keeps the upgrade row
                    // (linear_yc) and writes ishy "0". "month", "quarterly" and "year" show the
                    // member card (relative_yc1) with a label and the expiry time, and write ishy
                    // "1". For example, "year" sets ishy to "1" and the label to 年度会员.
                    when (bean.viptype) {
                        "common" -> {
                            SpUtil.put("ishy", "0")
                            linear_yc.visibility = View.VISIBLE
                            relative_yc1.visibility = View.GONE
                            text_time.text = "到期时间:" + bean.vipovertime
                        }
                        "month" -> {
                            SpUtil.put("ishy", "1")
                            linear_yc.visibility = View.GONE
                            relative_yc1.visibility = View.VISIBLE
                            text_type.text = "月度会员"
                            imag_type.setImageResource(R.mipmap.ico_xfhy)
                            text_time.text = "到期时间:" + bean.vipovertime
                        }
                        "year" -> {
                            SpUtil.put("ishy", "1")
                            linear_yc.visibility = View.GONE
                            relative_yc1.visibility = View.VISIBLE
                            text_type.text = "年度会员"
                            imag_type.setImageResource(R.mipmap.ico_xfhy)
                            text_time.text = "到期时间:" + bean.vipovertime
                        }
                        "quarterly" -> {
                            SpUtil.put("ishy", "1")
                            linear_yc.visibility = View.GONE
                            relative_yc1.visibility = View.VISIBLE
                            text_type.text = "季度会员"
                            imag_type.setImageResource(R.mipmap.ico_xfhy)
                            text_time.text = "到期时间:" + bean.vipovertime
                        }
                        else -> {
                            SpUtil.put("ishy", "1")
                            linear_yc.visibility = View.GONE
                            relative_yc1.visibility = View.VISIBLE
                            text_type.text = "永久会员"
                            imag_type.setImageResource(R.mipmap.ico_ckhy)
                            text_time.text = "到期时间:永久有效"
                        }

                    }
                    // The loading dialog is hidden only after every view has been updated.
                    DialogUtils.hideLoadingDialog()
                }
                2 -> {
                    DialogUtils.hideLoadingDialog()
                    // message was assigned from the server's msg field in getMyPoints just before
                    // code 2 was sent, so it is initialised here.
                    ToastUtils.showToast(message)
                }
                3 -> {
                    DialogUtils.hideLoadingDialog()
                }

                // Code 88 is sent only after the token has already been cleared in getMyPoints.
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    // Calls MyApplication.init() once the token has been cleared.
                    MyApplication.init()
                }

            }
        }
    }
    /**
     * Bound in initView. The handler sets its image only for member viptypes.
     */
    private lateinit var imag_type: ImageView
    /**
     * Holds the last server error text, which the handler displays for code 2.
     */
    private lateinit var message: String

    /**
     * Creates a new fragment instead of configuring this one. A null bundle leaves arguments
     * unset.
     */
    fun newInstance(bundle: Bundle?): MyFragment {
        val fragment = MyFragment()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        return fragment
    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_my
    }

    /**
     * Registers with EventBus before binding views. The matching unregister happens in onDestroy,
     * not onDestroyView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        ico_logo = rootView!!.findViewById(R.id.ico_logo)
        linear_zl = rootView!!.findViewById(R.id.linear_zl)
        text_name = rootView!!.findViewById(R.id.text_name)
        text_id = rootView!!.findViewById(R.id.text_id)
        linear_hycz = rootView!!.findViewById(R.id.linear_hycz)
        linear_lxkf = rootView!!.findViewById(R.id.linear_lxkf)
        linear_jbfk = rootView!!.findViewById(R.id.linear_jbfk)
        linear_shezhi = rootView!!.findViewById(R.id.linear_shezhi)
        linear_ysxy = rootView!!.findViewById(R.id.linear_ysxy)
        linear_yhxy = rootView!!.findViewById(R.id.linear_yhxy)
        linear_grzl = rootView!!.findViewById(R.id.linear_grzl)
        relative_vip = rootView!!.findViewById(R.id.relative_vip)
        linear_yc = rootView!!.findViewById(R.id.linear_yc)
        relative_yc1 = rootView!!.findViewById(R.id.relative_yc1)
        text_type = rootView!!.findViewById(R.id.text_type)
        imag_type = rootView!!.findViewById(R.id.imag_type)
        text_jf = rootView!!.findViewById(R.id.text_jf)
        text_time = rootView!!.findViewById(R.id.text_time)
        linear_zl.setOnClickListener(this)
        linear_hycz.setOnClickListener(this)
        linear_lxkf.setOnClickListener(this)
        linear_jbfk.setOnClickListener(this)
        linear_shezhi.setOnClickListener(this)
        linear_ysxy.setOnClickListener(this)
        linear_yhxy.setOnClickListener(this)
        linear_grzl.setOnClickListener(this)
        relative_vip.setOnClickListener(this)
        imag_type.setOnClickListener(this)


        // Treats a null token, the literal string "null", or an empty string as logged out.
        // refreshUserInfo repeats the same check.
        if (SpUtil.get("token", "") == null || SpUtil.get("token", "") == "null" || SpUtil.get("token", "") == ""
        ) {
            ico_logo.setImageResource(R.mipmap.ico_wdlmyt)
            text_name.text = "点击登录"
            text_name.setTextColor(Color.parseColor("#333333"))
            text_id.visibility = View.GONE
            linear_yc.visibility = View.VISIBLE
            relative_yc1.visibility = View.GONE
        }


    }

    /**
     * Fetches on the first resume and on any resume that follows onPause, since onPause clears
     * isFragmentVisible. Trace: first onResume gives isFirstResume true and a fetch, then the
     * flags become visible=true and first=false. After onPause, visible is false, so the next
     * onResume fetches again.
     */
    override fun onResume() {
        super.onResume()
        if (this.isFirstResume || !this.isFragmentVisible) {
            refreshUserInfo()
        }
        this.isFragmentVisible = true
        this.isFirstResume = false
    }


    override fun onPause() {
        super.onPause()
        this.isFragmentVisible = false
    }

    /**
     * Chooses between drawing the logged-out view locally and requesting the user info from the
     * server, based on the stored token.
     */
    private fun refreshUserInfo() {
        if (SpUtil.get("token", "") == null || SpUtil.get("token", "") == "null" || SpUtil.get("token", "") == ""
        ) {
            ico_logo.setImageResource(R.mipmap.ico_wdlmyt)
            text_name.text = "点击登录"
            text_name.setTextColor(Color.parseColor("#333333"))
            text_id.visibility = View.GONE
            linear_yc.visibility = View.VISIBLE
            relative_yc1.visibility = View.GONE
        } else {
            // The views are updated later through the handler, not inside this call.
            getMyPoints()
        }
    }


    /**
     * PhoneLogonEventBus1 and PhoneLogonEventBus3 both simply re-run refreshUserInfo. PostThread
     * delivers them on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: PhoneLogonEventBus1) {
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: ISDLEventBus) {
        // Only type "2" redraws the logged-out view. It does not clear the token or bean, and
        // other types are ignored.
        if (messageEvent.type == "2") {
            ico_logo.setImageResource(R.mipmap.ico_wdlmyt)
            text_name.text = "点击登录"
            text_name.setTextColor(Color.parseColor("#333333"))
            text_id.visibility = View.GONE
            linear_yc.visibility = View.VISIBLE
            relative_yc1.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: PhoneLogonEventBus3) {
        refreshUserInfo()
    }


    /**
     * The click checks below compare the token only with an empty string, unlike the three-way
     * check in refreshUserInfo.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the membership screen with no login check. relative_vip and linear_hycz behave
            // the same way.
            R.id.imag_type -> {
                //会员充值
                startActivity(Intent(requireActivity(), MemberActivity::class.java))
            }
            R.id.relative_vip -> {
                //会员充值
                startActivity(Intent(requireActivity(), MemberActivity::class.java))
            }
            // With a token, this reads bean, which is only set after a successful getMyPoints
            // response. Before that, the tap does nothing.
            R.id.linear_zl -> {
                if (SpUtil.get("token", "") == "") {
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                } else if (::bean.isInitialized) {
                    requireActivity().startActivity(
                        Intent(
                            activity, PersonalInformation::class.java
                        ).putExtra("area", bean.area).putExtra("sex", bean.sex).putExtra("id", bean.bid)
                            .putExtra("cover", bean.cover).putExtra("nickname", bean.nickname)
                    )
                }
            }
            R.id.linear_hycz -> {
                startActivity(Intent(requireActivity(), MemberActivity::class.java))
            }
            R.id.linear_lxkf -> {
                // Each gated row shows a toast, opens PasswordLogin, and returns early without
                // doing its own action.
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                // Hands off to WeChatPayInstance.istz with the host activity.
                WeChatPayInstance.getInstance().istz(activity)
            }
            R.id.linear_jbfk -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                //举报反馈
                requireActivity().startActivity(Intent(requireActivity(), ReportSuggestions::class.java))
            }
            R.id.linear_shezhi -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                requireActivity().startActivity(Intent(requireActivity(), SetFocus::class.java))
            }
            // Both agreement pages open in WebViewActivity with a title and a URL from NetConst,
            // and both require login here.
            R.id.linear_ysxy -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                requireActivity().startActivity(
                    Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                        "title", "隐私协议"
                    ).putExtra("url", NetConst.YSXY)
                )
            }
            R.id.linear_yhxy -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                requireActivity().startActivity(
                    Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                        "title", "用户协议"
                    ).putExtra("url", NetConst.YHXY)
                )
            }
            R.id.linear_grzl -> {
                if (SpUtil.get("token", "") == "") {
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity, PasswordLogin::class.java))
                    return
                }
                // The profile opens once getMyPoints has loaded it.
                if (!::bean.isInitialized) return
                requireActivity().startActivity(
                    Intent(
                        activity, PersonalInformation::class.java
                    ).putExtra("area", bean.area).putExtra("sex", bean.sex).putExtra("id", bean.bid)
                        .putExtra("cover", bean.cover).putExtra("nickname", bean.nickname)
                )

            }
        }
    }

    /**
     * 获取个人信息
     */
    private fun getMyPoints() {
        // The token is sent in the query string of the URL that is passed to postDataAsynToNet.
        val url = "${NetConst.GETUSERINFO}?token=${SpUtil.get("token", "")}"
        // the token is kept out of the log
        println("====>>获取个人信息url:${NetConst.GETUSERINFO}")
        Okhttp3Utils.getInstance().postDataAsynToNet(url, object : Okhttp3Utils.MyNetCall {
            // Runs in the Okhttp3Utils callback. The body is read once with string(), and the code
            // relies on a non-null body.
            override fun success(call: Call?, response: Response) {
                val json =
                        response.body!!.string()
                println("===>>获取个人信息返回参数：$json")
                try {
                    val jsonObject = JSONObject(json)
                    // Branches on the server code: "0" parses data.userinfo into bean and sends 1,
                    // "100" clears the stored token and sends 88, and any other value keeps msg
                    // and sends 2. For example, {"code":"100"} empties the token, so the next
                    // refreshUserInfo shows the login prompt.
                    if (jsonObject.getString("code") == "0") {
                        // data arrives as a string field, so it is parsed a second time as its own
                        // JSON object.
                        val data = JSONObject(jsonObject.getString("data"))
                        // bean is assigned before the message is sent, so handler case 1 reads the
                        // new user.
                        bean = JsonUtil.parseJsonToBean(data.getString("userinfo"), MyUserInfo::class.java)!!
                        val msg = Message()
                        msg.what = 1
                        handler.sendMessage(msg)
                    } else if (jsonObject.getString("code") == "100") {
                        SpUtil.put("token", "")
                        val msg = Message()
                        msg.what = 88
                        handler.sendMessage(msg)
                    } else {
                        message = jsonObject.getString("msg")
                        val msg = Message()
                        msg.what = 2
                        handler.sendMessage(msg)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A network failure sends no message, so the views keep their current state.
            override fun failed(call: Call?, e: IOException?) {

            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters from EventBus and drops queued handler messages, so no pending update runs after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }
}
