package com.bank

class SegmentDb(
	val segmentId: Long,
	val isInSegment: Boolean,
	val lastCheckTime: Long?,
	val checkStatusCode: Int?,
	val retryAfter: Long?
) {
	/**
	 * Records are equal only when all five fields match, including the nullable check results.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SegmentDb) {
			return false
		}
		val segment = other
		val otherId = segment.segmentId
		if (this.segmentId != otherId) {
			return false
		}
		if (isInSegment != segment.isInSegment) {
			return false
		}
		if (lastCheckTime != segment.lastCheckTime) {
			return false
		}
		if (checkStatusCode != segment.checkStatusCode) {
			return false
		}
		if (retryAfter != segment.retryAfter) {
			return false
		}
		return true
	}
	/**
	 * Hashes the same five fields that equals compares, with a multiplier of 31; a null field adds
	 * 0.
	 */
	override fun hashCode(): Int {
		val idHash = segmentId.hashCode() * 31
		val flag = if (isInSegment) 1 else 0
		// Adds 1 when isInSegment is true and 0 when it is false.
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
