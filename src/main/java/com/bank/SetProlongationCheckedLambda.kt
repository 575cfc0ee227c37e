package com.bank

private suspend fun DepositServiceViewModel.setProlongationChecked(checked: Boolean) {
    depositsUseCase.setProlongation(
        depositsId = deposits?.id.toString(),
        isSelected = checked
    ).collectLatest {
        prolongationEvent.value = it
    }
}
