/*
 * Declares the Room database: eleven entity tables and one abstract accessor per DAO, which Room
 * implements. The annotations fix the schema version, turn off schema export and register the
 * shared type converters. Every DAO obtained from one instance works on the same underlying
 * database.
 */
package com.bank.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bank.data.database.dao.AccountsDao
import com.bank.data.database.dao.ActiveTasksDao
import com.bank.data.database.dao.CardsDao
import com.bank.data.database.dao.ContactsDao
import com.bank.data.database.dao.CreditsDao
import com.bank.data.database.dao.DepositsDao
import com.bank.data.database.dao.DesignDao
import com.bank.data.database.dao.OnboardingProgressDao
import com.bank.data.database.dao.ProfileDao
import com.bank.data.database.dao.TransactionsAccountDao
import com.bank.data.database.dao.TransactionsCardDao
import com.bank.data.database.enity.AccountEntity
import com.bank.data.database.enity.ActiveTaskEntity
import com.bank.data.database.enity.CardEntity
import com.bank.data.database.enity.ContactEntity
import com.bank.data.database.enity.CreditEntity
import com.bank.data.database.enity.DepositsEntity
import com.bank.data.database.enity.DesignEntity
import com.bank.data.database.enity.OnboardingProgressEntity
import com.bank.data.database.enity.ProfileEntity
import com.bank.data.database.enity.TransactionEntityAccount
import com.bank.data.database.enity.TransactionEntityCard

/**
 * The version must increase whenever any listed entity's schema changes; otherwise opening an
 * existing database fails unless a migration or fallback is configured where the database is
 * built. With exportSchema false, no schema file is written for migration tests.
 */
@Database(
    entities = [
        CardEntity::class,
        AccountEntity::class,
        ProfileEntity::class,
        ContactEntity::class,
        DepositsEntity::class,
        CreditEntity::class,
        TransactionEntityCard::class,
        TransactionEntityAccount::class,
        DesignEntity::class,
        OnboardingProgressEntity::class,
        ActiveTaskEntity::class
    ],
    exportSchema = false,
    version = 117,
)
/**
 * Converters applies to every entity and DAO here, letting Room store field types it cannot
 * persist directly.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * Each abstract accessor returns a DAO bound to this database instance, so queries from
     * different DAOs share its connection and transactions.
     */
    abstract fun cardsDao(): CardsDao
    abstract fun accountsDao(): AccountsDao
    abstract fun profileDao(): ProfileDao
    abstract fun contactsDao(): ContactsDao
    abstract fun depositsDao(): DepositsDao
    abstract fun creditsDao(): CreditsDao
    abstract fun transactionsCardsDao(): TransactionsCardDao
    abstract fun transactionsAccountsDao(): TransactionsAccountDao
    abstract fun designDao(): DesignDao
    abstract fun onboardingProgressDao(): OnboardingProgressDao
    abstract fun activeTasksDao(): ActiveTasksDao
}
