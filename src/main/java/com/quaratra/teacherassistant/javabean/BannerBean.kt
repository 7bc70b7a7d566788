package com.quaratra.teacherassistant.javabean

/**
 * Banner bean
 */
data class BannerBean(
    val imageType: Int,
    val imageUrl: String? = null,
    val imageResId: Int? = null,
    val type: Int,
    val targetUrl: String? = null,
    val title: String? = null
)
