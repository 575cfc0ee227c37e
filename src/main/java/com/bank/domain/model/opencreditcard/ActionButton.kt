package com.bank.domain.model.opencreditcard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 按钮控件 ActionButton
 */
@Parcelize
data class ActionButton(
    /**
     * 显示顺序
     */
    val order: Int? = null,

    /**
     * 按钮标题
     */
    val title: String? = null,

    /**
     * 按钮点击后的下一步 url
     */
    val clickNextUrl: String? = null,

    /**
     * 按钮标题字体色
     */
    val buttonCaptionColor: String? = null,

    /**
     * 按钮 id
     */
    val buttonId: String? = null,

    /**
     * 按钮的下一步类型
     */
    val clickNextType: String? = null,

    /**
     * 按钮颜色
     */
    val buttonColor: String? = null,

    /**
     * 按钮点击后的行为类型
     */
    val action: Boolean? = null
) : Parcelable
