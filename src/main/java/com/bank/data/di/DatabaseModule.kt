/*
 * Provides one Room database encrypted through SQLCipher and exposes each of its DAOs for
 * injection. Building the database resolves the RSA single, so keystoreModule must be loaded in
 * the same Koin container. Every DAO factory reads from that one database instance, so the first
 * DAO request is what builds and opens it.
 */
package com.bank.data.di

import androidx.room.Room
import com.bank.data.database.AppDatabase
import com.bank.data.keystore.RSA
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val databaseModule: Module = module {

    // Built lazily on the first get and then shared, so all DAOs use one open database.
    single<AppDatabase> {
        // The encoded RSA public key serves as the SQLCipher passphrase
        val passphrase = get<RSA>().getPublicKey().encoded
        val factory = SupportOpenHelperFactory(passphrase)
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            APP_DB
        )
            .openHelperFactory(factory)
            .fallbackToDestructiveMigration()
            .build().apply {
                // Opens the database right away and runs its integrity check
                openHelper.readableDatabase.isDatabaseIntegrityOk
            }
    }

    // A factory hands out a DAO on each injection, but every DAO comes from the same singleton
    // database.
    factory { get<AppDatabase>().cardsDao() }

    factory { get<AppDatabase>().accountsDao() }

    factory { get<AppDatabase>().profileDao() }

    factory { get<AppDatabase>().contactsDao() }

    factory { get<AppDatabase>().depositsDao() }

    factory { get<AppDatabase>().creditsDao() }

    factory { get<AppDatabase>().transactionsCardsDao() }

    factory { get<AppDatabase>().transactionsAccountsDao() }

    factory { get<AppDatabase>().designDao() }

    factory { get<AppDatabase>().onboardingProgressDao() }

    factory { get<AppDatabase>().activeTasksDao() }
}

private const val APP_DB = "app-database"
