package com.bank

// Освобождает переданный ресурс при срабатывании обработчика.
class DisposeOnCancel2(val handle: o00) : Vx0() {
    override fun i(): Boolean = false

    override fun j(e: Throwable?) {
        // The cause is ignored, and the handle is disposed for any cause, including null.
        handle.dispose()
    }
}
