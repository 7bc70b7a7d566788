/*
 * Lists the user's works in two tabs, loading pages of ten from GETCZLIST: single works in a
 * two-column grid and books in a vertical list. refreshData sets the tab, resets paging and loads
 * page 1; without a token it shows the empty state with a login button instead. onResume calls it,
 * so the list reloads whenever the tab comes back. Every request goes through request, whose reply
 * reaches handler as message 3 for a first page, 4 for a later page or 5 for a delete. In manage
 * mode the adapters show tick boxes, ids collects the ticked ids from DelectEventIDBus events, and
 * the delete dialog posts them to DELECTZP.
 */
package com.quaratra.teacherassistant.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.WorkAdapter
import com.quaratra.teacherassistant.adapter.WorkzbAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DelectEventIDBus
import com.quaratra.teacherassistant.javabean.WorkBean
import com.quaratra.teacherassistant.net.EnvelopeCall
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph1
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.fragment.base.BaseFragment
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.SpacesItemDecoration
import com.quaratra.teacherassistant.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.json.JSONObject

/**
 * The works tab: the user's single works (type "0") and books (type "1") from GETCZLIST, paged,
 * and a manage mode in which the ticked ones are deleted.
 */
class WorkFragment : BaseFragment(), View.OnClickListener {
    private lateinit var text_wz: TextView
    private lateinit var text_zb: TextView
    private lateinit var text_total: TextView
    private lateinit var linear_gl: LinearLayout
    private lateinit var imag_gl: ImageView
    private lateinit var text_gl: TextView
    private lateinit var fbrefresh: SmartRefreshLayout
    private lateinit var list_view: RecyclerView
    private lateinit var list_view1: RecyclerView
    private lateinit var linear_zwsj: LinearLayout
    private lateinit var text_dl: TextView
    private lateinit var text_submint: TextView
    private lateinit var relative_yc: RelativeLayout
    private lateinit var linear_all: LinearLayout
    private lateinit var text_delect: TextView
    private var adapter: WorkAdapter? = null
    private var zbadapter: WorkzbAdapter? = null
    /**
     * The list from the last first page; select-all ticks its entries.
     */
    private var items: MutableList<WorkBean.LIST> = ArrayList()
    /**
     * Current tab, "0" or "1"; replies are checked against the tab they were asked for.
     */
    private var type = "0"
    /**
     * Page number starting at 1. Pull-to-refresh resets it, and load-more raises it before asking.
     */
    private var pageNum = 1
    /**
     * Whether manage mode is on; new adapters are built with this value.
     */
    private var isxs = false
    /**
     * Ids ticked for deletion, sent joined with commas.
     */
    private val ids = ArrayList<String>()

    /**
     * Builds a separate instance; the receiver is not used.
     */
    fun newInstance(bundle: Bundle?): WorkFragment {
        val fragment = WorkFragment()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_work
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        text_wz = rootView!!.findViewById(R.id.text_wz)
        text_zb = rootView!!.findViewById(R.id.text_zb)
        text_total = rootView!!.findViewById(R.id.text_total)
        linear_gl = rootView!!.findViewById(R.id.linear_gl)
        imag_gl = rootView!!.findViewById(R.id.imag_gl)
        text_gl = rootView!!.findViewById(R.id.text_gl)
        fbrefresh = rootView!!.findViewById(R.id.fbrefresh)
        list_view = rootView!!.findViewById(R.id.list_view)
        list_view1 = rootView!!.findViewById(R.id.list_view1)
        linear_zwsj = rootView!!.findViewById(R.id.linear_zwsj)
        text_dl = rootView!!.findViewById(R.id.text_dl)
        text_submint = rootView!!.findViewById(R.id.text_submint)
        relative_yc = rootView!!.findViewById(R.id.relative_yc)
        linear_all = rootView!!.findViewById(R.id.linear_all)
        text_delect = rootView!!.findViewById(R.id.text_delect)
        list_view.layoutManager = GridLayoutManager(context, 2)
        list_view.addItemDecoration(SpacesItemDecoration(20))
        list_view1.layoutManager = LinearLayoutManager(context)
        fbrefresh.setOnRefreshListener {
            // Pull-down reloads from page 1, which comes back as message 3 and replaces the list.
            pageNum = 1
            rightDatelist()
        }
        fbrefresh.setOnLoadMoreListener {
            // Load-more asks for the next page, which comes back as message 4.
            pageNum += 1
            rightDatelist()
        }
        for (view in listOf(text_wz, text_zb, linear_gl, text_dl, text_submint, linear_all, text_delect)) {
            view.setOnClickListener(this)
        }
        // Colours the tab stored in type, which refreshData may have set before the view existed.
        showTab()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current tab each time the fragment resumes, for example on return from
        // PasswordLogin or ParagraphByParagraph1.
        refreshData(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Selects the tab of type ("0" single works, "1" books; any other keeps the current one) and
     * loads its first page. Before the views exist the type is only kept for initView.
     */
    fun refreshData(type: String) {
        if (type == "0" || type == "1") {
            this.type = type
        }
        if (rootView == null) {
            return
        }
        showTab()
        pageNum = 1
        // Without a token no request is sent: the empty view and login button show, and the total
        // reads zero.
        if (SpUtil.get("token", "") == "") {
            linear_zwsj.visibility = View.VISIBLE
            text_dl.visibility = View.VISIBLE
            fbrefresh.visibility = View.GONE
            text_total.text = "共0个"
        } else {
            rightDatelist()
        }
    }

    private fun showTab() {
        text_wz.setTextColor(Color.parseColor(if (type == "0") "#753CBF" else "#333333"))
        text_zb.setTextColor(Color.parseColor(if (type == "1") "#753CBF" else "#333333"))
        list_view.visibility = if (type == "0") View.VISIBLE else View.GONE
        list_view1.visibility = if (type == "1") View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: DelectEventIDBus) {
        // Type "1" adds the id and any other type removes it, so a tick followed by an untick
        // cancels out.
        if (messageEvent.type == "1") {
            ids.add(messageEvent.id)
        } else {
            ids.remove(messageEvent.id)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_wz -> refreshData("0")
            R.id.text_zb -> refreshData("1")
            R.id.text_dl -> startActivity(Intent(activity, PasswordLogin::class.java))
            R.id.text_submint -> startActivity(Intent(activity, ParagraphByParagraph1::class.java).putExtra("type", "0"))
            R.id.linear_gl -> setManage(!isxs)
            R.id.linear_all -> {
                // Rebuilds ids from scratch, so select-all holds each item's id once. Both
                // adapters are then redrawn to show the ticks.
                ids.clear()
                for (item in items) {
                    item.isxz = true
                    ids.add(item.id)
                }
                adapter?.notifyDataSetChanged()
                zbadapter?.notifyDataSetChanged()
            }
            R.id.text_delect -> {
                // Delete needs at least one tick; otherwise only a toast shows.
                if (ids.isEmpty()) {
                    ToastUtils.showToast("请选择要删除的作品")
                } else {
                    ISWalletTC()
                }
            }
        }
    }

    /**
     * Enters or leaves manage mode; either way nothing stays ticked.
     */
    private fun setManage(isxs: Boolean) {
        this.isxs = isxs
        // ids is cleared both on entering and on leaving, so an old selection cannot be deleted
        // later.
        ids.clear()
        imag_gl.setImageResource(if (isxs) R.mipmap.ico_quxiao else R.mipmap.ico_guanli)
        text_gl.text = if (isxs) "取消" else "管理"
        relative_yc.visibility = if (isxs) View.VISIBLE else View.GONE
        adapter?.update(isxs)
        zbadapter?.update(isxs)
    }

    private fun ISWalletTC() {
        val dialog = AlertDialog.Builder(activity).create()
        dialog.show()
        // The dialog can be closed only through its two buttons.
        dialog.setCancelable(false)
        val view = View.inflate(activity, R.layout.delect_dialog, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // Shows how many works the delete covers; for example, 3 ticks give a count of 3.
        view.findViewById<TextView>(R.id.text_name).text = "确定删除选中的" + ids.size + "个作品吗？"
        view.findViewById<ImageView>(R.id.imag_no).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.imag_ok).setOnClickListener {
            dialog.dismiss()
            // The ids are joined with commas, for example "12,15", and the reply arrives as
            // message 5.
            request(NetConst.DELECTZP, JSONObject().put("token", SpUtil.get("token", "")).put("ids", ids.joinToString(",")), 5)
        }
    }

    private fun rightDatelist() {
        request(NetConst.GETCZLIST, JSONObject().put("token", SpUtil.get("token", "")).put("pagesize", "10")
            .put("pageno", pageNum).put("type", type).put("taskids", ""), if (pageNum == 1) 3 else 4)
    }

    /**
     * Code "0" sends what: 3 first page, 4 next page, 5 deleted. A list of the tab left since it
     * was asked for is dropped.
     */
    private fun request(url: String, json: JSONObject, what: Int) {
        Okhttp3Utils.getInstance().doPostJson(url, json.toString(), EnvelopeCall(handler) { obj ->
            if (json.optString("type", type) == type) {
                // Only list replies are parsed; a delete carries no bean.
                val bean = if (what == 5) null else JsonUtil.parseJsonToBean(obj.getString("data"), WorkBean::class.java)
                handler.obtainMessage(what, bean).sendToTarget()
            }
        })
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> ToastUtils.showToast(msg.obj as String)
                3 -> {
                    val bean = msg.obj as WorkBean
                    fbrefresh.finishRefresh()
                    text_total.text = "共" + bean.total + "个"
                    // An empty page shows the empty view and hides the refresh layout.
                    linear_zwsj.visibility = if (bean.list.isEmpty()) View.VISIBLE else View.GONE
                    text_dl.visibility = View.GONE
                    fbrefresh.visibility = if (bean.list.isEmpty()) View.GONE else View.VISIBLE
                    items = bean.list
                    // A new first page drops earlier ticks, because the items they named may be
                    // gone.
                    ids.clear()
                    if (type == "0") {
                        // A new adapter is built for the tab with the current manage state, so
                        // tick boxes show if manage mode is on.
                        adapter = WorkAdapter(bean.list, isxs, activity)
                        list_view.adapter = adapter
                    } else {
                        zbadapter = WorkzbAdapter(bean.list, isxs, activity)
                        list_view1.adapter = zbadapter
                    }
                }
                4 -> {
                    fbrefresh.finishLoadMore()
                    val list = (msg.obj as WorkBean).list
                    // Later pages go to the current tab's adapter through setData; items is not
                    // changed here.
                    if (type == "0") adapter?.setData(list) else zbadapter?.setData(list)
                }
                5 -> {
                    ToastUtils.showToast("删除成功")
                    // After a delete, manage mode ends and the current tab reloads from page 1.
                    setManage(false)
                    refreshData(type)
                }
                88 -> MyApplication.init()
            }
        }
    }
}
