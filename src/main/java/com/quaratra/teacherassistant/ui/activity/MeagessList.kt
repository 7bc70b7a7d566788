/*
 * Shows a vertical list of messages. initView fills a list with ten generated strings and hands it
 * to MeagessListAdapter on a RecyclerView. It also wires a SmartRefreshLayout whose refresh and
 * load-more handlers only close their indicators. Tapping the back icon reaches onClick, which
 * finishes the activity.
 */
package com.quaratra.teacherassistant.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.MeagessListAdapter
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.ClassicsFooter
import com.quaratra.teacherassistant.util.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

//消息中心
class MeagessList : BaseActivity() {
    private lateinit var imag_fh:ImageView  //返回
    private lateinit var text_title:TextView  //标题
    private lateinit var clssheader:ClassicsHeader  //刷新头布局
    private lateinit var classicsfooter:ClassicsFooter  //加载更多
    private lateinit var fbrefresh:SmartRefreshLayout
    private lateinit var list_view:RecyclerView  //列表
// 列表消息展示
    private lateinit var list:MutableList<String>
    private lateinit var adapter: MeagessListAdapter
//分页   从第一页开始，然后加载更多一页两页...
    private var pageNum=1
    override fun getContentViewId(): Int = R.layout.meagesslist

    override fun initView(savedInstanceState: Bundle?) {
//列表消息模拟数据
        list= ArrayList()
        // Makes ten items, numbered 1 through 10 by the string template.
        for (i in 1..10){
            var list_data="第${i}条消息:猴王大战嫦娥防守打防守打发过的不固定发放规定发顺丰防守打"
            list.add(list_data)
        }
        imag_fh=this.findViewById(R.id.imag_fh)
        text_title=this.findViewById(R.id.text_title)
        text_title.text="官方消息中心"
        clssheader=ClassicsHeader(this)
        classicsfooter= ClassicsFooter(this)
        fbrefresh=this.findViewById(R.id.fbrefresh)
        fbrefresh.setEnableRefresh(true)
        fbrefresh.setEnableLoadMore(true)
        // Ends the refresh at once, so the indicator closes and the list stays unchanged.
        fbrefresh.setOnRefreshListener { (fbrefresh.finishRefresh()) } //下拉刷新
        fbrefresh.setOnLoadMoreListener { //加载更多
            // Each load-more gesture raises pageNum by one (1, 2, 3…), and refresh never resets
            // it; no items are added to list here.
            pageNum++
            fbrefresh.finishLoadMore() }
        list_view=this.findViewById(R.id.list_view)
        list_view.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
//适配器
        adapter= MeagessListAdapter(list,this)
        list_view.adapter=adapter
        // The activity itself is the listener, so clicks go to onClick below.
        imag_fh.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // If v is null the id is null, which matches the empty else branch.
        when(v?.id){
            R.id.imag_fh->this.finish()
            else->{}
        }
    }
}
