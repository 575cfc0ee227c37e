/*
 * Stand-in for the Reteno push and marketing SDK (com.reteno:fcm), which no registry serves: the
 * settings the SDK is started with. A blank access key is refused.
 */
package com.reteno.core

class RetenoConfig private constructor(
    val accessKey: String,
    val isPausedInAppMessages: Boolean
) {
    class Builder {
        private var accessKey: String = ""
        private var pauseInAppMessages: Boolean = false

        fun accessKey(accessKey: String): Builder = apply {
            require(accessKey.isNotBlank()) { "Access key can't be blank" }
            this.accessKey = accessKey
        }

        fun pauseInAppMessages(pause: Boolean): Builder = apply { pauseInAppMessages = pause }

        fun build(): RetenoConfig {
            check(accessKey.isNotBlank()) { "Access key is blank. Use accessKey method to set access key." }
            return RetenoConfig(accessKey, pauseInAppMessages)
        }
    }
}
