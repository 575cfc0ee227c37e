/*
 * Value holder for one segment's membership flag and check data, with field-by-field equality, a
 * matching hash and readable text.
 */
package com.bank

class SegmentDb(
	val segmentId: Long,
	val isInSegment: Boolean,
	val lastCheckTime: Long?,
	val checkStatusCode: Int?,
	val retryAfter: Long?
) {
	/**
	 * All five fields must match, and nullable fields count as equal when both are null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SegmentDb) {
			return false
		}
		val otherId = other.segmentId
		if (this.segmentId != otherId) {
			return false
		}
		if (isInSegment != other.isInSegment) {
			return false
		}
		if (lastCheckTime != other.lastCheckTime) {
			return false
		}
		if (checkStatusCode != other.checkStatusCode) {
			return false
		}
		if (retryAfter != other.retryAfter) {
			return false
		}
		return true
	}
	override fun hashCode(): Int {
		// Folds the fields in order with multiplier 31: segmentId 1, isInSegment true and the rest
		// null give 31, 992, 30752, then 953312.
		val idHash = segmentId.hashCode() * 31
		val flag = if (isInSegment) 1 else 0
		val withFlag = (idHash + (if (flag != 0) 1 else flag)) * 31
		val withCheckTime = (withFlag + (lastCheckTime?.hashCode() ?: 0)) * 31
		val withStatusCode = (withCheckTime + (checkStatusCode?.hashCode() ?: 0)) * 31
		return withStatusCode + (retryAfter?.hashCode() ?: 0)
	}
	override fun toString(): String {
		return "SegmentDb(segmentId=" + segmentId + ", isInSegment=" + isInSegment + ", lastCheckTime=" + lastCheckTime + ", checkStatusCode=" + checkStatusCode +
				", retryAfter=" + retryAfter + ")"
	}
}
