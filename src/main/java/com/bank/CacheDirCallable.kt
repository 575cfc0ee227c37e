/*
 * Supplies the application's cache directory as a Callable result via TaskExecutor.
 */
package com.bank

import java.io.File
import java.util.concurrent.Callable

class CacheDirCallable : Callable<File> {
    override fun call(): File {

        return TaskExecutor.applicationContext
            .cacheDir
    }
}
