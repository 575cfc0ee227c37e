/*
 * Function0 that passes its delegate to one of two Kotlin helpers and returns that helper's
 * result; selector picks the helper.
 */
package com.bank;

import kotlin.jvm.functions.Function0;

import ua.telviro.ui.main.copmpose.BottomNavBarKt;
import ua.telviro.ui.profile.compose.views.AnonBnplSectionKt;

public final class Function0Adapter implements Function0 {
	public final int selector;
	public final Function0 delegate;

	public Function0Adapter(Function0 delegate, int selector) {
		this.selector = selector;
		this.delegate = delegate;
	}

	@Override
	public final Object invoke() {
		// Any nonzero selector goes to runOnCloseClick; only 0 goes to invokeCardClickAction.
		return selector != 0 ? BottomNavBarKt.runOnCloseClick(delegate) : AnonBnplSectionKt.invokeCardClickAction(delegate);
	}
}
