/*
 * Full-screen vertical pager of short videos built from a fixed list of five VideoModel entries. A
 * vertical LinearLayoutManager with a PagerSnapHelper makes each fling settle on one item. A
 * scroll listener passes the settled item, or the only fully visible one, to ShortVideoAdapter
 * through setCurrentPlayingPosition. Position 0 is passed at start and releaseAllPlayers is called
 * in onDestroy, so player state stays in the adapter while this activity only picks the current
 * position.
 */
package com.quaratra.teacherassistant.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.ShortVideoAdapter
import com.quaratra.teacherassistant.ui.activity.base.BasebsActivity

class ShortVideoActivity : BasebsActivity(), View.OnClickListener {
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ShortVideoAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var pagerSnapHelper: PagerSnapHelper
    private lateinit var imag_fh: ImageView

    override fun getContentViewId(): Int {
        return R.layout.activity_short_video
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 模拟数据
        val videos = listOf(
            ShortVideoAdapter.VideoModel(
                videoUrl = "http://videocdn.example/uploads/20251225/a7600310b345b61b5859a6b1eb417dcc.mp4",
                subtitle = "这是爷爷托梦给我的0"
            ),
            ShortVideoAdapter.VideoModel(
                videoUrl = "https://videobucket.example/20260103/c230f19a-2901-44f4-8109-847eba4e55bd.mp4",
                subtitle = "这是爷爷托梦给我的1"
            ),
            ShortVideoAdapter.VideoModel(
                videoUrl = "https://videobucket.example/20260102/4ede2e30-8afa-4031-9f40-0d31022b4d1c.mp4",
                subtitle = "这是爷爷托梦给我的2"
            ),
            ShortVideoAdapter.VideoModel(
                videoUrl = "https://videobucket.example/20260101/97f6448a-0575-469c-bc60-21aa26cfabbc.mp4",
                subtitle = "这是爷爷托梦给我的3"
            ),
            ShortVideoAdapter.VideoModel(
                videoUrl = "https://videobucket.example/20251231/b6f0aab8-e1b6-4245-879c-18f38ac78547.mp4",
                subtitle = "这是爷爷托梦给我的4"
            ),

        )

        recyclerView = findViewById(R.id.recycler_view)

        // 1. 设置布局管理器
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // Only one off-screen item view is kept cached before it returns to the recycled pool,
        // which limits how many item views exist at once.
        recyclerView.setItemViewCacheSize(1)

        // With smooth scrollbar off, the scrollbar is sized and placed by item position rather
        // than by pixel offsets.
        layoutManager.isSmoothScrollbarEnabled = false

        // 2. 设置适配器
        adapter = ShortVideoAdapter(this, videos)
        recyclerView.adapter = adapter

        // 3. 解决分页滑动问题（关键代码）
        pagerSnapHelper = PagerSnapHelper()
        // After each fling or drag, the list settles with a single item centred.
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        // 4. 监听滚动，实现自动播放第一个可见的项
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时，播放当前中间的视频（这里用PagerSnapHelper找到的中心View）
                    val snapView = pagerSnapHelper.findSnapView(layoutManager)
                    snapView?.let {
                        val pos = layoutManager.getPosition(it)
                        adapter.setCurrentPlayingPosition(pos)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 实时检测可见项
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                // Both calls return -1 when no item is fully visible, such as midway between two
                // pages, so that case is excluded. When item 2 fills the screen both return 2 and
                // it is passed on, possibly on many onScrolled calls in a row.
                if (firstVisible == lastVisible && firstVisible != -1) {
                    // 当前只有一个可见项，准备播放它
                    adapter.setCurrentPlayingPosition(firstVisible)
                }
            }
        })

        // 5. 初始化播放第一个视频
        adapter.setCurrentPlayingPosition(0)

        imag_fh = findViewById(R.id.imag_fh)
        imag_fh.setOnClickListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // 6. 页面销毁时释放所有播放器
        adapter.releaseAllPlayers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> {

                finish()

            }

        }

    }
}
