/*
 * Fixes ValueHolder's element type to HolderItem without adding any members.
 */
package com.bank

class ResultsHolder : ValueHolder<HolderItem>()
