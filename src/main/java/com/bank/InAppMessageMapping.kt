/*
 * Converts in-app messages between network responses, the domain InAppMessage and the stored
 * InAppMessageEntity. Responses are parsed into messages with display rules. Messages flatten into
 * entities that hold JSON strings and layout keys, and entities rebuild messages by parsing those
 * strings again. Async segment state is stored beside the rules as a separate SegmentStatus and is
 * put back on read only when the segment ids match.
 */
package com.bank

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.reteno.core.data.remote.model.iam.displayrules.DisplayRulesParsingException
import com.reteno.core.data.remote.model.iam.displayrules.async.AsyncRuleRetryParams
import com.reteno.core.data.remote.model.iam.displayrules.async.SegmentRule
import com.reteno.core.data.remote.model.iam.message.InAppMessage
import com.reteno.core.data.remote.model.iam.message.InAppMessageContent
import com.reteno.core.data.remote.model.iam.message.InAppMessageResponse

internal fun List<InAppMessageResponse>.fromResponses(): ArrayList<InAppMessage> {
    return this.mapNotNull {
        // If one response fails to parse, the stack trace is printed and that response is skipped,
        // so the other responses still map.
        runCatching {
            InAppMessage(
                messageId = it.messageId,
                messageInstanceId = it.messageInstanceId,
                displayRulesJson = it.displayRules,
                displayRules = DisplayRulesParser.parse(it.displayRules)
            )
        }.onFailure { it.printStackTrace() }.getOrNull()
    } as ArrayList<InAppMessage>
}

internal fun InAppMessage.toEntity(): InAppMessageEntity {
    // Content is stored as its model's string form plus the layout type and position keys. The
    // model and type are null when there is no content, and the position is null when there are no
    // layout params.
    return InAppMessageEntity(
        messageId = messageId,
        messageInstanceId = messageInstanceId,
        displayRulesJson = displayRulesJson.toString(),
        model = if (content != null) content?.model?.toString() else null,
        layoutType = if (content != null) content?.layoutType?.key else null,
        layoutPosition = if (content?.layoutParams != null) content?.layoutParams?.position?.key else null,
        lastShowTime = lastShowTime,
        showCount = showCount
    ).apply {
        // Only the async segment rule's state is copied out. The status code and retryAfter come
        // from retryParams and are both null when it is absent.
        segmentStatus = this@toEntity.displayRules.async?.segment?.let {
            SegmentStatus(
                segmentId = it.segmentId,
                inSegment = it.isInSegment,
                lastCheckTime = it.lastCheckedTimestamp,
                checkStatusCode = it.retryParams?.statusCode,
                retryAfter = it.retryParams?.retryAfter,
            )
        }
    }
}

@Throws(DisplayRulesParsingException::class)
internal fun InAppMessageEntity.toMessage(): InAppMessage {
    // The stored rules string becomes a JsonObject again and is then run through
    // DisplayRulesParser, which may throw as declared.
    val displayRulesGson = Gson().fromJson(this.displayRulesJson, JsonObject::class.java)

    return InAppMessage(
        messageId = messageId,
        messageInstanceId = messageInstanceId,
        displayRulesJson = displayRulesGson,
        displayRules = DisplayRulesParser.parse(displayRulesGson),
        content = if (this.model != null && this.layoutType != null) {
            InAppMessageContent(
                messageInstanceId = messageInstanceId,
                layoutType = InAppMessageContent.InAppLayoutType.from(layoutType!!),
                layoutParams = this.layoutPosition?.let {
                    InAppMessageContent.InAppLayoutParams(
                        position = InAppMessageContent.InAppLayoutParams.Position.from(it)
                    )
                },
                model = Gson().fromJson(this.model, JsonElement::class.java)
            )
        } else null,
        lastShowTime = lastShowTime,
        showCount = showCount
    ).apply {
        // Saved segment state is applied only if the newly parsed rules still hold a segment with
        // the same id. Otherwise it is dropped, so results from a different segment are not
        // attached.
        segmentStatus?.let { status ->
            if (displayRules.async?.segment?.segmentId == status.segmentId) {
                displayRules.async?.segment = SegmentRule(status.segmentId).also {
                    it.isInSegment = status.inSegment
                    it.lastCheckedTimestamp = status.lastCheckTime
                    // Retry params are rebuilt only when a status code was saved, so a saved
                    // retryAfter without a code is lost.
                    it.retryParams = status.checkStatusCode?.let { code ->
                        AsyncRuleRetryParams(code, status.retryAfter)
                    }
                }
            }
        }
    }
}
