package com.bank

/** Which tab of the cashback category choice was picked last: ALL the bank's, NONE for the partners'. */
enum class SelectionState { ALL, NONE }
