/*
 * Declares a single top-level integer constant, BRAND_SUBSCRIPTION_V_1, set to 1.
 */
package ua.telviro.data.rest.entities

const val BRAND_SUBSCRIPTION_V_1 = 1
