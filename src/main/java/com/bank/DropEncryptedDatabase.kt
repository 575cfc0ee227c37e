package com.bank

/**
 * Checks if the database is encrypted and, if so,
 * deletes the database file.
 */
class DropEncryptedDatabase(
    private val owner: ViewModelProviderFactory,
) {
    /**
     * Checks if the database is encrypted and, if so,
     * deletes the database file.
     */
    fun dropDatabaseIfEncrypted() =
        synchronized(ViewModelProviderFactory.lock) {
            // Runs under ViewModelProviderFactory.lock, so the check and the delete cannot
            // interleave with other holders of that lock.
            val isEncrypted = DatabaseEncryptionChecker.isDatabaseEncrypted(owner.application)

            if (isEncrypted) {
                val tag = ViewModelProviderFactory.TAG
                Logger.log(tag, "dropDatabaseIfEncrypted(): ", "Database was encrypted. Dropping database...")
                // Only reteno.db is deleted, and other databases of the application remain.
                owner.application.deleteDatabase("reteno.db")
                Logger.log(tag, "dropDatabaseIfEncrypted(): ", "Database deleted.")
            }
        }
}
