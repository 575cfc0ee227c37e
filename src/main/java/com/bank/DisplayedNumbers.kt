package com.bank

/**
 * The last [count] characters of a masked card or account number, as the pickers show it:
 * "**** **** **** 1234" with 5 becomes " 1234"; a shorter number is shown whole.
 */
fun maskedTail(count: Int, maskedNumber: String): String = maskedNumber.takeLast(count)
