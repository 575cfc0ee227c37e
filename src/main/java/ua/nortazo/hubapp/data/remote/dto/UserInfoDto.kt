package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

// ── Profile DTOs ──────────────────────────────────────────────────────────────

data class UserInfoDto(
    @SerializedName("supplier_name") val supplierName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("balance") val balance: BalanceDto?,
)
