/*
 * Holds one user's stored state: device id, optional external id and attributes, subscription
 * keys, included and excluded group names, and a three-state sync flag. The secondary constructor
 * builds a record before it is stored. The companion produces a synchronized copy rather than
 * mutating, since every property is a val. Equality and hashing cover all nine properties.
 */
package com.bank

class UserRecord(
    val rowId: String?,
    val createdAt: Long,
    val deviceId: String,
    val externalUserId: String?,
    val userAttributes: UserAttributesDb?,
    val subscriptionKeys: List<String>?,
    val groupNamesInclude: List<String>?,
    val groupNamesExclude: List<String>?,
    val isSynchronizedWithBackend: TriState?,
) {
    /**
     * Builds a not-yet-stored record: rowId is null, createdAt is 0 and the sync flag is null,
     * which is neither TRUE nor FALSE.
     */
    constructor(
        deviceId: String,
        externalUserId: String?,
        userAttributes: UserAttributesDb?,
        subscriptionKeys: List<String>?,
        groupNamesInclude: List<String>?,
        groupNamesExclude: List<String>?,
    ) : this(
        rowId = null,
        createdAt = 0,
        deviceId = deviceId,
        externalUserId = externalUserId,
        userAttributes = userAttributes,
        subscriptionKeys = subscriptionKeys,
        groupNamesInclude = groupNamesInclude,
        groupNamesExclude = groupNamesExclude,
        isSynchronizedWithBackend = null,
    )

    /**
     * Compares all nine properties, including rowId and createdAt, so an unsaved record and its
     * stored copy with a rowId are not equal even when the user data matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserRecord) return false

        if (rowId != other.rowId) return false
        if (createdAt != other.createdAt) return false
        if (deviceId != other.deviceId) return false
        if (externalUserId != other.externalUserId) return false
        if (userAttributes != other.userAttributes) return false
        if (subscriptionKeys != other.subscriptionKeys) return false
        if (groupNamesInclude != other.groupNamesInclude) return false
        if (groupNamesExclude != other.groupNamesExclude) return false
        if (isSynchronizedWithBackend != other.isSynchronizedWithBackend) return false

        return true
    }

    /**
     * Folds the same nine properties in the same order as equals with multiplier 31, with null
     * counting as 0, so equal records hash equally.
     */
    override fun hashCode(): Int {
        var result = rowId?.hashCode() ?: 0
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + (externalUserId?.hashCode() ?: 0)
        result = 31 * result + (userAttributes?.hashCode() ?: 0)
        result = 31 * result + (subscriptionKeys?.hashCode() ?: 0)
        result = 31 * result + (groupNamesInclude?.hashCode() ?: 0)
        result = 31 * result + (groupNamesExclude?.hashCode() ?: 0)
        result = 31 * result + (isSynchronizedWithBackend?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, with nulls shown as null.
     */
    override fun toString(): String {
        return "UserDb(rowId=$rowId, createdAt=$createdAt, deviceId=$deviceId, externalUserId=$externalUserId, userAttributes=$userAttributes, subscriptionKeys=$subscriptionKeys, groupNamesInclude=$groupNamesInclude, groupNamesExclude=$groupNamesExclude, isSynchronizedWithBackend=$isSynchronizedWithBackend)"
    }


    companion object {
        @JvmStatic
        fun markSynchronized(user: UserRecord): UserRecord {
            return UserRecord(
                rowId = user.rowId,
                createdAt = user.createdAt,
                deviceId = user.deviceId,
                externalUserId = user.externalUserId,
                userAttributes = user.userAttributes,
                subscriptionKeys = user.subscriptionKeys,
                groupNamesInclude = user.groupNamesInclude,
                groupNamesExclude = user.groupNamesExclude,
                isSynchronizedWithBackend = TriState.TRUE,
            )
        }
    }
}
