/*
 * Gives an open, empty subclass of BaseImplementation for other classes to extend.
 */
package com.bank

import com.google.android.gms.common.api.internal.BaseImplementation

open class DefaultImplementation : BaseImplementation()
