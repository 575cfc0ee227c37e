/*
 * Wraps NeedToCallBinding::bind as a function object that viewBinding in NeedToCallFragment uses.
 */
package com.bank

import android.view.View

internal object NeedToCallBindingFactory : Function1<View, NeedToCallBinding> by NeedToCallBinding::bind
