package com.bank

/** A value with its numeric code, as AppHelpers.putCodedValue stores it under a key. */
data class CodedValue(val code: Int, val text: String)
