/*
 * Holds a nullable field id and value pair, made Parcelable by the parcelize plugin.
 */
package com.bank.domain.model.opencreditcard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Auto(
    /**
     * 联动字段
     */
    val fieldId: String?,

    /**
     * 联动字段值
     */
    val fieldValue: String?
) : Parcelable
