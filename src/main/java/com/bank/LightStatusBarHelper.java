/*
 * Sets the light appearance for the navigation bars only; using the same flag as the mask leaves
 * all other appearance bits unchanged.
 */
package com.bank;

import android.view.WindowInsetsController;

/**
 * Switches the navigation bars to the light appearance.
 */
public final class LightStatusBarHelper {
  public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
    windowInsetsController.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
