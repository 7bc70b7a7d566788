/*
 * A RecyclerView adapter for a looping banner: it reports the list size times 1000 as its item
 * count and maps each adapter position back to a real entry with a modulo. Each entry's image is
 * loaded with Glide from a URL or a resource id, chosen by imageType, and a tap hands that real
 * entry to the click callback. getRealCount exposes the unmultiplied entry count.
 */
package com.quaratra.teacherassistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaratra.audiobook.databinding.ItemBannerBinding
import com.quaratra.teacherassistant.javabean.BannerBean

/**
 * 轮播图适配器
 * 核心：数据数量×1000 伪无限循环 + 支持URL/本地资源两种加载方式 + 点击回调
 */
class BannerAdapter(
    private val list: List<BannerBean>,
    private val onBannerClick: (BannerBean) -> Unit // 轮播图点击回调
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    // 1. 创建ViewHolder（绑定布局）
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    // 2. 绑定数据（核心：区分URL/本地资源加载）
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // 取模处理，保证实际数据位置有效
        val actualPosition = position % list.size
        // Position 2503 with 3 entries maps to 2503 % 3 = 1, so every one of the 3000 positions
        // lands on a real entry.
        val bannerBean = list[actualPosition]

        // 区分图片来源：URL/本地资源
        when (bannerBean.imageType) {
            // Only types 1 and 2 load anything; other values, or a null URL or resource id, skip
            // the Glide call.
            1 -> { // URL加载
                bannerBean.imageUrl?.let { url ->
                    Glide.with(holder.itemView.context)
                        .load(url)
                        .into(holder.binding.ivBanner)
                }
            }
            2 -> { // 本地资源加载
                bannerBean.imageResId?.let { resId ->
                    Glide.with(holder.itemView.context)
                        .load(resId)
                        .into(holder.binding.ivBanner)
                }
            }
        }

        // 设置点击事件（传递实际数据）
        holder.itemView.setOnClickListener {
            onBannerClick(bannerBean)
        }
    }

    // 3. 伪无限Item数量（实际数量×1000，无数据时为0）
    override fun getItemCount(): Int {
        // With 4 entries this reports 4000; an empty list reports 0, so onBindViewHolder never
        // runs its modulo with a zero divisor.
        return list.size * 1000
    }

    // ViewHolder定义（绑定单个轮播图项视图）
    inner class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 获取轮播图实际数据数量
     */
    fun getRealCount(): Int = list.size
}
