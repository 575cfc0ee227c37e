/*
 * A marker interface that extends BaseMarker without adding members.
 */
package com.bank

interface ExtendedMarker2 : BaseMarker
