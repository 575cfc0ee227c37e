/*
 * Defines the app's SQLite schema of eleven tables and hands out one cached DAO object for each
 * data area. Each DAO getter builds its implementation on first call under a lock on the database
 * object and keeps it in a volatile field, so later calls return that same object. The delegate
 * from createOpenDelegate creates the tables on a fresh file and checks an existing file's tables
 * against expected column lists. On each open it also starts the invalidation tracker that
 * createInvalidationTracker set up over the same table names. Those table names are repeated in
 * clearAllTables, the tracker, createAllTables, dropAllTables and onValidateSchema, so adding or
 * renaming a table means editing every one of these lists.
 */
package com.bank.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.bank.data.database.dao.AccountsDao;
import com.bank.data.database.dao.AccountsDao_Impl;
import com.bank.data.database.dao.ActiveTasksDao;
import com.bank.data.database.dao.ActiveTasksDao_Impl;
import com.bank.data.database.dao.CardsDao;
import com.bank.data.database.dao.CardsDao_Impl;
import com.bank.data.database.dao.ContactsDao;
import com.bank.data.database.dao.ContactsDao_Impl;
import com.bank.data.database.dao.CreditsDao;
import com.bank.data.database.dao.CreditsDao_Impl;
import com.bank.data.database.dao.DepositsDao;
import com.bank.data.database.dao.DepositsDao_Impl;
import com.bank.data.database.dao.DesignDao;
import com.bank.data.database.dao.DesignDao_Impl;
import com.bank.data.database.dao.OnboardingProgressDao;
import com.bank.data.database.dao.OnboardingProgressDao_Impl;
import com.bank.data.database.dao.ProfileDao;
import com.bank.data.database.dao.ProfileDao_Impl;
import com.bank.data.database.dao.TransactionsAccountDao;
import com.bank.data.database.dao.TransactionsAccountDao_Impl;
import com.bank.data.database.dao.TransactionsCardDao;
import com.bank.data.database.dao.TransactionsCardDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose DAO getters, table lists and open delegate must stay consistent
 * with each other. Warnings about deprecated Room APIs and unchecked generic casts are silenced
 * for the whole class, so a new compiler warning of either kind in added code will not be shown
 * here.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class AppDatabase_Impl extends AppDatabase {

    // Cached AccountsDao_Impl, null until accountsDao first runs. It is volatile so that a thread
    // that reads a non-null value without taking the lock also sees the fully constructed object.
    // The unlocked first check in the getter depends on that.
    private volatile AccountsDao _accountsDao;

    // Holds the ActiveTasksDao built by activeTasksDao. Nothing in this class sets it back to
    // null, so once it is filled it lives as long as the database object.
    private volatile ActiveTasksDao _activeTasksDao;

    // Lazily filled by cardsDao. It follows the same volatile, double-checked rule as the other
    // DAO fields.
    private volatile CardsDao _cardsDao;

    // Lazily filled by contactsDao. It stays null if no caller ever asks for contacts, so the
    // implementation object is never built in that case.
    private volatile ContactsDao _contactsDao;

    // Cached CreditsDao_Impl, written only inside the synchronized block of creditsDao.
    private volatile CreditsDao _creditsDao;

    // Cached DepositsDao_Impl, written only inside the synchronized block of depositsDao.
    private volatile DepositsDao _depositsDao;

    // Cached DesignDao_Impl. It is volatile for the same unlocked fast-path read as the other DAO
    // fields.
    private volatile DesignDao _designDao;

    // Cached OnboardingProgressDao_Impl, filled on the first call to onboardingProgressDao.
    private volatile OnboardingProgressDao _onboardingProgressDao;

    // Cached ProfileDao_Impl, filled on the first call to profileDao.
    private volatile ProfileDao _profileDao;

    // Filled by transactionsAccountsDao. The getter's name is plural while this field's name is
    // singular, so search for both when tracing uses.
    private volatile TransactionsAccountDao _transactionsAccountDao;

    // Filled by transactionsCardsDao. The getter's name is plural while this field's name is
    // singular.
    private volatile TransactionsCardDao _transactionsCardDao;

    // Returns the single AccountsDao for this database through double-checked locking. Example:
    // threads A and B both read null in the first check. A takes the lock, sees null again, builds
    // the object and returns it. B then takes the lock, finds the field set in the second check,
    // and returns A's object. Both callers end up with one shared instance.
    @Override
    public AccountsDao accountsDao() {
        // Fast path with no lock. Once the field is set, every later call returns here without
        // synchronizing.
        if (_accountsDao != null) {
            return _accountsDao;
        } else {
            // Locks on the database object itself. The same monitor guards all eleven DAO getters,
            // so the first construction of one DAO briefly blocks the first construction of any
            // other.
            synchronized (this) {
                // Second check inside the lock. Without it, two threads that both missed the fast
                // path would each build an object, and one caller would keep a DAO that the field
                // no longer points to.
                if(_accountsDao == null) {
                    // Passes this database to the implementation, so the DAO runs its queries
                    // through this instance.
                    _accountsDao = new AccountsDao_Impl(this);
                }
                // Returns while still holding the lock, so the value read is the one just written
                // or the one another thread wrote before releasing the lock.
                return _accountsDao;
            }
        }
    }

    // Same lazy, single-instance pattern as accountsDao, applied to the active-tasks DAO and the
    // _activeTasksDao field.
    @Override
    public ActiveTasksDao activeTasksDao() {
        // Reads the volatile field without locking. A non-null value here is already fully built.
        if (_activeTasksDao != null) {
            return _activeTasksDao;
        } else {
            // Uses the database-wide monitor, not a per-DAO lock.
            synchronized (this) {
                // Re-checks under the lock so that at most one ActiveTasksDao_Impl is assigned to
                // the field.
                if(_activeTasksDao == null) {
                    _activeTasksDao = new ActiveTasksDao_Impl(this);
                }
                return _activeTasksDao;
            }
        }
    }

    // Returns the shared CardsDao, building CardsDao_Impl with this database on the first call and
    // returning that same object afterwards.
    @Override
    public CardsDao cardsDao() {
        if (_cardsDao != null) {
            return _cardsDao;
        } else {
            synchronized (this) {
                // Repeats the null test inside the lock, because another thread may have filled
                // the field between the first check and acquiring the monitor.
                if(_cardsDao == null) {
                    _cardsDao = new CardsDao_Impl(this);
                }
                return _cardsDao;
            }
        }
    }

    // Empties every entity table through the base class's performClear. The table objects and the
    // room_master_table row stay in place, so the schema check still passes after clearing.
    @Override
    public void clearAllTables() {
        // The eleven names here must match the tables created in createAllTables. A table left out
        // of this list keeps its rows when clearAllTables runs. The first argument is passed
        // through to performClear unchanged.
        super.performClear(false, "card", "account", "profile", "contact", "deposits", "credits", "transactions_cards", "transactions_accounts", "design", "onboarding_progress", "credit_active_tasks");
    }

    // Lazily builds and caches ContactsDao_Impl. Concurrent first calls still yield one shared
    // instance.
    @Override
    public ContactsDao contactsDao() {
        if (_contactsDao != null) {
            return _contactsDao;
        } else {
            synchronized (this) {
                // Null test under the lock that stops a second ContactsDao_Impl from replacing one
                // another thread has already stored.
                if(_contactsDao == null) {
                    _contactsDao = new ContactsDao_Impl(this);
                }
                return _contactsDao;
            }
        }
    }

    // Builds the tracker that records writes to the listed tables, so that observers of those
    // tables can be told their data changed. It is wired to connections in onOpen through
    // internalInitInvalidationTracker.
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // No table here has a shadow table, so the map is created empty with capacity 0.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so no view maps to any underlying table.
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Tracks exactly the eleven table names used elsewhere in this class. A table missing from
        // this list would get no change notifications, even though its DAO could still write to
        // it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "card","account","profile","contact","deposits","credits","transactions_cards","transactions_accounts","design","onboarding_progress","credit_active_tasks");
    }

    // Returns the one CreditsDao for this database. It is built on first use with this instance
    // and cached in _creditsDao.
    @Override
    public CreditsDao creditsDao() {
        if (_creditsDao != null) {
            return _creditsDao;
        } else {
            synchronized (this) {
                // Checks again after acquiring the monitor, so a CreditsDao_Impl created by a
                // racing thread is reused rather than overwritten.
                if(_creditsDao == null) {
                    _creditsDao = new CreditsDao_Impl(this);
                }
                return _creditsDao;
            }
        }
    }

    // Returns the single DepositsDao, using the volatile fast path first and the locked build
    // second.
    @Override
    public DepositsDao depositsDao() {
        if (_depositsDao != null) {
            return _depositsDao;
        } else {
            synchronized (this) {
                // Only the thread that finds the field still null inside the lock constructs
                // DepositsDao_Impl.
                if(_depositsDao == null) {
                    _depositsDao = new DepositsDao_Impl(this);
                }
                return _depositsDao;
            }
        }
    }

    // Returns the single DesignDao, built once with this database and then cached for every later
    // call.
    @Override
    public DesignDao designDao() {
        if (_designDao != null) {
            return _designDao;
        } else {
            synchronized (this) {
                // Inside the lock, null means no thread has built the DesignDao yet, so this
                // thread does it.
                if(_designDao == null) {
                    _designDao = new DesignDao_Impl(this);
                }
                return _designDao;
            }
        }
    }

    // Supplies the migrations Room can apply automatically between schema versions. None are
    // declared, so the list is always empty. The map of spec instances passed in is not read.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // A fresh ArrayList is returned on each call, so changes a caller makes to it do not
        // affect later calls.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Lists the spec classes that must be supplied for automatic migrations. Because
    // getAutoMigrations declares none, no specs are required and the set is always empty.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty HashSet on every call, which matches the empty migration list above.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Maps each DAO interface to the type-converter classes its implementation needs. Room checks
    // this map when the database is built, comparing it with the converter instances given to the
    // builder. There are eleven entries, one per DAO.
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A new HashMap per call, so callers cannot change what later calls return.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each list comes from the implementation's static getRequiredConverters, keyed by the
        // interface, so a converter that a DAO needs is declared next to that DAO's code.
        _typeConvertersMap.put(CardsDao.class, CardsDao_Impl.getRequiredConverters());
        // Keyed by AccountsDao. Insertion order here follows the table order, not the getter
        // order, which does not matter in a HashMap.
        _typeConvertersMap.put(AccountsDao.class, AccountsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DepositsDao.class, DepositsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CreditsDao.class, CreditsDao_Impl.getRequiredConverters());
        // Card-transaction DAO entry. The key is the interface type, not the implementation class.
        _typeConvertersMap.put(TransactionsCardDao.class, TransactionsCardDao_Impl.getRequiredConverters());
        // Account-transaction DAO entry, paired with TransactionsAccountDao_Impl's own list.
        _typeConvertersMap.put(TransactionsAccountDao.class, TransactionsAccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DesignDao.class, DesignDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OnboardingProgressDao.class, OnboardingProgressDao_Impl.getRequiredConverters());
        // Last of the eleven entries. A DAO added to this class without a matching line here would
        // have none of its converter requirements reported.
        _typeConvertersMap.put(ActiveTasksDao.class, ActiveTasksDao_Impl.getRequiredConverters());
        // Holds exactly one entry per DAO interface declared by the getters above.
        return _typeConvertersMap;
    }

    // Returns the single OnboardingProgressDao, creating OnboardingProgressDao_Impl once under the
    // shared lock.
    @Override
    public OnboardingProgressDao onboardingProgressDao() {
        if (_onboardingProgressDao != null) {
            return _onboardingProgressDao;
        } else {
            synchronized (this) {
                // A second null test inside the synchronized block keeps two threads from
                // assigning different instances.
                if(_onboardingProgressDao == null) {
                    _onboardingProgressDao = new OnboardingProgressDao_Impl(this);
                }
                return _onboardingProgressDao;
            }
        }
    }

    // Returns the single ProfileDao, built lazily with this database and reused afterwards.
    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized (this) {
                // The locked re-check decides which thread constructs the ProfileDao_Impl.
                if(_profileDao == null) {
                    _profileDao = new ProfileDao_Impl(this);
                }
                return _profileDao;
            }
        }
    }

    // Returns the single TransactionsAccountDao. The method name is transactionsAccountsDao and
    // the field is _transactionsAccountDao, and both spellings stay as they are because the method
    // overrides one declared in AppDatabase.
    @Override
    public TransactionsAccountDao transactionsAccountsDao() {
        if (_transactionsAccountDao != null) {
            return _transactionsAccountDao;
        } else {
            synchronized (this) {
                // Constructs TransactionsAccountDao_Impl only when no other thread has already
                // done so while this one waited for the lock.
                if(_transactionsAccountDao == null) {
                    _transactionsAccountDao = new TransactionsAccountDao_Impl(this);
                }
                return _transactionsAccountDao;
            }
        }
    }

    // Returns the single TransactionsCardDao, using the same plural method name against a singular
    // field name as the account-transactions getter.
    @Override
    public TransactionsCardDao transactionsCardsDao() {
        if (_transactionsCardDao != null) {
            return _transactionsCardDao;
        } else {
            synchronized (this) {
                // Locked null check that prevents a second TransactionsCardDao_Impl from being
                // assigned.
                if(_transactionsCardDao == null) {
                    _transactionsCardDao = new TransactionsCardDao_Impl(this);
                }
                return _transactionsCardDao;
            }
        }
    }

    // Builds the object Room calls to create, drop, open, migrate and validate the SQLite file.
    // Each override below handles one of those stages on a given connection.
    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // The first argument, 117, is the version number given to the delegate. The second string
        // must equal the identity value written into room_master_table in createAllTables, so that
        // a file this class created is recognized as matching on the next open. The third string
        // is passed unchanged to RoomOpenDelegate.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(117, "fec9b70ee1e3548b372fd481074d2586", "ddc5bdeafe56e17ea9345297f6838632") {
            // Runs the DDL for a brand-new file. Every statement uses IF NOT EXISTS, so running it
            // against an existing table leaves that table and its rows untouched.
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // The card table is keyed by its TEXT id. Every other column accepts NULL. Column
                // names are quoted with backticks because names such as order are SQL keywords and
                // would fail to parse unquoted.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `card` (`id` TEXT NOT NULL, `order` INTEGER, `iban` TEXT, `ownerId` TEXT, `ownerName` TEXT, `product` TEXT, `bankInfo` TEXT, `displayedInfo` TEXT, `balances` TEXT, `token` TEXT, `settings` TEXT, `data` TEXT, `status` TEXT, `statusId` INTEGER, `limits` TEXT, `accounts` TEXT, `frozenText` TEXT, `installmentHeaderItem` TEXT, PRIMARY KEY(`id`))");
                // The account table is keyed by its TEXT id, and all other columns are nullable.
                // The column types here must match the Column entries built for account in
                // onValidateSchema, or validation fails.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `order` INTEGER, `iban` TEXT, `product` TEXT, `bankInfo` TEXT, `displayedInfo` TEXT, `balances` TEXT, `settings` TEXT, `cards` TEXT, `status` TEXT, `contractTariffID` INTEGER, `globalLimitChangeItemCreditCardUsedLimit` REAL, PRIMARY KEY(`id`))");
                // The profile table is keyed by ekbId rather than id, so inserting a second row
                // with an existing ekbId conflicts with the stored row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profile` (`ekbId` TEXT NOT NULL, `bankBind` TEXT, `login` TEXT, `contactData` TEXT, `personalData` TEXT, `displayedPhoto` TEXT, `displayedName` TEXT, `region` TEXT, `settings` TEXT, `status` TEXT, `tsCreated` INTEGER, `tsChanged` INTEGER, `isShowSearchBar` INTEGER, `isShowInAppReview` INTEGER, `mpsLogos` TEXT, `reIdentification` TEXT, `partnerClientTokens` TEXT, PRIMARY KEY(`ekbId`))");
                // In contact, name, isClient, contactAvatarColor and isReferralRequestSend are NOT
                // NULL, so an insert that leaves any of them null is rejected by SQLite.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `order` INTEGER, `avatar` TEXT, `maskedPan` TEXT, `isClient` INTEGER NOT NULL, `contactAvatarColor` TEXT NOT NULL, `isReferralRequestSend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The deposits table has 48 flat columns with an INTEGER id primary key. Prefixes
                // such as monval_ and replen_ are simply part of each column name and must appear
                // exactly the same in the validation map.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `deposits` (`closeDate` TEXT, `createDate` TEXT, `currentPercentAmount` TEXT, `id` INTEGER NOT NULL, `isExchange` INTEGER, `isActive` INTEGER, `openDate` TEXT, `order` INTEGER NOT NULL, `status` TEXT NOT NULL, `paydepo_accountIban` TEXT, `payperc_accountIban` TEXT, `accrest_accountIban` TEXT, `accdebit_accountIban` TEXT, `accdebit_currencyCode` TEXT, `accdebit_currencyISO` TEXT, `erlyterm_isActive` TEXT, `monval_allPayPercentAmount` REAL, `monval_allTaxAmount` REAL, `monval_currencyCode` TEXT, `monval_currencyISO` TEXT, `monval_nextPayPercentAmount` REAL, `monval_percentPayMode` INTEGER, `monval_percentPeriodMode` INTEGER, `monval_percentRate` REAL, `monval_restAmount` REAL, `monval_startAmount` REAL, `prod_branchID` INTEGER, `prod_branchName` TEXT, `prod_contractDepoID` INTEGER, `prod_contractDepoNum` TEXT, `prod_typeID` INTEGER, `prod_typeName` TEXT, `prod_typeCode` TEXT, `prod_customName` TEXT, `prolong_closeDate` TEXT, `prolong_isActive` TEXT, `prolong_openDate` TEXT, `replen_closeDate` TEXT, `replen_isActive` TEXT, `replen_maximumAmount` REAL, `replen_minimumAmount` REAL, `replen_restAmount` REAL, `replen_startDate` TEXT, `replen_replenishmentNote` TEXT, `term_nameDay` TEXT, `term_nameMonth` TEXT, `part_isActive` INTEGER, `part_minimumAmount` REAL, PRIMARY KEY(`id`))");
                // The credits table is keyed by contractLoanID, which is declared without NOT
                // NULL. The validation entry for that column therefore expects notNull false, and
                // the two must change together.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `credits` (`closeDate` TEXT, `contractLoanID` INTEGER, `contractLoanName` TEXT, `contractLoanNum` TEXT, `createDate` TEXT, `currencyCode` TEXT, `currencyISO` TEXT, `currentGrossAmount` REAL, `currentTerm` INTEGER, `fullEarlyRepayment` REAL, `ibanLoanPayment` TEXT, `interest` REAL, `interestMonthCms` REAL, `interestOverdue` REAL, `isPartEarlyRepayment` INTEGER, `mandatoryLostAmount` REAL, `mandatoryPaymentAmount` REAL, `mandatoryPaymentDate` TEXT, `openDate` TEXT, `overdueAmount` REAL, `overduePeriods` INTEGER, `paidAmount` REAL, `paidPeriods` INTEGER, `startAllAmount` REAL, `startGrossAmount` REAL, `startNetAmount` REAL, `status` TEXT, `term` INTEGER, `typeCode` TEXT, `isShowCoins` INTEGER, `percentCircle` REAL, `isInstallment` INTEGER NOT NULL, `icon` TEXT, `headerTitle` TEXT, `order` INTEGER NOT NULL, `iban2620` TEXT, `kindCode` TEXT, `headerTextEarly` TEXT, `payNotesEarly` TEXT, `headerTextSchedule` TEXT, `payNotesSchedule` TEXT, `entityNameBase64` TEXT, PRIMARY KEY(`contractLoanID`))");
                // The primary key is the pair (id, idCard). Example: id "t1" under card "A" and id
                // "t1" under card "B" are two separate rows, but a second row ("t1", "A")
                // conflicts. Most columns here are NOT NULL, unlike the card and account tables.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions_cards` (`idCard` TEXT NOT NULL, `id` TEXT NOT NULL, `isHold` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `operCurrencyAmount` REAL NOT NULL, `operCurrencyCode` TEXT NOT NULL, `operCurrencyISO` TEXT NOT NULL, `receiver` TEXT NOT NULL, `sender` TEXT, `status` TEXT NOT NULL, `tsCreated` INTEGER NOT NULL, `tsChanged` INTEGER NOT NULL, `operStatus` TEXT, `installmentAvailable` INTEGER, `operId` INTEGER, `transactionId` INTEGER, `balancesentitycardamount` TEXT NOT NULL, `balancesentitycardbalance` TEXT NOT NULL, `balancesentitycardcashBack` TEXT NOT NULL, `balancesentitycardcurrency` TEXT NOT NULL, `balancesentitycardfee` TEXT NOT NULL, `displayedentitycardcurrencySymbol` TEXT, `displayedentitycardicon` TEXT, `displayedentitycardimage` TEXT, `displayedentitycardisWalletOperation` INTEGER, `displayedentitycardsubtitle` TEXT, `displayedentitycardtitle` TEXT, `displayedentitycardunsuccessImage` TEXT, `displayedentitycardinstallmentImage` TEXT, `displayedentitycardcashbackImage` TEXT, `displayedentitycardtaxesAmountText` TEXT, PRIMARY KEY(`id`, `idCard`))");
                // The index has idCard as its leading column, followed by the two timestamps, so
                // SQLite can use it to filter rows by card and order them by time. Its name must
                // match the TableInfo.Index built during validation.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_cards_idCard_tsCreated_tsChanged` ON `transactions_cards` (`idCard`, `tsCreated`, `tsChanged`)");
                // Same layout as transactions_cards, with idAccount in place of idCard and column
                // prefixes using account instead of card. The primary key is (id, idAccount).
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions_accounts` (`idAccount` TEXT NOT NULL, `id` TEXT NOT NULL, `isHold` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `operCurrencyAmount` REAL NOT NULL, `operCurrencyCode` TEXT NOT NULL, `operCurrencyISO` TEXT NOT NULL, `receiver` TEXT NOT NULL, `sender` TEXT, `status` TEXT NOT NULL, `tsCreated` INTEGER NOT NULL, `tsChanged` INTEGER NOT NULL, `operStatus` TEXT, `installmentAvailable` INTEGER, `operId` INTEGER, `transactionId` INTEGER, `balancesentityaccountamount` TEXT NOT NULL, `balancesentityaccountbalance` TEXT NOT NULL, `balancesentityaccountcashBack` TEXT NOT NULL, `balancesentityaccountcurrency` TEXT NOT NULL, `balancesentityaccountfee` TEXT NOT NULL, `displayedentityaccountcurrencySymbol` TEXT, `displayedentityaccounticon` TEXT, `displayedentityaccountimage` TEXT, `displayedentityaccountisWalletOperation` INTEGER, `displayedentityaccountsubtitle` TEXT, `displayedentityaccounttitle` TEXT, `displayedentityaccountunsuccessImage` TEXT, `displayedentityaccountinstallmentImage` TEXT, `displayedentityaccountcashbackImage` TEXT, `displayedentityaccounttaxesAmountText` TEXT, PRIMARY KEY(`id`, `idAccount`))");
                // Index on idAccount plus timestamps, mirroring the card-transactions index. The
                // name here and in onValidateSchema must be identical.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_accounts_idAccount_tsCreated_tsChanged` ON `transactions_accounts` (`idAccount`, `tsCreated`, `tsChanged`)");
                // The design table is keyed by the TEXT type column, so there is at most one row
                // per type value.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `design` (`type` TEXT NOT NULL, `baseColor` TEXT, `buttonColor` TEXT, `buttonStrokeColor` TEXT, `buttonCornerRadius` INTEGER, `dialogWindowCornerRadius` INTEGER, `cardInfoBlockCornerRadius` INTEGER, `backgroundInfoBlockColor` TEXT, `copyAttributesLabelTextColor` TEXT, `copyAttributesLabelBackgroundColor` TEXT, `screens` TEXT, `iconList` TEXT, PRIMARY KEY(`type`))");
                // The id column uses AUTOINCREMENT, so SQLite hands out ids that only grow and
                // does not reuse the id of a deleted row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `onboarding_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stages` TEXT, `steps` TEXT)");
                // credit_active_tasks uses startDate as its primary key, so two tasks with the
                // same startDate text cannot both be stored.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `credit_active_tasks` (`creditType` TEXT, `desiredAmount` REAL, `startDate` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`startDate`))");
                // Creates the bookkeeping table that stores the schema identity string alongside
                // the app's own tables.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row. The value has to
                // equal the identity string given to the RoomOpenDelegate constructor, or the
                // stored identity will not match on the next open.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fec9b70ee1e3548b372fd481074d2586')");
            }

            // Removes all eleven entity tables, for example when Room falls back to recreating the
            // file instead of migrating it. Indexes are removed along with their tables, and
            // room_master_table is not dropped here.
            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // IF EXISTS lets this run on a file where some tables were never created, without
                // raising an error.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `card`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `account`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profile`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contact`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `deposits`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `credits`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions_cards`");
                // Dropping transactions_accounts also removes its idAccount/timestamp index, so no
                // separate DROP INDEX is needed.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions_accounts`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `design`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `onboarding_progress`");
                // Last of the eleven drops. A table added to createAllTables but not here would
                // survive a destructive reset with its old shape.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `credit_active_tasks`");
            }

            // Hook that runs after the tables are first created. Nothing extra is needed, so it is
            // left empty.
            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            // Runs each time a connection is opened.
            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Connects the tracker from createInvalidationTracker to this connection. Without
                // this call, writes to the tracked tables would not notify observers.
                internalInitInvalidationTracker(connection);
            }

            // Runs before any migration steps are applied to an existing file.
            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Removes the triggers that keep full-text-search tables in sync before migrations
                // change tables. The tracker configured above declares no shadow tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Hook that runs after migrations complete. No post-migration work is required, so it
            // is left empty.
            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            // Compares each of the eleven tables on disk with the schema expected here, in the
            // same order as createAllTables. It returns failure at the first mismatch, so a report
            // names only the first bad table even if later ones also differ. A false result makes
            // Room stop the open and show the returned message.
            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    @NonNull final SQLiteConnection connection) {
                // The initial capacity 18 equals the number of card columns. It is only a sizing
                // hint, and the map still grows if more columns are added.
                final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(18);
                // The Column arguments are name, declared type, whether it is NOT NULL, its
                // position in the primary key (0 means not part of it), and the default value
                // (none here). For id the position is 1, meaning it is the first and only key
                // column.
                _columnsCard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("bankInfo", new TableInfo.Column("bankInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("displayedInfo", new TableInfo.Column("displayedInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("balances", new TableInfo.Column("balances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("statusId", new TableInfo.Column("statusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("limits", new TableInfo.Column("limits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("accounts", new TableInfo.Column("accounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("frozenText", new TableInfo.Column("frozenText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCard.put("installmentHeaderItem", new TableInfo.Column("installmentHeaderItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // card declares no foreign keys, so the expected set is empty. An existing table
                // that did have one would fail the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(0);
                // No index is expected on card. An extra index found on disk would also cause a
                // mismatch.
                final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
                // Combines the expected columns, foreign keys and indexes under the table name
                // into one value that can be compared as a whole.
                final TableInfo _infoCard = new TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard);
                // Reads the table's actual columns, keys and indexes from the open connection.
                final TableInfo _existingCard = TableInfo.read(connection, "card");
                // Compares expected with found through TableInfo.equals. Any difference in a
                // column's name, type, NOT NULL flag or key position, or in the foreign keys or
                // indexes, lands here.
                if (!_infoCard.equals(_existingCard)) {
                    // Failure result whose message names the table and its entity class, then
                    // prints the expected and found descriptions one after the other so the
                    // differing column can be spotted.
                    return new RoomOpenDelegate.ValidationResult(false, "card(com.bank.data.database.enity.CardEntity).\n"
                            + " Expected:\n" + _infoCard + "\n"
                            + " Found:\n" + _existingCard);
                }
                // The capacity of 12 matches the account columns. The expected set below must list
                // the same twelve names as the account CREATE TABLE.
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(12);
                _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("bankInfo", new TableInfo.Column("bankInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("displayedInfo", new TableInfo.Column("displayedInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("balances", new TableInfo.Column("balances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("cards", new TableInfo.Column("cards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccount.put("contractTariffID", new TableInfo.Column("contractTariffID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // A REAL column. Declaring it as INTEGER or TEXT here or in the DDL, but not in
                // both, would make account fail validation.
                _columnsAccount.put("globalLimitChangeItemCreditCardUsedLimit", new TableInfo.Column("globalLimitChangeItemCreditCardUsedLimit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                // Actual account structure read from disk for comparison.
                final TableInfo _existingAccount = TableInfo.read(connection, "account");
                if (!_infoAccount.equals(_existingAccount)) {
                    return new RoomOpenDelegate.ValidationResult(false, "account(com.bank.data.database.enity.AccountEntity).\n"
                            + " Expected:\n" + _infoAccount + "\n"
                            + " Found:\n" + _existingAccount);
                }
                // The profile map holds 17 columns. ekbId, not id, gets primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(17);
                _columnsProfile.put("ekbId", new TableInfo.Column("ekbId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("bankBind", new TableInfo.Column("bankBind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("contactData", new TableInfo.Column("contactData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("personalData", new TableInfo.Column("personalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("displayedPhoto", new TableInfo.Column("displayedPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("displayedName", new TableInfo.Column("displayedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("tsCreated", new TableInfo.Column("tsCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("tsChanged", new TableInfo.Column("tsChanged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("isShowSearchBar", new TableInfo.Column("isShowSearchBar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("isShowInAppReview", new TableInfo.Column("isShowInAppReview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("mpsLogos", new TableInfo.Column("mpsLogos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("reIdentification", new TableInfo.Column("reIdentification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("partnerClientTokens", new TableInfo.Column("partnerClientTokens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                // Reads profile as it exists on the connection.
                final TableInfo _existingProfile = TableInfo.read(connection, "profile");
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenDelegate.ValidationResult(false, "profile(com.bank.data.database.enity.ProfileEntity).\n"
                            + " Expected:\n" + _infoProfile + "\n"
                            + " Found:\n" + _existingProfile);
                }
                // Expected contact columns. This is the first table here whose non-key columns
                // include NOT NULL entries.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(9);
                _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // name is expected to be NOT NULL (true) while not being part of the key (position
                // 0), matching the DDL's NOT NULL on that column.
                _columnsContact.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("maskedPan", new TableInfo.Column("maskedPan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isClient is an INTEGER NOT NULL column. Turning it nullable in the DDL alone
                // would break validation of existing files.
                _columnsContact.put("isClient", new TableInfo.Column("isClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("contactAvatarColor", new TableInfo.Column("contactAvatarColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isReferralRequestSend", new TableInfo.Column("isReferralRequestSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
                // Actual contact layout read for comparison.
                final TableInfo _existingContact = TableInfo.read(connection, "contact");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenDelegate.ValidationResult(false, "contact(com.bank.data.database.enity.ContactEntity).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                // The deposits map holds 48 columns, the largest set here. Each key string must
                // match the DDL's column name exactly, prefix included.
                final HashMap<String, TableInfo.Column> _columnsDeposits = new HashMap<String, TableInfo.Column>(48);
                _columnsDeposits.put("closeDate", new TableInfo.Column("closeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("currentPercentAmount", new TableInfo.Column("currentPercentAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The deposits key is an INTEGER id that is both NOT NULL and primary-key position
                // 1.
                _columnsDeposits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("isExchange", new TableInfo.Column("isExchange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("openDate", new TableInfo.Column("openDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // order and status are the only NOT NULL columns in deposits besides id.
                _columnsDeposits.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("paydepo_accountIban", new TableInfo.Column("paydepo_accountIban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("payperc_accountIban", new TableInfo.Column("payperc_accountIban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("accrest_accountIban", new TableInfo.Column("accrest_accountIban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("accdebit_accountIban", new TableInfo.Column("accdebit_accountIban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("accdebit_currencyCode", new TableInfo.Column("accdebit_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("accdebit_currencyISO", new TableInfo.Column("accdebit_currencyISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("erlyterm_isActive", new TableInfo.Column("erlyterm_isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_allPayPercentAmount", new TableInfo.Column("monval_allPayPercentAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_allTaxAmount", new TableInfo.Column("monval_allTaxAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_currencyCode", new TableInfo.Column("monval_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_currencyISO", new TableInfo.Column("monval_currencyISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_nextPayPercentAmount", new TableInfo.Column("monval_nextPayPercentAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_percentPayMode", new TableInfo.Column("monval_percentPayMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_percentPeriodMode", new TableInfo.Column("monval_percentPeriodMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_percentRate", new TableInfo.Column("monval_percentRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_restAmount", new TableInfo.Column("monval_restAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("monval_startAmount", new TableInfo.Column("monval_startAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_branchID", new TableInfo.Column("prod_branchID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_branchName", new TableInfo.Column("prod_branchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_contractDepoID", new TableInfo.Column("prod_contractDepoID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_contractDepoNum", new TableInfo.Column("prod_contractDepoNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_typeID", new TableInfo.Column("prod_typeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_typeName", new TableInfo.Column("prod_typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_typeCode", new TableInfo.Column("prod_typeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prod_customName", new TableInfo.Column("prod_customName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prolong_closeDate", new TableInfo.Column("prolong_closeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prolong_isActive", new TableInfo.Column("prolong_isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("prolong_openDate", new TableInfo.Column("prolong_openDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_closeDate", new TableInfo.Column("replen_closeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_isActive", new TableInfo.Column("replen_isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_maximumAmount", new TableInfo.Column("replen_maximumAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_minimumAmount", new TableInfo.Column("replen_minimumAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_restAmount", new TableInfo.Column("replen_restAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_startDate", new TableInfo.Column("replen_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("replen_replenishmentNote", new TableInfo.Column("replen_replenishmentNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("term_nameDay", new TableInfo.Column("term_nameDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("term_nameMonth", new TableInfo.Column("term_nameMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("part_isActive", new TableInfo.Column("part_isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeposits.put("part_minimumAmount", new TableInfo.Column("part_minimumAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeposits = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeposits = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeposits = new TableInfo("deposits", _columnsDeposits, _foreignKeysDeposits, _indicesDeposits);
                // Actual deposits layout read for comparison.
                final TableInfo _existingDeposits = TableInfo.read(connection, "deposits");
                if (!_infoDeposits.equals(_existingDeposits)) {
                    return new RoomOpenDelegate.ValidationResult(false, "deposits(com.bank.data.database.enity.DepositsEntity).\n"
                            + " Expected:\n" + _infoDeposits + "\n"
                            + " Found:\n" + _existingDeposits);
                }
                // The credits map holds 42 columns.
                final HashMap<String, TableInfo.Column> _columnsCredits = new HashMap<String, TableInfo.Column>(42);
                _columnsCredits.put("closeDate", new TableInfo.Column("closeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // contractLoanID is expected with notNull false and key position 1, matching the
                // DDL, which declares it only in PRIMARY KEY and not as NOT NULL.
                _columnsCredits.put("contractLoanID", new TableInfo.Column("contractLoanID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("contractLoanName", new TableInfo.Column("contractLoanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("contractLoanNum", new TableInfo.Column("contractLoanNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("currencyISO", new TableInfo.Column("currencyISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("currentGrossAmount", new TableInfo.Column("currentGrossAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("currentTerm", new TableInfo.Column("currentTerm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("fullEarlyRepayment", new TableInfo.Column("fullEarlyRepayment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("ibanLoanPayment", new TableInfo.Column("ibanLoanPayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("interest", new TableInfo.Column("interest", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("interestMonthCms", new TableInfo.Column("interestMonthCms", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("interestOverdue", new TableInfo.Column("interestOverdue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("isPartEarlyRepayment", new TableInfo.Column("isPartEarlyRepayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("mandatoryLostAmount", new TableInfo.Column("mandatoryLostAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("mandatoryPaymentAmount", new TableInfo.Column("mandatoryPaymentAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("mandatoryPaymentDate", new TableInfo.Column("mandatoryPaymentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("openDate", new TableInfo.Column("openDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("overdueAmount", new TableInfo.Column("overdueAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("overduePeriods", new TableInfo.Column("overduePeriods", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("paidPeriods", new TableInfo.Column("paidPeriods", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("startAllAmount", new TableInfo.Column("startAllAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("startGrossAmount", new TableInfo.Column("startGrossAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("startNetAmount", new TableInfo.Column("startNetAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("term", new TableInfo.Column("term", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("typeCode", new TableInfo.Column("typeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("isShowCoins", new TableInfo.Column("isShowCoins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("percentCircle", new TableInfo.Column("percentCircle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isInstallment is NOT NULL, as is order below, while every other credits column
                // except the key is nullable.
                _columnsCredits.put("isInstallment", new TableInfo.Column("isInstallment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("headerTitle", new TableInfo.Column("headerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("iban2620", new TableInfo.Column("iban2620", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("kindCode", new TableInfo.Column("kindCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("headerTextEarly", new TableInfo.Column("headerTextEarly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("payNotesEarly", new TableInfo.Column("payNotesEarly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("headerTextSchedule", new TableInfo.Column("headerTextSchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("payNotesSchedule", new TableInfo.Column("payNotesSchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredits.put("entityNameBase64", new TableInfo.Column("entityNameBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCredits = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCredits = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCredits = new TableInfo("credits", _columnsCredits, _foreignKeysCredits, _indicesCredits);
                // Actual credits layout read for comparison.
                final TableInfo _existingCredits = TableInfo.read(connection, "credits");
                if (!_infoCredits.equals(_existingCredits)) {
                    return new RoomOpenDelegate.ValidationResult(false, "credits(com.bank.data.database.enity.CreditEntity).\n"
                            + " Expected:\n" + _infoCredits + "\n"
                            + " Found:\n" + _existingCredits);
                }
                // 31 columns for card transactions, including the flattened balances and displayed
                // columns.
                final HashMap<String, TableInfo.Column> _columnsTransactionsCards = new HashMap<String, TableInfo.Column>(31);
                // idCard is key position 2 even though it is listed first, because the DDL's
                // primary key is (id, idCard). Swapping the positions here would fail against a
                // table created by createAllTables.
                _columnsTransactionsCards.put("idCard", new TableInfo.Column("idCard", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // id is key position 1, the first column in the composite key.
                _columnsTransactionsCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("isHold", new TableInfo.Column("isHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("operCurrencyAmount", new TableInfo.Column("operCurrencyAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("operCurrencyCode", new TableInfo.Column("operCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("operCurrencyISO", new TableInfo.Column("operCurrencyISO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("tsCreated", new TableInfo.Column("tsCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("tsChanged", new TableInfo.Column("tsChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("operStatus", new TableInfo.Column("operStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("installmentAvailable", new TableInfo.Column("installmentAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("operId", new TableInfo.Column("operId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("balancesentitycardamount", new TableInfo.Column("balancesentitycardamount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("balancesentitycardbalance", new TableInfo.Column("balancesentitycardbalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("balancesentitycardcashBack", new TableInfo.Column("balancesentitycardcashBack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("balancesentitycardcurrency", new TableInfo.Column("balancesentitycardcurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("balancesentitycardfee", new TableInfo.Column("balancesentitycardfee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardcurrencySymbol", new TableInfo.Column("displayedentitycardcurrencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardicon", new TableInfo.Column("displayedentitycardicon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardimage", new TableInfo.Column("displayedentitycardimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardisWalletOperation", new TableInfo.Column("displayedentitycardisWalletOperation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardsubtitle", new TableInfo.Column("displayedentitycardsubtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardtitle", new TableInfo.Column("displayedentitycardtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardunsuccessImage", new TableInfo.Column("displayedentitycardunsuccessImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardinstallmentImage", new TableInfo.Column("displayedentitycardinstallmentImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardcashbackImage", new TableInfo.Column("displayedentitycardcashbackImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsCards.put("displayedentitycardtaxesAmountText", new TableInfo.Column("displayedentitycardtaxesAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionsCards = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 1 because exactly one index is expected on this table.
                final HashSet<TableInfo.Index> _indicesTransactionsCards = new HashSet<TableInfo.Index>(1);
                // The index is expected to be non-unique, cover idCard, tsCreated and tsChanged in
                // that order, and sort each column ascending, matching the CREATE INDEX statement.
                _indicesTransactionsCards.add(new TableInfo.Index("index_transactions_cards_idCard_tsCreated_tsChanged", false, Arrays.asList("idCard", "tsCreated", "tsChanged"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoTransactionsCards = new TableInfo("transactions_cards", _columnsTransactionsCards, _foreignKeysTransactionsCards, _indicesTransactionsCards);
                // Actual transactions_cards layout, including its indexes, read for comparison.
                final TableInfo _existingTransactionsCards = TableInfo.read(connection, "transactions_cards");
                if (!_infoTransactionsCards.equals(_existingTransactionsCards)) {
                    return new RoomOpenDelegate.ValidationResult(false, "transactions_cards(com.bank.data.database.enity.TransactionEntityCard).\n"
                            + " Expected:\n" + _infoTransactionsCards + "\n"
                            + " Found:\n" + _existingTransactionsCards);
                }
                // Mirror of the card-transactions map with account-based names, also 31 columns.
                final HashMap<String, TableInfo.Column> _columnsTransactionsAccounts = new HashMap<String, TableInfo.Column>(31);
                // idAccount has key position 2 and id has position 1, following PRIMARY KEY(id,
                // idAccount).
                _columnsTransactionsAccounts.put("idAccount", new TableInfo.Column("idAccount", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("isHold", new TableInfo.Column("isHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("operCurrencyAmount", new TableInfo.Column("operCurrencyAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("operCurrencyCode", new TableInfo.Column("operCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("operCurrencyISO", new TableInfo.Column("operCurrencyISO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("tsCreated", new TableInfo.Column("tsCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("tsChanged", new TableInfo.Column("tsChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("operStatus", new TableInfo.Column("operStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("installmentAvailable", new TableInfo.Column("installmentAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("operId", new TableInfo.Column("operId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("balancesentityaccountamount", new TableInfo.Column("balancesentityaccountamount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("balancesentityaccountbalance", new TableInfo.Column("balancesentityaccountbalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("balancesentityaccountcashBack", new TableInfo.Column("balancesentityaccountcashBack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("balancesentityaccountcurrency", new TableInfo.Column("balancesentityaccountcurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("balancesentityaccountfee", new TableInfo.Column("balancesentityaccountfee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountcurrencySymbol", new TableInfo.Column("displayedentityaccountcurrencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccounticon", new TableInfo.Column("displayedentityaccounticon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountimage", new TableInfo.Column("displayedentityaccountimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountisWalletOperation", new TableInfo.Column("displayedentityaccountisWalletOperation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountsubtitle", new TableInfo.Column("displayedentityaccountsubtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccounttitle", new TableInfo.Column("displayedentityaccounttitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountunsuccessImage", new TableInfo.Column("displayedentityaccountunsuccessImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountinstallmentImage", new TableInfo.Column("displayedentityaccountinstallmentImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccountcashbackImage", new TableInfo.Column("displayedentityaccountcashbackImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactionsAccounts.put("displayedentityaccounttaxesAmountText", new TableInfo.Column("displayedentityaccounttaxesAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionsAccounts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransactionsAccounts = new HashSet<TableInfo.Index>(1);
                // The expected index must match the DDL's index name, column list and ascending
                // orders exactly. A different index name alone is enough to fail.
                _indicesTransactionsAccounts.add(new TableInfo.Index("index_transactions_accounts_idAccount_tsCreated_tsChanged", false, Arrays.asList("idAccount", "tsCreated", "tsChanged"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoTransactionsAccounts = new TableInfo("transactions_accounts", _columnsTransactionsAccounts, _foreignKeysTransactionsAccounts, _indicesTransactionsAccounts);
                // Actual transactions_accounts layout read for comparison.
                final TableInfo _existingTransactionsAccounts = TableInfo.read(connection, "transactions_accounts");
                if (!_infoTransactionsAccounts.equals(_existingTransactionsAccounts)) {
                    return new RoomOpenDelegate.ValidationResult(false, "transactions_accounts(com.bank.data.database.enity.TransactionEntityAccount).\n"
                            + " Expected:\n" + _infoTransactionsAccounts + "\n"
                            + " Found:\n" + _existingTransactionsAccounts);
                }
                // The design map holds 12 columns, keyed by type.
                final HashMap<String, TableInfo.Column> _columnsDesign = new HashMap<String, TableInfo.Column>(12);
                _columnsDesign.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("baseColor", new TableInfo.Column("baseColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("buttonColor", new TableInfo.Column("buttonColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("buttonStrokeColor", new TableInfo.Column("buttonStrokeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("buttonCornerRadius", new TableInfo.Column("buttonCornerRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("dialogWindowCornerRadius", new TableInfo.Column("dialogWindowCornerRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("cardInfoBlockCornerRadius", new TableInfo.Column("cardInfoBlockCornerRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("backgroundInfoBlockColor", new TableInfo.Column("backgroundInfoBlockColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("copyAttributesLabelTextColor", new TableInfo.Column("copyAttributesLabelTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("copyAttributesLabelBackgroundColor", new TableInfo.Column("copyAttributesLabelBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("screens", new TableInfo.Column("screens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesign.put("iconList", new TableInfo.Column("iconList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDesign = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDesign = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDesign = new TableInfo("design", _columnsDesign, _foreignKeysDesign, _indicesDesign);
                // Actual design layout read for comparison.
                final TableInfo _existingDesign = TableInfo.read(connection, "design");
                if (!_infoDesign.equals(_existingDesign)) {
                    return new RoomOpenDelegate.ValidationResult(false, "design(com.bank.data.database.enity.DesignEntity).\n"
                            + " Expected:\n" + _infoDesign + "\n"
                            + " Found:\n" + _existingDesign);
                }
                // onboarding_progress is expected to have three columns.
                final HashMap<String, TableInfo.Column> _columnsOnboardingProgress = new HashMap<String, TableInfo.Column>(3);
                // id is expected as INTEGER, NOT NULL and key position 1. The comparison does not
                // look at the AUTOINCREMENT keyword.
                _columnsOnboardingProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOnboardingProgress.put("stages", new TableInfo.Column("stages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOnboardingProgress.put("steps", new TableInfo.Column("steps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingProgress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOnboardingProgress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOnboardingProgress = new TableInfo("onboarding_progress", _columnsOnboardingProgress, _foreignKeysOnboardingProgress, _indicesOnboardingProgress);
                // Actual onboarding_progress layout read for comparison.
                final TableInfo _existingOnboardingProgress = TableInfo.read(connection, "onboarding_progress");
                if (!_infoOnboardingProgress.equals(_existingOnboardingProgress)) {
                    return new RoomOpenDelegate.ValidationResult(false, "onboarding_progress(com.bank.data.database.enity.OnboardingProgressEntity).\n"
                            + " Expected:\n" + _infoOnboardingProgress + "\n"
                            + " Found:\n" + _existingOnboardingProgress);
                }
                // credit_active_tasks is expected to have four columns.
                final HashMap<String, TableInfo.Column> _columnsCreditActiveTasks = new HashMap<String, TableInfo.Column>(4);
                _columnsCreditActiveTasks.put("creditType", new TableInfo.Column("creditType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreditActiveTasks.put("desiredAmount", new TableInfo.Column("desiredAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // startDate is the TEXT primary key and the only NOT NULL column in this table.
                _columnsCreditActiveTasks.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreditActiveTasks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreditActiveTasks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreditActiveTasks = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreditActiveTasks = new TableInfo("credit_active_tasks", _columnsCreditActiveTasks, _foreignKeysCreditActiveTasks, _indicesCreditActiveTasks);
                // Last table read from disk. Only when this comparison also passes does control
                // reach the success result.
                final TableInfo _existingCreditActiveTasks = TableInfo.read(connection, "credit_active_tasks");
                if (!_infoCreditActiveTasks.equals(_existingCreditActiveTasks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "credit_active_tasks(com.bank.data.database.enity.ActiveTaskEntity).\n"
                            + " Expected:\n" + _infoCreditActiveTasks + "\n"
                            + " Found:\n" + _existingCreditActiveTasks);
                }
                // Success, with no message, reached only when all eleven tables matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        // Returns the delegate. Each call to createOpenDelegate builds a new anonymous instance.
        return _openDelegate;
    }
}
