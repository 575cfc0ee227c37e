/*
 * Subclasses BaseConfig without adding any members, so it behaves exactly like BaseConfig.
 */
package com.bank

class Builder : BaseConfig()
