/*
 * Runs a home screen that shows a two-item local banner carousel with dot indicators, a row of
 * shortcut tiles that open tool activities, a tab bar of categories, and a paged two-column grid
 * of items for the selected category. Loading is a chain: initView requests the categories, the
 * reply builds the tabs through the main-thread handler, and that then requests page 1 of the
 * first category's items. Each network callback stores its result in a field (titlelist, homebean,
 * message, has_new_message) and sends a `what` code that the handler turns into view changes.
 * pageNum and category_name decide which page a request asks for and whether the reply replaces
 * the grid or goes through the adapter's setData. Lifecycle methods start and stop the banner
 * timer, and EventBus is registered in initView and unregistered in onDestroy.
 */
package com.quaratra.teacherassistant.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.common.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.BannerAdapter
import com.quaratra.teacherassistant.adapter.HomeRcykAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.DzsxEventBus
import com.quaratra.teacherassistant.javabean.BannerBean
import com.quaratra.teacherassistant.javabean.HomeSpBean
import com.quaratra.teacherassistant.javabean.ReadingTitle
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.MemberActivity
import com.quaratra.teacherassistant.ui.activity.MessageDetails
import com.quaratra.teacherassistant.ui.activity.MessageList
import com.quaratra.teacherassistant.ui.activity.ParagraphByParagraph1
import com.quaratra.teacherassistant.ui.activity.PasswordLogin
import com.quaratra.teacherassistant.ui.activity.TextConversion
import com.quaratra.teacherassistant.ui.activity.UploadFile
import com.quaratra.teacherassistant.ui.activity.Utilities
import com.quaratra.teacherassistant.ui.fragment.base.BaseFragment
import com.quaratra.teacherassistant.util.ClassicsFooter
import com.quaratra.teacherassistant.util.ClassicsHeader
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.SpacesItemDecoration
import com.quaratra.teacherassistant.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Applies network results on its looper; the no-argument Handler binds to the looper of the
     * thread that constructs the fragment. Codes: 1 categories ready, 2 toast the `message` field,
     * 3 first page, 4 later page, 5 new-message flag, and 88 for reply codes 10006 or 100.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                88 -> {
                    DialogUtils.hideLoadingDialog()
                    MyApplication.init()
                }

                5 -> {
                    DialogUtils.hideLoadingDialog()
                    // Only the exact string "1" shows the badge; any other value, including the
                    // initial "0", hides it.
                    text_hd.visibility = if (has_new_message == "1") View.VISIBLE else View.GONE
                }

                4 -> {
                    // homebean holds only the page parsed by the latest reply, since
                    // rightHomeDatelist reassigns it each time. adapter is set only in case 3, so
                    // this case relies on a non-empty first page having arrived earlier.
                    adapter.setData(homebean)
                    DialogUtils.hideLoadingDialog()
                    fbrefresh?.finishLoadMore()
                }
                3 -> {
                    // For page 1, an empty list swaps the grid for the no-data layout; a non-empty
                    // one gets a fresh adapter, so items of the previous category are dropped.
                    if (homebean.isNotEmpty()){
                        linear_zwsj.visibility = View.GONE
                        fbrefresh.visibility = View.VISIBLE
                        adapter =  HomeRcykAdapter(homebean, context)
                        list_view.adapter = adapter
                    }else{
                        linear_zwsj.visibility = View.VISIBLE
                        fbrefresh.visibility = View.GONE
                    }
                    DialogUtils.hideLoadingDialog()
                    fbrefresh?.finishRefresh()

                }

                2 -> { //提示
                    DialogUtils.hideLoadingDialog()
                    fbrefresh?.finishLoadMore()
                    // The callback assigns the `message` field before sending code 2, so the toast
                    // shows that text.
                    ToastUtils.showToast(message)
                }
                1 -> { //分类标签
                    DialogUtils.hideLoadingDialog()
                    // Needs at least one category: the first becomes the active category_name
                    // before any tab is chosen.
                    category_name = titlelist[0].name
                    for (t in titlelist) {
                        // Tabs are added in titlelist order, so a tab's position equals its list
                        // index, which onTabSelected relies on.
                        var tab = tablayout.newTab().setText(t.name)
                        tablayout.addTab(tab);
                    }
                    tablayout.setSelectedTabIndicatorFixWidth(60f)
                    tablayout.setSelectedTabIndicatorFixWidth(60f)
                    // TabLayout selects the first tab while it is added, before this listener
                    // exists, so that first selection fires no callback.
                    tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            handlerTabLayoutBold(tab,true)
                            // Switching category restarts paging at 1, so the reply takes case 3
                            // and replaces the grid.
                            category_name = titlelist[tab!!.position].name
                            pageNum = 1
                            rightHomeDatelist()
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            handlerTabLayoutBold(tab,false)
                        }

                        // Tapping the current tab again does nothing and triggers no reload.
                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }
                    })

// 禁用 TabLayout 所有 Tab 的文本长按提示
                    for (i in 0 until tablayout.tabCount) {
                        val tab = tablayout.getTabAt(i)
                        if (tab != null) {
                            tab.view.isLongClickable = false // 关键！禁用长按事件
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                tab.view.tooltipText = null // 8.0+ 清除提示文本
                            }
                        }
                    }

                    DialogUtils.hideLoadingDialog()
                    // Since adding the tabs fired no onTabSelected, the first category's page 1 is
                    // requested here.
                    pageNum = 1
                    rightHomeDatelist()
                }
            }
        }
    }
    /**
     * A 1-based page index sent as pageno. Its value when a reply arrives picks case 3 (1) or case
     * 4 (above 1). Tab changes and type "1" events reset it, load-more adds one, and a failed item
     * request subtracts one.
     */
    var pageNum = 1
    private lateinit var homebean: List<HomeSpBean>
    lateinit var titlelist: List<ReadingTitle>
    private lateinit var imag_vip: ImageView
    private lateinit var viewPager2: ViewPager2
    private lateinit var indicator_container: LinearLayout
    /**
     * A separate main-looper handler only for banner scrolling, so removeCallbacks cancels just
     * the scroll runnable.
     */
    private  val handlerlb = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between banner advances, also used as the first delay.
     */
    private  val scrollInterval = 3000L
    private lateinit var autoScrollRunnable: Runnable
    private lateinit var tablayout: TabLayout
    private lateinit var linear_zwsj: LinearLayout //无数据显示
    private lateinit var adapter : HomeRcykAdapter
    /**
     * Builds a new fragment and attaches the bundle only when one is given; being a member
     * function, it needs an existing instance to be called.
     */
    fun newInstance(bundle: Bundle?): HomeFragment {
        val fragment = HomeFragment()
        if (bundle != null) {
            fragment.setArguments(bundle)
        }
        return fragment
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home
    }
    private lateinit var  fbrefresh : SmartRefreshLayout
    private lateinit var clssheader: ClassicsHeader
    private lateinit var classicsfooter: ClassicsFooter
    private lateinit var text_hd: TextView
    private lateinit var list_view:RecyclerView
    private lateinit var imag_gif:ImageView
    private lateinit var imag_zb:ImageView
    private lateinit var imag_dlcp:ImageView
    private lateinit var relat_meagess:RelativeLayout
    private lateinit var linear_txt:LinearLayout
    private lateinit var linear_word:LinearLayout
    private lateinit var linear_wjc:LinearLayout
    private lateinit var linear_bwgb:LinearLayout
    private lateinit var linear_wdys:LinearLayout
    private lateinit var linear_wzfd:LinearLayout
    private lateinit var bannerAdapter: BannerAdapter // 自定义适配器
    /**
     * Index of the banner shown, kept in 0 until bannerList.size by the page callback and the
     * scroll runnable.
     */
    private var realBannerPosition = 0

    private lateinit var bannerList: List<BannerBean>
    /**
     * Order matters: bannerList must exist before the ViewPager2 and the dots are built, and
     * startAutoScroll needs the runnable created in initViewPager2. The closing category request
     * starts the tab-then-grid loading chain.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this);
        clssheader = ClassicsHeader(activity)
        classicsfooter =  ClassicsFooter(activity)
        linear_zwsj = rootView!!.findViewById(R.id.linear_zwsj)
        imag_vip = rootView!!.findViewById(R.id.imag_vip)
        viewPager2 = rootView!!.findViewById(R.id.viewPager2)
        text_hd = rootView!!.findViewById(R.id.text_hd)
        indicator_container = rootView!!.findViewById(R.id.indicator_container)
        tablayout = rootView!!.findViewById(R.id.tablayout)
        fbrefresh = rootView!!.findViewById(R.id.fbrefresh)
        // Pull-down is off, so the refresh listener below is not reached by a gesture; load-more
        // is the only paging gesture.
        fbrefresh.setEnableRefresh(false) //禁用下拉刷新。
        fbrefresh.setEnableLoadMore(true) //启用加载更多。

// 设置下拉刷新监听器
        fbrefresh.setOnRefreshListener{pageNum=1
            rightHomeDatelist() }
// 设置上拉加载监听器
        fbrefresh.setOnLoadMoreListener {
            // The page number goes up before the request, so its reply takes case 4.
            pageNum =pageNum+1;
            rightHomeDatelist()
        } // 加载数据

        list_view = rootView!!.findViewById(R.id.list_view)
        // Two columns, with SpacesItemDecoration(30) between cells.
        val GridLayoutManager =  GridLayoutManager(context, 2)
        list_view.addItemDecoration(SpacesItemDecoration(30));
        list_view.layoutManager = GridLayoutManager
        imag_gif = rootView!!.findViewById(R.id.imag_gif)
        imag_dlcp = rootView!!.findViewById(R.id.imag_dlcp)
        relat_meagess = rootView!!.findViewById(R.id.relat_meagess)
        //设置gif资源
        Glide.with(this).asGif().load(R.raw.home_gif).into(imag_gif)
        imag_zb = rootView!!.findViewById(R.id.imag_zb)
        linear_txt = rootView!!.findViewById(R.id.linear_txt)
        linear_word = rootView!!.findViewById(R.id.linear_word)
        linear_wjc = rootView!!.findViewById(R.id.linear_wjc)
        linear_bwgb = rootView!!.findViewById(R.id.linear_bwgb)
        linear_wdys = rootView!!.findViewById(R.id.linear_wdys)
        linear_wzfd = rootView!!.findViewById(R.id.linear_wzfd)
        imag_dlcp.setOnClickListener(this)
        imag_zb.setOnClickListener(this)
        relat_meagess.setOnClickListener(this)
        imag_gif.setOnClickListener(this)
        imag_vip.setOnClickListener(this)
        linear_wdys.setOnClickListener(this)
        linear_wzfd.setOnClickListener(this)
        linear_txt.setOnClickListener(this)
        linear_word.setOnClickListener(this)
        linear_wjc.setOnClickListener(this)
        linear_bwgb.setOnClickListener(this)
        // 初始化Banner数据
        initBannerData()

        // 初始化ViewPager2
        initViewPager2()

        // 初始化指示器
        initIndicator()

        // 启动自动滚动
        startAutoScroll()

        rightDatelist()

    }
    private lateinit var  message:String
    private fun initBannerData() {
        // Two local banners. handleBannerJump reads only `type`: 2 opens membership and 3 opens
        // message details with id "9".
        bannerList = listOf<BannerBean>(

            BannerBean(imageType = 2, imageResId = R.mipmap.banner_local1,
                type = 2, targetUrl = "1001", title = "本地轮播图-会员"),
            BannerBean(imageType = 2, imageResId = R.mipmap.banner_local2,
                type = 3, targetUrl = "activity://special", title = "本地轮播图-教程"),
        )
    }
    private fun initViewPager2() {
        // 初始化适配器
        bannerAdapter = BannerAdapter(bannerList) { banner ->
            handleBannerJump(banner)
        }
        viewPager2.adapter = bannerAdapter
        // Keeps up to three pages on each side of the current one attached.
        viewPager2.offscreenPageLimit = 3 // 保持3页缓存以便平滑滚动

        // 设置页面切换监听
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The modulo keeps the index inside bannerList; with 2 banners, position 5 gives 5
                // % 2 = 1, so the second dot lights up.
                realBannerPosition = position % bannerList.size
                updateIndicator(realBannerPosition)
            }
        })

        // 初始化位置为0（显示第一项）
        viewPager2.setCurrentItem(0, false)

        // 初始化自动滚动任务
        autoScrollRunnable = Runnable {
            if (bannerAdapter.getRealCount() > 1) {
                realBannerPosition = (realBannerPosition + 1) % bannerList.size
                viewPager2.setCurrentItem(realBannerPosition, true)
                // 继续下一轮滚动
                handlerlb.postDelayed(autoScrollRunnable, scrollInterval)
            }
        }
    }
    private fun initIndicator() {
        // Clearing first means a repeated call rebuilds the dots rather than adding a second set.
        indicator_container.removeAllViews()

        // 只根据实际数量创建指示器
        val imageCount = bannerList.size

        // One dot per banner; dot 0 starts selected to match setCurrentItem(0) above.
        for (i in 0 until imageCount) {
            val dotIndicator = ImageView(requireActivity()).apply {
                // Each dot is 8 dp square, with an 8 dp gap after it.
                val params = ViewGroup.MarginLayoutParams(
                    dpToPx(8),
                    dpToPx(8)
                ).apply {
                    marginEnd = dpToPx(8)
                }
                layoutParams = params
                setImageResource(
                    if (i == 0) R.drawable.indicator_selected
                    else R.drawable.indicator_unselected
                )
            }
            indicator_container.addView(dotIndicator)
        }
    }

    /**
     * selectedPosition must be a real banner index; the dot at that index gets the selected
     * drawable and all others the unselected one.
     */
    private fun updateIndicator(selectedPosition: Int) {
        val indicatorCount = indicator_container.childCount
        for (i in 0 until indicatorCount) {
            (indicator_container.getChildAt(i) as ImageView).setImageResource(
                if (i == selectedPosition) R.drawable.indicator_selected
                else R.drawable.indicator_unselected
            )
        }
    }

    private fun handleBannerJump(banner: BannerBean) {
        when (banner.type) {
            2 -> { // 会员
                // Both banner types need a stored token. With an empty token the user gets a login
                // prompt and PasswordLogin instead of the target.
                if (SpUtil.get("token","") == ""){
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity,PasswordLogin::class.java))
                    return
                }
                startActivity(Intent(requireActivity(),MemberActivity::class.java))

            }
            3 -> {
                if (SpUtil.get("token","") == ""){
                    ToastUtils.showToast("请先登录")
                    requireActivity().startActivity(Intent(activity,PasswordLogin::class.java))
                    return
                }
                startActivity(Intent(context,MessageDetails::class.java).putExtra("id","9"))
            }
            else -> {
                ToastUtils.showToast("未知跳转类型")
            }
        }
    }

    private fun startAutoScroll() {
        // Removing first means calls from both initView and onResume never queue two runnables,
        // which would make the banner advance twice per interval.
        handlerlb.removeCallbacks(autoScrollRunnable)
        handlerlb.postDelayed(autoScrollRunnable, scrollInterval)
    }

    private fun stopAutoScroll() {
        handlerlb.removeCallbacks(autoScrollRunnable)
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates after scaling; at density 2.75, 8 dp gives 22 px.
        return (dp * requireActivity().resources.displayMetrics.density).toInt()
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: DzsxEventBus) {
       // PostThread runs this on the posting thread. Only type "1" reloads the current category
       // from its first page.
       if (messageEvent.type =="1"){
           pageNum = 1
           rightHomeDatelist()
       }
    }



     /**
      * Each tile opens an activity. The four Utilities tiles differ only in their title and
      * template_type extras, and TextConversion gets type "1" or "2".
      */
     override fun onClick(v: View?) {
        when (v?.id) {
            R.id.linear_wdys->{//文段压缩
                startActivity(Intent(requireActivity(), Utilities::class.java).putExtra("title","文段压缩").putExtra("template_type","twwdys"))
            }
            R.id.linear_wzfd->{//文章分段
                startActivity(Intent(requireActivity(), Utilities::class.java).putExtra("title","文章分段").putExtra("template_type","twwzfd"))
            }
            R.id.linear_wjc->{//违禁词检测
                startActivity(Intent(requireActivity(), Utilities::class.java).putExtra("title","违禁词检测").putExtra("template_type","weijci"))
            }
            R.id.linear_bwgb->{//爆文改编
                startActivity(Intent(requireActivity(), Utilities::class.java).putExtra("title","爆文改编").putExtra("template_type","bwgb"))
            }
            R.id.linear_txt->{
                startActivity(Intent(requireActivity(), TextConversion::class.java).putExtra("type","1"))
            }
            R.id.linear_word->{
                startActivity(Intent(requireActivity(), TextConversion::class.java).putExtra("type","2"))
            }
            R.id.imag_gif -> {
                startActivity(Intent(requireActivity(), MemberActivity::class.java))
                // The GIF stays hidden only while this view exists; a new view from initView shows
                // it again.
                imag_gif.visibility = View.GONE
            }
            R.id.imag_vip -> {//会员
                startActivity(Intent(requireActivity(), MemberActivity::class.java))
            }
            R.id.imag_zb -> {
                startActivity(Intent(requireActivity(), UploadFile::class.java))
            }
            R.id.imag_dlcp -> {
                startActivity(Intent(requireActivity(), ParagraphByParagraph1::class.java).putExtra("type","0"))

            }
            R.id.relat_meagess -> {//消息列表
                startActivity(Intent(requireActivity(), MessageList::class.java))
            }
        }

    }
   /**
    * Flag string from the new-message reply; the handler shows the badge only for "1".
    */
   private var has_new_message = "0"
    /**
     * Posts the token to the new-message endpoint. Code "0" stores data.has_new_message and sends
     * 5, code "10006" sends 88, and any other code stores msg and sends 2. A reply that fails JSON
     * parsing sends no message.
     */
    private fun rightDatelistxx() {
        DialogUtils.showLoadingDialog(requireActivity())

        val url = NetConst.GETNEWXX
        println("===>>获取是否有新消息url：${url}")
        val params = JSONObject()
        try {
            params.put("token", SpUtil.get("token", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonStr = params.toString()
        Okhttp3Utils.getInstance()
            .doPostJson(url, jsonStr, object : Okhttp3Utils.MyNetCall {
                override fun success(call: Call, response: Response) {

                    val body: ResponseBody? = response.body
                    val backString = body!!.string()
                    var backString1: String = backString
                    try {
                        println("===>>获取是否有新消息返回：${backString1}")
                        val jsonObject = JSONObject(backString1)
                        if (jsonObject.getString("code") == "0") {
                          // `data` is read with getString and parsed again, which works both for a
                          // nested object (getString returns its JSON text) and for a JSON-encoded
                          // string.
                          val dataObject  = JSONObject(jsonObject.getString("data"))
                              has_new_message = dataObject.getString("has_new_message")
                            val message = Message()
                            message.what = 5
                            handler.sendMessage(message)
                        }else if(jsonObject.getString("code") == "10006"){
                            val message = Message()
                            message.what = 88
                            handler.sendMessage(message)
                        } else{
                            // This assigns the `message` field before the local val of the same
                            // name hides it; the handler's case 2 reads the field.
                            message = jsonObject.getString("msg")
                            val message = Message()
                            message.what = 2
                            handler.sendMessage(message)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun failed(call: Call, e: IOException) {
                    message = NetConst.NETFAIL
                    // A network failure goes through the same toast path as a server error, using
                    // NetConst.NETFAIL as the text.
                    handler.sendEmptyMessage(2)
                }
            })

    }


    /**
     * Fetches the categories with the stored token. On code "0" it parses data.videotemplatecate
     * into ReadingTitle items and sends 1, which builds the tabs and loads page 1. Code "10006"
     * sends 88, and other codes toast msg.
     */
    private fun rightDatelist() {
        DialogUtils.showLoadingDialog(requireActivity())

        val url = NetConst.GETGCTYPE
        println("===>>获取分类列表url：${url}")
        val params = JSONObject()
        try {
            params.put("token", SpUtil.get("token", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonStr = params.toString()
        Okhttp3Utils.getInstance()
            .doPostJson(url, jsonStr, object : Okhttp3Utils.MyNetCall {
                override fun success(call: Call, response: Response) {

                    val body: ResponseBody? = response.body
                    val backString = body!!.string()
                    var backString1: String = backString
                    try {
                        println("===>>获取分类列表数据返回：${backString1}")
                        val jsonObject = JSONObject(backString1)
                        if (jsonObject.getString("code") == "0") {
                            val dataObject  = JSONObject(jsonObject.getString("data"))
                            titlelist = JsonUtil.parseJsonToListint(
                                dataObject.getString("videotemplatecate"),
                                object : TypeToken<List<ReadingTitle>>() {}.type
                            ) as MutableList<ReadingTitle>
                            val message = Message()
                            message.what = 1
                            handler.sendMessage(message)
                        }else if(jsonObject.getString("code") == "10006"){
                            val message = Message()
                            message.what = 88
                            handler.sendMessage(message)
                        } else{
                            message = jsonObject.getString("msg")
                            val message = Message()
                            message.what = 2
                            handler.sendMessage(message)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun failed(call: Call, e: IOException) {
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            })

    }

/**
 * Empty until the categories arrive. It is sent as the filter with every item request and changed
 * by tab selection.
 */
var category_name = ""   //跳转分类Title
    /**
     * Requests page pageNum of category_name with a page size of 10, and shows no loading dialog
     * itself. Code "0" stores the list and sends 3 or 4, code "100" clears the token and sends 88,
     * and other codes toast msg.
     */
    fun rightHomeDatelist() {

        val url = NetConst.HOMEDATAMB
        val params = JSONObject()
        try {
            params.put("token", SpUtil.get("token", ""))
            params.put("pagesize","10")
            params.put("pageno",pageNum)
            params.put("category_name", category_name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonStr = params.toString()
        Okhttp3Utils.getInstance()
            .doPostJson(url, jsonStr, object : Okhttp3Utils.MyNetCall {
                override fun success(call: Call, response: Response) {

                    val body: ResponseBody? = response.body
                    val backString = body!!.string()
                    try {
                        val jsonObject = JSONObject(backString)
                        if (jsonObject.getString("code") == "0") {
                          val dataObject = JSONObject(jsonObject.getString("data"))
                          homebean =  JsonUtil.parseJsonToListint(dataObject.getString("list"),object : TypeToken<List<HomeSpBean>>() {}.type) as MutableList<HomeSpBean>
                            val message = Message()
                            // Chosen from pageNum when the reply arrives: after two load-mores
                            // pageNum is 3, so it is case 4.
                            message.what = if (pageNum == 1) 3 else 4
                            handler.sendMessage(message)
                        } else if(jsonObject.getString("code") == "100") {
                            // With the token cleared, later onResume calls skip the new-message
                            // check and banner taps ask for login.
                            SpUtil.put("token", "")
                            val message = Message()
                            message.what = 88
                            handler.sendMessage(message)
                        }else{
                            message = jsonObject.getString("msg")
                            val message = Message()
                            message.what = 2
                            handler.sendMessage(message)

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun failed(call: Call, e: IOException) {
                    // A page that didn't come is asked for again by the next load-more.
                    if (pageNum > 1) pageNum -= 1
                    message = NetConst.NETFAIL
                    handler.sendEmptyMessage(2)
                }
            })
    }
    // 扩展函数：给 TabLayout 添加自定义宽度的指示器
    fun TabLayout.setSelectedTabIndicatorFixWidth(fixWidthDp: Float) {
        // 保存原始指示器，保留原始样式的高度/颜色等属性
        val originalDrawable = tabSelectedIndicator

        // 设置自定义指示器：以原始指示器绘制，宽度固定并居中
        setSelectedTabIndicator(object : Drawable() {
            override fun draw(canvas: Canvas) {
                // Uses the system display density, not the tab's context: 60 dp at density 3 gives
                // 180 px, drawn from centerX - 90 to centerX + 90 across the full given height.
                val fixWidthPx = (fixWidthDp * Resources.getSystem().displayMetrics.density).toInt() // 转换为像素
                val centerX = bounds.centerX()
                originalDrawable.setBounds(centerX - fixWidthPx / 2, bounds.top, centerX + fixWidthPx / 2, bounds.bottom)
                originalDrawable.draw(canvas)
            }

            // Alpha, colour filter and tint are forwarded, so TabLayout's indicator colouring
            // reaches the wrapped drawable.
            override fun setAlpha(alpha: Int) {
                originalDrawable.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                originalDrawable.colorFilter = colorFilter
            }

            override fun setTintList(tint: ColorStateList?) {
                originalDrawable.setTintList(tint)
            }

            // Reports the original's height, so TabLayout sizes the indicator strip as before.
            override fun getIntrinsicHeight(): Int {
                return originalDrawable.intrinsicHeight
            }

            override fun getOpacity(): Int {
                return PixelFormat.TRANSLUCENT
            }
        })
    }
    /**
     * Sets bold or normal on each direct TextView child of the tab's view; a null tab or view
     * changes nothing.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab?.view?.let { tabView ->
            for (i in 0 until tabView.childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    if (isBold) {
                        child.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        child.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * Restarts the banner timer stopped in onPause. Only with a stored token does it fetch the
     * new-message flag, which shows a loading dialog on each resume.
     */
    override fun onResume() {
        super.onResume()
        //开始滚动
        startAutoScroll()
        if (SpUtil.get("token","") == "")return
         rightDatelistxx()
    }

    override fun onPause() {
        super.onPause()
        //停止滚动
        stopAutoScroll()
    }
    /**
     * Stops the timer again and unregisters the EventBus subscriber registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        //停止滚动
        stopAutoScroll()
        EventBus.getDefault().unregister(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
