/*
 * Sealed Parcelable base shared by every error case, allowing exhaustive when checks over them.
 */
package com.bank.domain.model

import android.os.Parcelable

sealed class ErrorDomain : Parcelable
