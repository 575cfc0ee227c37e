/*
 * Version checked against an upper limit: latest when strict, otherwise next, or the given
 * language-derived version when that is newer. Versions 1.0 and any 0.x are always rejected.
 */
package com.bank

class MetadataVersion(
    val isStrict: Boolean, versionArray: IntArray,
) : BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(false, numbers)

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {

        // 2.0 is accepted while the latest supported version is 1.8
        if (major == 2 && minor == 0 && latest.major == 1 && latest.minor == 8) {
            return true
        }

        // Non-strict versions may be one minor release ahead of latest.
        val limit = if (isStrict) latest else next

        // The newer one of the given version and the limit
        val vRange = if (limit.major > metadataVersionFromLanguageVersion.major ||
            limit.major >= metadataVersionFromLanguageVersion.major &&
            limit.minor > metadataVersionFromLanguageVersion.minor
        ) {

            limit
        } else {

            metadataVersionFromLanguageVersion
        }

        return if (major == 1 && minor == 0) {

            false
        } else if (major == 0) {

            false
        } else {

            // Compatible unless newer than vRange; for example, non-strict against a given 1.9,
            // the limit 2.2 wins, so 2.2 passes and 2.3 fails.
            !(major > vRange.major || major >= vRange.major && minor > vRange.minor)
        }
    }

    companion object {

        val latest = MetadataVersion(2, 1, 0)

        /**
         * With latest at 2.1.0 the 1.9 check fails, so next becomes 2.2.0.
         */
        val next = latest
            .takeIf { latest ->

                latest.major == 1 &&
                        latest.minor == 9
            }
            ?.let {
                MetadataVersion(2, 0, 0)
            } ?: MetadataVersion(
                latest.major, latest.minor + 1, 0
            )

        val invalid = MetadataVersion()
    }
}
