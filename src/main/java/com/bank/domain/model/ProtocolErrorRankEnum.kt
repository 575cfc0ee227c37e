/*
 * Ranks for ProtocolError, which uses Critical unless a rank is passed.
 */
package com.bank.domain.model

enum class ProtocolErrorRankEnum {
    Warning,
    Critical,
}
