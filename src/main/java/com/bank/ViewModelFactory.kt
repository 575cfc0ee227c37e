package com.bank

import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.reidentification.ReIdentificationScreen

/**
 * Пара из экрана повторной идентификации и связанного с ним объекта.
 *
 * @property [activity] Activity повторной идентификации.
 * @property [controller] Связанный с экраном объект.
 */
class ViewModelFactory(val activity: ReIdentificationActivity, val controller: ReIdentificationScreen)
