package com.bank.data.network.model.notification

data class ClickedButtonBody(val messageId: String,
                             val buttonId: String)
