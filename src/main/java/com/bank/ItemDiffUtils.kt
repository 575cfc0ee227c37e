/*
 * Supplies one shared ItemDiffCallback that decides equality and hash codes field by field for
 * DataSource values and defers to the values' own equals and hashCode for everything else. The two
 * methods must stay consistent, so any field added to the equals comparison needs a matching term
 * in hashCode.
 */
package com.bank

import java.util.Arrays
import unnamed.HashUtils

val diffCallback = object : ItemDiffCallback {
    override fun equals(self: Any?, other: Any?): Boolean {
        if (self === other) {
            return true
        }
        // target, the three policies, scaling and quality are compared by identity, so two
        // DataSources holding equal but distinct objects in those fields count as different.
        if (self is DataSource && other is DataSource) {
            return self.context == other.context &&
                    self.data == other.data &&
                    self.target === other.target &&
                    self.transition == other.transition &&
                    self.headers == other.headers &&
                    self.cacheable == other.cacheable &&
                    self.hardware == other.hardware &&
                    self.crossfade == other.crossfade &&
                    self.retryEnabled == other.retryEnabled &&
                    self.readPolicy === other.readPolicy &&
                    self.writePolicy === other.writePolicy &&
                    self.fetchPolicy === other.fetchPolicy &&
                    self.sizing == other.sizing &&
                    self.scaling === other.scaling &&
                    self.quality === other.quality &&
                    self.options == other.options
        }
        // Reached for pairs of non-DataSource values and for a DataSource paired with anything
        // else.
        return self == other
    }

    override fun hashCode(self: Any?): Int {
        if (self !is DataSource) {
            return self?.hashCode() ?: 0
        }
        // The larger multipliers step over fields that are always null and hash to zero.
        var result = self.context.hashCode() * 31
        // 923521 is 31 to the fourth power and 961 is 31 squared, the same as three and one extra
        // zero-hash steps of the usual multiply-by-31 scheme.
        result = (self.data.hashCode() + result) * 923521
        result = (self.target.hashCode() + result) * 961
        result = HashUtils.mixBoolean(
            HashUtils.mixBoolean(
                HashUtils.mixBoolean(
                    HashUtils.mixBoolean(
                        ((1 + result) * 31 + Arrays.hashCode(self.headers.values)) * 31,
                        31,
                        self.cacheable,
                    ),
                    31,
                    self.hardware,
                ),
                31,
                self.crossfade,
            ),
            31,
            self.retryEnabled,
        )
        result = (self.readPolicy.hashCode() + result) * 31
        result = (self.writePolicy.hashCode() + result) * 31
        result = (self.fetchPolicy.hashCode() + result) * 31
        result = (self.sizing.hashCode() + result) * 31
        result = (self.scaling.hashCode() + result) * 31
        result = (self.quality.hashCode() + result) * 31
        return self.options.entries.hashCode() + result
    }
}
