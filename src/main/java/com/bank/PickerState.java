/*
 * Pairs a Slot session with an ImagePickerConfig in two final fields set once by the constructor.
 */
package com.bank;

import com.esafirm.imagepicker.features.ImagePickerConfig;

public final class PickerState {

	public final Slot session;
	public final ImagePickerConfig config;

	public PickerState(Slot session, ImagePickerConfig config) {
		this.session = session;
		this.config = config;
	}

}
