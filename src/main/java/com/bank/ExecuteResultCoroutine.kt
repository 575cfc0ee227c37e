/*
 * Forwards the call to execute, passing the request as a RequestSource and every other argument
 * unchanged.
 */
package com.bank

suspend fun EngineExecutor.executeResult(
    request: EngineRequest,
    state: ExecutionResult,
    consumer: DataSource,
    data: Any,
    sizeResolver: SizeResolver,
    eventListener: EventListener
): Any = execute(
    request as RequestSource,
    state,
    consumer,
    data,
    sizeResolver,
    eventListener
)
