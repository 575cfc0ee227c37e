/*
 * Takes no input and returns the order repository's user info Result unchanged.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.model.UserInfo
import ua.nortazo.hubapp.domain.repository.OrderRepository

/**
 * Use Case for get user info
 */
class GetUserInfoUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(): Result<UserInfo> {
        return repository.getUserInfo()
    }
}
