/*
 * Stores DepositsEntity objects in one flat `deposits` table through Room and reads them back. The
 * constructor builds four statement adapters that all use one 48-column order: an insert that
 * skips on conflict, an insert that replaces on conflict, a delete by id and an update by id. Each
 * public write method checks its argument, then calls DBUtil.performBlocking. That call routes
 * through a static run* helper to a private worker, which hands the entity to the right adapter on
 * the connection it was given. Nested sub-objects are flattened into prefixed columns on write. On
 * read, a sub-object is rebuilt only when at least one of its columns is non-null. The read path
 * is a Flow from FlowUtil that re-runs the SELECT whenever the `deposits` table is reported as
 * changed.
 */
package com.bank.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;
import com.bank.data.database.enity.AccountDebitEntity;
import com.bank.data.database.enity.AccountPayDepoEntity;
import com.bank.data.database.enity.AccountPayPercEntity;
import com.bank.data.database.enity.AccountRestEntity;
import com.bank.data.database.enity.DepositTermItemEntity;
import com.bank.data.database.enity.DepositsEntity;
import com.bank.data.database.enity.EarlyTerminationItemEntity;
import com.bank.data.database.enity.MonetaryValuesEntity;
import com.bank.data.database.enity.PartEarlyTerminationItemEntity;
import com.bank.data.database.enity.ProductEntity;
import com.bank.data.database.enity.ProlongationItemEntity;
import com.bank.data.database.enity.ReplenishmentItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Implements DepositsDao against the given RoomDatabase. Each adapter is created once in the
 * constructor and reused for every call. The adapter prepares its statement on whatever connection
 * the worker method passes in, so no connection is held between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepositsDao_Impl implements DepositsDao {
  // Every write and the observed query get their connections from this database. It is the only
  // state the methods share besides the adapters built from it.
  private final RoomDatabase __db;

  // Used by insertIgnore and insertIgnoreAll. Its SQL is INSERT OR IGNORE, so a row whose key
  // already exists is left as it was and the new values are dropped.
  private final EntityInsertAdapter<DepositsEntity> __insertAdapterOfDepositsEntity;

  // Used by both insert overloads. Its SQL is INSERT OR REPLACE, so a conflicting row is removed
  // and the new one written in full. Columns whose nested object is null in the new entity end up
  // NULL, not kept from the old row.
  private final EntityInsertAdapter<DepositsEntity> __insertAdapterOfDepositsEntity_1;

  // Used by delete. Its statement matches on `id` only, so every other field of the passed entity
  // is ignored. An id with no row simply changes nothing.
  private final EntityDeleteOrUpdateAdapter<DepositsEntity> __deleteAdapterOfDepositsEntity;

  // Used by update. Its statement binds 49 parameters: the 48 SET values in table order, then the
  // id again for the WHERE clause. If no row has that id, nothing is written and no row is
  // inserted.
  private final EntityDeleteOrUpdateAdapter<DepositsEntity> __updateAdapterOfDepositsEntity;

  // Only builds the adapter objects; no SQL runs here. Statements are prepared later, each time an
  // adapter is handed a connection.
  public DepositsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDepositsEntity = new EntityInsertAdapter<DepositsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the placeholder list both have 48 entries, and the bind index for
        // each column is its place in this list. For example, `id` is fourth, so bind uses index 4
        // for it, and `part_minimumAmount` is last, at 48.
        return "INSERT OR IGNORE INTO `deposits` (`closeDate`,`createDate`,`currentPercentAmount`,`id`,`isExchange`,`isActive`,`openDate`,`order`,`status`,`paydepo_accountIban`,`payperc_accountIban`,`accrest_accountIban`,`accdebit_accountIban`,`accdebit_currencyCode`,`accdebit_currencyISO`,`erlyterm_isActive`,`monval_allPayPercentAmount`,`monval_allTaxAmount`,`monval_currencyCode`,`monval_currencyISO`,`monval_nextPayPercentAmount`,`monval_percentPayMode`,`monval_percentPeriodMode`,`monval_percentRate`,`monval_restAmount`,`monval_startAmount`,`prod_branchID`,`prod_branchName`,`prod_contractDepoID`,`prod_contractDepoNum`,`prod_typeID`,`prod_typeName`,`prod_typeCode`,`prod_customName`,`prolong_closeDate`,`prolong_isActive`,`prolong_openDate`,`replen_closeDate`,`replen_isActive`,`replen_maximumAmount`,`replen_minimumAmount`,`replen_restAmount`,`replen_startDate`,`replen_replenishmentNote`,`term_nameDay`,`term_nameMonth`,`part_isActive`,`part_minimumAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 48 placeholders in column order. A nullable scalar picks bindNull or a typed
      // bind after a null check. A nested object that is null makes every column it owns NULL, so
      // no placeholder is ever left unbound.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DepositsEntity entity) {
        // The three leading text columns share one pattern: a null value becomes SQL NULL,
        // anything else is stored as text.
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCreateDate());
        }
        if (entity.getCurrentPercentAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCurrentPercentAmount());
        }
        // The id has no null branch: its getter value is bound as an integer directly. The same
        // holds for `order` at index 8.
        statement.bindLong(4, entity.getId());
        // Nullable Booleans are stored as integers with NULL kept. true becomes 1, false becomes 0
        // and null becomes NULL. queryAllDeposits turns them back, reading any non-zero as true.
        final Integer _tmp = entity.isExchange() == null ? null : (entity.isExchange() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = entity.isActive() == null ? null : (entity.isActive() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOpenDate());
        }
        statement.bindLong(8, entity.getOrder());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        // This group owns one column. A null object and an object with a null IBAN both store
        // NULL, so either way the row reads back with a null AccountPayDepoEntity. The next two
        // account groups behave the same.
        final AccountPayDepoEntity _tmpAccountPayDepo = entity.getAccountPayDepo();
        if (_tmpAccountPayDepo != null) {
          if (_tmpAccountPayDepo.getAccountIban() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, _tmpAccountPayDepo.getAccountIban());
          }
        } else {
          statement.bindNull(10);
        }
        final AccountPayPercEntity _tmpAccountPayPerc = entity.getAccountPayPerc();
        if (_tmpAccountPayPerc != null) {
          if (_tmpAccountPayPerc.getAccountIban() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _tmpAccountPayPerc.getAccountIban());
          }
        } else {
          statement.bindNull(11);
        }
        final AccountRestEntity _tmpAccountRest = entity.getAccountRest();
        if (_tmpAccountRest != null) {
          if (_tmpAccountRest.getAccountIban() == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpAccountRest.getAccountIban());
          }
        } else {
          statement.bindNull(12);
        }
        // The debit account owns three columns, 13 to 15. An absent object nulls all three. A
        // present object with only a currency code set stores NULL in 13 and 15, and still reads
        // back as an object.
        final AccountDebitEntity _tmpAccountDebit = entity.getAccountDebit();
        if (_tmpAccountDebit != null) {
          if (_tmpAccountDebit.getAccountIban() == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpAccountDebit.getAccountIban());
          }
          if (_tmpAccountDebit.getCurrencyCode() == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmpAccountDebit.getCurrencyCode());
          }
          if (_tmpAccountDebit.getCurrencyISO() == null) {
            statement.bindNull(15);
          } else {
            statement.bindText(15, _tmpAccountDebit.getCurrencyISO());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // This isActive is bound as text, unlike the deposit-level isActive, which is stored as
        // 0/1. The reader likewise uses getText for erlyterm_isActive, so the two kinds must not
        // be mixed.
        final EarlyTerminationItemEntity _tmpEarlyTerminationItem = entity.getEarlyTerminationItem();
        if (_tmpEarlyTerminationItem != null) {
          if (_tmpEarlyTerminationItem.isActive() == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmpEarlyTerminationItem.isActive());
          }
        } else {
          statement.bindNull(16);
        }
        // When the object is present, the eight numeric fields are bound directly with no null
        // branch, and only the two currency strings can be NULL. So a stored object always has
        // non-null amounts, which lets the reader tell a present object from an absent one.
        final MonetaryValuesEntity _tmpMonetaryValues = entity.getMonetaryValues();
        if (_tmpMonetaryValues != null) {
          statement.bindDouble(17, _tmpMonetaryValues.getAllPayPercentAmount());
          statement.bindDouble(18, _tmpMonetaryValues.getAllTaxAmount());
          if (_tmpMonetaryValues.getCurrencyCode() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpMonetaryValues.getCurrencyCode());
          }
          if (_tmpMonetaryValues.getCurrencyISO() == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmpMonetaryValues.getCurrencyISO());
          }
          statement.bindDouble(21, _tmpMonetaryValues.getNextPayPercentAmount());
          // The two mode fields are bound as 64-bit integers. The reader casts them back to int.
          statement.bindLong(22, _tmpMonetaryValues.getPercentPayMode());
          statement.bindLong(23, _tmpMonetaryValues.getPercentPeriodMode());
          statement.bindDouble(24, _tmpMonetaryValues.getPercentRate());
          statement.bindDouble(25, _tmpMonetaryValues.getRestAmount());
          statement.bindDouble(26, _tmpMonetaryValues.getStartAmount());
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
        // Branch, contract and type ids are bound as integers whenever the product exists, so a
        // present product never stores NULL in 27, 29 or 31. On read they are cast to int, so a
        // stored value outside int range would wrap.
        final ProductEntity _tmpProduct = entity.getProduct();
        if (_tmpProduct != null) {
          statement.bindLong(27, _tmpProduct.getBranchID());
          if (_tmpProduct.getBranchName() == null) {
            statement.bindNull(28);
          } else {
            statement.bindText(28, _tmpProduct.getBranchName());
          }
          statement.bindLong(29, _tmpProduct.getContractDepoID());
          if (_tmpProduct.getContractDepoNum() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpProduct.getContractDepoNum());
          }
          statement.bindLong(31, _tmpProduct.getTypeID());
          if (_tmpProduct.getTypeName() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, _tmpProduct.getTypeName());
          }
          if (_tmpProduct.getTypeCode() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, _tmpProduct.getTypeCode());
          }
          if (_tmpProduct.getCustomName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmpProduct.getCustomName());
          }
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        // All three prolongation fields are text, including isActive, and each becomes NULL when
        // null.
        final ProlongationItemEntity _tmpProlongationItem = entity.getProlongationItem();
        if (_tmpProlongationItem != null) {
          if (_tmpProlongationItem.getCloseDate() == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmpProlongationItem.getCloseDate());
          }
          if (_tmpProlongationItem.isActive() == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmpProlongationItem.isActive());
          }
          if (_tmpProlongationItem.getOpenDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, _tmpProlongationItem.getOpenDate());
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // The three amount fields, 40 to 42, are doubles bound with no null check when the object
        // exists. The dates and note, 38, 43 and 44, and isActive, 39, are nullable text.
        final ReplenishmentItemEntity _tmpReplenishmentItem = entity.getReplenishmentItem();
        if (_tmpReplenishmentItem != null) {
          if (_tmpReplenishmentItem.getCloseDate() == null) {
            statement.bindNull(38);
          } else {
            statement.bindText(38, _tmpReplenishmentItem.getCloseDate());
          }
          if (_tmpReplenishmentItem.isActive() == null) {
            statement.bindNull(39);
          } else {
            statement.bindText(39, _tmpReplenishmentItem.isActive());
          }
          statement.bindDouble(40, _tmpReplenishmentItem.getMaximumAmount());
          statement.bindDouble(41, _tmpReplenishmentItem.getMinimumAmount());
          statement.bindDouble(42, _tmpReplenishmentItem.getRestAmount());
          if (_tmpReplenishmentItem.getStartDate() == null) {
            statement.bindNull(43);
          } else {
            statement.bindText(43, _tmpReplenishmentItem.getStartDate());
          }
          if (_tmpReplenishmentItem.getReplenishmentNote() == null) {
            statement.bindNull(44);
          } else {
            statement.bindText(44, _tmpReplenishmentItem.getReplenishmentNote());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // The term item owns the two text columns 45 and 46. A null object clears both.
        final DepositTermItemEntity _tmpTermItem = entity.getTermItem();
        if (_tmpTermItem != null) {
          if (_tmpTermItem.getNameDay() == null) {
            statement.bindNull(45);
          } else {
            statement.bindText(45, _tmpTermItem.getNameDay());
          }
          if (_tmpTermItem.getNameMonth() == null) {
            statement.bindNull(46);
          } else {
            statement.bindText(46, _tmpTermItem.getNameMonth());
          }
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
        // Here isActive is bound with bindLong, so this group stores it as a number, unlike the
        // text flags of the other groups. The minimum amount is nullable and only bound as a
        // double when present.
        final PartEarlyTerminationItemEntity _tmpPartEarlyTerminationItem = entity.getPartEarlyTerminationItem();
        if (_tmpPartEarlyTerminationItem != null) {
          statement.bindLong(47, _tmpPartEarlyTerminationItem.isActive());
          if (_tmpPartEarlyTerminationItem.getMinimumAmount() == null) {
            statement.bindNull(48);
          } else {
            statement.bindDouble(48, _tmpPartEarlyTerminationItem.getMinimumAmount());
          }
        } else {
          statement.bindNull(47);
          statement.bindNull(48);
        }
      }
    };
    // Built like the IGNORE adapter. Only the conflict clause differs, which decides what happens
    // when a row with a conflicting key already exists.
    this.__insertAdapterOfDepositsEntity_1 = new EntityInsertAdapter<DepositsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and binding order as the IGNORE adapter. The two bind methods must be
        // kept identical, or replacing and ignoring inserts will write rows differently.
        return "INSERT OR REPLACE INTO `deposits` (`closeDate`,`createDate`,`currentPercentAmount`,`id`,`isExchange`,`isActive`,`openDate`,`order`,`status`,`paydepo_accountIban`,`payperc_accountIban`,`accrest_accountIban`,`accdebit_accountIban`,`accdebit_currencyCode`,`accdebit_currencyISO`,`erlyterm_isActive`,`monval_allPayPercentAmount`,`monval_allTaxAmount`,`monval_currencyCode`,`monval_currencyISO`,`monval_nextPayPercentAmount`,`monval_percentPayMode`,`monval_percentPeriodMode`,`monval_percentRate`,`monval_restAmount`,`monval_startAmount`,`prod_branchID`,`prod_branchName`,`prod_contractDepoID`,`prod_contractDepoNum`,`prod_typeID`,`prod_typeName`,`prod_typeCode`,`prod_customName`,`prolong_closeDate`,`prolong_isActive`,`prolong_openDate`,`replen_closeDate`,`replen_isActive`,`replen_maximumAmount`,`replen_minimumAmount`,`replen_restAmount`,`replen_startDate`,`replen_replenishmentNote`,`term_nameDay`,`term_nameMonth`,`part_isActive`,`part_minimumAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the same 48 placeholders as the IGNORE adapter's bind. Since the conflicting row is
      // replaced, nothing of its previous column values survives the insert.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DepositsEntity entity) {
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCreateDate());
        }
        if (entity.getCurrentPercentAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCurrentPercentAmount());
        }
        // The id bound here is what a conflict is checked against for this row. For example,
        // inserting an entity whose id is already stored replaces that stored row as a whole.
        statement.bindLong(4, entity.getId());
        final Integer _tmp = entity.isExchange() == null ? null : (entity.isExchange() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = entity.isActive() == null ? null : (entity.isActive() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOpenDate());
        }
        statement.bindLong(8, entity.getOrder());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        final AccountPayDepoEntity _tmpAccountPayDepo = entity.getAccountPayDepo();
        if (_tmpAccountPayDepo != null) {
          if (_tmpAccountPayDepo.getAccountIban() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, _tmpAccountPayDepo.getAccountIban());
          }
        } else {
          statement.bindNull(10);
        }
        final AccountPayPercEntity _tmpAccountPayPerc = entity.getAccountPayPerc();
        if (_tmpAccountPayPerc != null) {
          if (_tmpAccountPayPerc.getAccountIban() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _tmpAccountPayPerc.getAccountIban());
          }
        } else {
          statement.bindNull(11);
        }
        final AccountRestEntity _tmpAccountRest = entity.getAccountRest();
        if (_tmpAccountRest != null) {
          if (_tmpAccountRest.getAccountIban() == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpAccountRest.getAccountIban());
          }
        } else {
          statement.bindNull(12);
        }
        final AccountDebitEntity _tmpAccountDebit = entity.getAccountDebit();
        if (_tmpAccountDebit != null) {
          if (_tmpAccountDebit.getAccountIban() == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpAccountDebit.getAccountIban());
          }
          if (_tmpAccountDebit.getCurrencyCode() == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmpAccountDebit.getCurrencyCode());
          }
          if (_tmpAccountDebit.getCurrencyISO() == null) {
            statement.bindNull(15);
          } else {
            statement.bindText(15, _tmpAccountDebit.getCurrencyISO());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final EarlyTerminationItemEntity _tmpEarlyTerminationItem = entity.getEarlyTerminationItem();
        if (_tmpEarlyTerminationItem != null) {
          if (_tmpEarlyTerminationItem.isActive() == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmpEarlyTerminationItem.isActive());
          }
        } else {
          statement.bindNull(16);
        }
        // A null MonetaryValuesEntity writes NULL into all ten monval_ columns. Under REPLACE this
        // clears the amounts that were stored for that id before.
        final MonetaryValuesEntity _tmpMonetaryValues = entity.getMonetaryValues();
        if (_tmpMonetaryValues != null) {
          statement.bindDouble(17, _tmpMonetaryValues.getAllPayPercentAmount());
          statement.bindDouble(18, _tmpMonetaryValues.getAllTaxAmount());
          if (_tmpMonetaryValues.getCurrencyCode() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpMonetaryValues.getCurrencyCode());
          }
          if (_tmpMonetaryValues.getCurrencyISO() == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmpMonetaryValues.getCurrencyISO());
          }
          statement.bindDouble(21, _tmpMonetaryValues.getNextPayPercentAmount());
          statement.bindLong(22, _tmpMonetaryValues.getPercentPayMode());
          statement.bindLong(23, _tmpMonetaryValues.getPercentPeriodMode());
          statement.bindDouble(24, _tmpMonetaryValues.getPercentRate());
          statement.bindDouble(25, _tmpMonetaryValues.getRestAmount());
          statement.bindDouble(26, _tmpMonetaryValues.getStartAmount());
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
        final ProductEntity _tmpProduct = entity.getProduct();
        if (_tmpProduct != null) {
          statement.bindLong(27, _tmpProduct.getBranchID());
          if (_tmpProduct.getBranchName() == null) {
            statement.bindNull(28);
          } else {
            statement.bindText(28, _tmpProduct.getBranchName());
          }
          statement.bindLong(29, _tmpProduct.getContractDepoID());
          if (_tmpProduct.getContractDepoNum() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpProduct.getContractDepoNum());
          }
          statement.bindLong(31, _tmpProduct.getTypeID());
          if (_tmpProduct.getTypeName() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, _tmpProduct.getTypeName());
          }
          if (_tmpProduct.getTypeCode() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, _tmpProduct.getTypeCode());
          }
          if (_tmpProduct.getCustomName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmpProduct.getCustomName());
          }
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        final ProlongationItemEntity _tmpProlongationItem = entity.getProlongationItem();
        if (_tmpProlongationItem != null) {
          if (_tmpProlongationItem.getCloseDate() == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmpProlongationItem.getCloseDate());
          }
          if (_tmpProlongationItem.isActive() == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmpProlongationItem.isActive());
          }
          if (_tmpProlongationItem.getOpenDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, _tmpProlongationItem.getOpenDate());
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final ReplenishmentItemEntity _tmpReplenishmentItem = entity.getReplenishmentItem();
        if (_tmpReplenishmentItem != null) {
          if (_tmpReplenishmentItem.getCloseDate() == null) {
            statement.bindNull(38);
          } else {
            statement.bindText(38, _tmpReplenishmentItem.getCloseDate());
          }
          if (_tmpReplenishmentItem.isActive() == null) {
            statement.bindNull(39);
          } else {
            statement.bindText(39, _tmpReplenishmentItem.isActive());
          }
          statement.bindDouble(40, _tmpReplenishmentItem.getMaximumAmount());
          statement.bindDouble(41, _tmpReplenishmentItem.getMinimumAmount());
          statement.bindDouble(42, _tmpReplenishmentItem.getRestAmount());
          if (_tmpReplenishmentItem.getStartDate() == null) {
            statement.bindNull(43);
          } else {
            statement.bindText(43, _tmpReplenishmentItem.getStartDate());
          }
          if (_tmpReplenishmentItem.getReplenishmentNote() == null) {
            statement.bindNull(44);
          } else {
            statement.bindText(44, _tmpReplenishmentItem.getReplenishmentNote());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        final DepositTermItemEntity _tmpTermItem = entity.getTermItem();
        if (_tmpTermItem != null) {
          if (_tmpTermItem.getNameDay() == null) {
            statement.bindNull(45);
          } else {
            statement.bindText(45, _tmpTermItem.getNameDay());
          }
          if (_tmpTermItem.getNameMonth() == null) {
            statement.bindNull(46);
          } else {
            statement.bindText(46, _tmpTermItem.getNameMonth());
          }
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
        final PartEarlyTerminationItemEntity _tmpPartEarlyTerminationItem = entity.getPartEarlyTerminationItem();
        if (_tmpPartEarlyTerminationItem != null) {
          statement.bindLong(47, _tmpPartEarlyTerminationItem.isActive());
          if (_tmpPartEarlyTerminationItem.getMinimumAmount() == null) {
            statement.bindNull(48);
          } else {
            statement.bindDouble(48, _tmpPartEarlyTerminationItem.getMinimumAmount());
          }
        } else {
          statement.bindNull(47);
          statement.bindNull(48);
        }
      }
    };
    // Delete adapter: one placeholder, the id.
    this.__deleteAdapterOfDepositsEntity = new EntityDeleteOrUpdateAdapter<DepositsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matches at most the rows with that id. An unknown id deletes nothing and raises no
        // error.
        return "DELETE FROM `deposits` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DepositsEntity entity) {
        // Only the id is read from the entity, so a partly filled entity with the right id is
        // enough to delete a row.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: the 48 SET values in insert order, followed by the id again for the WHERE
    // clause.
    this.__updateAdapterOfDepositsEntity = new EntityDeleteOrUpdateAdapter<DepositsEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is overwritten, including `id`, and a null nested object clears its
        // columns. Under OR REPLACE, if the new values clash with a uniqueness constraint on
        // another row, SQLite removes that other row instead of failing.
        return "UPDATE OR REPLACE `deposits` SET `closeDate` = ?,`createDate` = ?,`currentPercentAmount` = ?,`id` = ?,`isExchange` = ?,`isActive` = ?,`openDate` = ?,`order` = ?,`status` = ?,`paydepo_accountIban` = ?,`payperc_accountIban` = ?,`accrest_accountIban` = ?,`accdebit_accountIban` = ?,`accdebit_currencyCode` = ?,`accdebit_currencyISO` = ?,`erlyterm_isActive` = ?,`monval_allPayPercentAmount` = ?,`monval_allTaxAmount` = ?,`monval_currencyCode` = ?,`monval_currencyISO` = ?,`monval_nextPayPercentAmount` = ?,`monval_percentPayMode` = ?,`monval_percentPeriodMode` = ?,`monval_percentRate` = ?,`monval_restAmount` = ?,`monval_startAmount` = ?,`prod_branchID` = ?,`prod_branchName` = ?,`prod_contractDepoID` = ?,`prod_contractDepoNum` = ?,`prod_typeID` = ?,`prod_typeName` = ?,`prod_typeCode` = ?,`prod_customName` = ?,`prolong_closeDate` = ?,`prolong_isActive` = ?,`prolong_openDate` = ?,`replen_closeDate` = ?,`replen_isActive` = ?,`replen_maximumAmount` = ?,`replen_minimumAmount` = ?,`replen_restAmount` = ?,`replen_startDate` = ?,`replen_replenishmentNote` = ?,`term_nameDay` = ?,`term_nameMonth` = ?,`part_isActive` = ?,`part_minimumAmount` = ? WHERE `id` = ?";
      }

      // Positions 1 to 48 follow exactly the insert bind order, so a change in column order must
      // be made in all three bind methods.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DepositsEntity entity) {
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCreateDate());
        }
        if (entity.getCurrentPercentAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCurrentPercentAmount());
        }
        // The id is written both as a SET value here and as the WHERE value at 49. For example, an
        // entity with id 7 runs SET ..., id = 7, ... WHERE id = 7, so the row keeps its key.
        statement.bindLong(4, entity.getId());
        final Integer _tmp = entity.isExchange() == null ? null : (entity.isExchange() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = entity.isActive() == null ? null : (entity.isActive() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOpenDate());
        }
        statement.bindLong(8, entity.getOrder());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        final AccountPayDepoEntity _tmpAccountPayDepo = entity.getAccountPayDepo();
        if (_tmpAccountPayDepo != null) {
          if (_tmpAccountPayDepo.getAccountIban() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, _tmpAccountPayDepo.getAccountIban());
          }
        } else {
          statement.bindNull(10);
        }
        final AccountPayPercEntity _tmpAccountPayPerc = entity.getAccountPayPerc();
        if (_tmpAccountPayPerc != null) {
          if (_tmpAccountPayPerc.getAccountIban() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _tmpAccountPayPerc.getAccountIban());
          }
        } else {
          statement.bindNull(11);
        }
        final AccountRestEntity _tmpAccountRest = entity.getAccountRest();
        if (_tmpAccountRest != null) {
          if (_tmpAccountRest.getAccountIban() == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpAccountRest.getAccountIban());
          }
        } else {
          statement.bindNull(12);
        }
        final AccountDebitEntity _tmpAccountDebit = entity.getAccountDebit();
        if (_tmpAccountDebit != null) {
          if (_tmpAccountDebit.getAccountIban() == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpAccountDebit.getAccountIban());
          }
          if (_tmpAccountDebit.getCurrencyCode() == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmpAccountDebit.getCurrencyCode());
          }
          if (_tmpAccountDebit.getCurrencyISO() == null) {
            statement.bindNull(15);
          } else {
            statement.bindText(15, _tmpAccountDebit.getCurrencyISO());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final EarlyTerminationItemEntity _tmpEarlyTerminationItem = entity.getEarlyTerminationItem();
        if (_tmpEarlyTerminationItem != null) {
          if (_tmpEarlyTerminationItem.isActive() == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmpEarlyTerminationItem.isActive());
          }
        } else {
          statement.bindNull(16);
        }
        final MonetaryValuesEntity _tmpMonetaryValues = entity.getMonetaryValues();
        if (_tmpMonetaryValues != null) {
          statement.bindDouble(17, _tmpMonetaryValues.getAllPayPercentAmount());
          statement.bindDouble(18, _tmpMonetaryValues.getAllTaxAmount());
          if (_tmpMonetaryValues.getCurrencyCode() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpMonetaryValues.getCurrencyCode());
          }
          if (_tmpMonetaryValues.getCurrencyISO() == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmpMonetaryValues.getCurrencyISO());
          }
          statement.bindDouble(21, _tmpMonetaryValues.getNextPayPercentAmount());
          statement.bindLong(22, _tmpMonetaryValues.getPercentPayMode());
          statement.bindLong(23, _tmpMonetaryValues.getPercentPeriodMode());
          statement.bindDouble(24, _tmpMonetaryValues.getPercentRate());
          statement.bindDouble(25, _tmpMonetaryValues.getRestAmount());
          statement.bindDouble(26, _tmpMonetaryValues.getStartAmount());
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
        final ProductEntity _tmpProduct = entity.getProduct();
        if (_tmpProduct != null) {
          statement.bindLong(27, _tmpProduct.getBranchID());
          if (_tmpProduct.getBranchName() == null) {
            statement.bindNull(28);
          } else {
            statement.bindText(28, _tmpProduct.getBranchName());
          }
          statement.bindLong(29, _tmpProduct.getContractDepoID());
          if (_tmpProduct.getContractDepoNum() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpProduct.getContractDepoNum());
          }
          statement.bindLong(31, _tmpProduct.getTypeID());
          if (_tmpProduct.getTypeName() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, _tmpProduct.getTypeName());
          }
          if (_tmpProduct.getTypeCode() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, _tmpProduct.getTypeCode());
          }
          if (_tmpProduct.getCustomName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmpProduct.getCustomName());
          }
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        final ProlongationItemEntity _tmpProlongationItem = entity.getProlongationItem();
        if (_tmpProlongationItem != null) {
          if (_tmpProlongationItem.getCloseDate() == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmpProlongationItem.getCloseDate());
          }
          if (_tmpProlongationItem.isActive() == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmpProlongationItem.isActive());
          }
          if (_tmpProlongationItem.getOpenDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, _tmpProlongationItem.getOpenDate());
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final ReplenishmentItemEntity _tmpReplenishmentItem = entity.getReplenishmentItem();
        if (_tmpReplenishmentItem != null) {
          if (_tmpReplenishmentItem.getCloseDate() == null) {
            statement.bindNull(38);
          } else {
            statement.bindText(38, _tmpReplenishmentItem.getCloseDate());
          }
          if (_tmpReplenishmentItem.isActive() == null) {
            statement.bindNull(39);
          } else {
            statement.bindText(39, _tmpReplenishmentItem.isActive());
          }
          statement.bindDouble(40, _tmpReplenishmentItem.getMaximumAmount());
          statement.bindDouble(41, _tmpReplenishmentItem.getMinimumAmount());
          statement.bindDouble(42, _tmpReplenishmentItem.getRestAmount());
          if (_tmpReplenishmentItem.getStartDate() == null) {
            statement.bindNull(43);
          } else {
            statement.bindText(43, _tmpReplenishmentItem.getStartDate());
          }
          if (_tmpReplenishmentItem.getReplenishmentNote() == null) {
            statement.bindNull(44);
          } else {
            statement.bindText(44, _tmpReplenishmentItem.getReplenishmentNote());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        final DepositTermItemEntity _tmpTermItem = entity.getTermItem();
        if (_tmpTermItem != null) {
          if (_tmpTermItem.getNameDay() == null) {
            statement.bindNull(45);
          } else {
            statement.bindText(45, _tmpTermItem.getNameDay());
          }
          if (_tmpTermItem.getNameMonth() == null) {
            statement.bindNull(46);
          } else {
            statement.bindText(46, _tmpTermItem.getNameMonth());
          }
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
        final PartEarlyTerminationItemEntity _tmpPartEarlyTerminationItem = entity.getPartEarlyTerminationItem();
        if (_tmpPartEarlyTerminationItem != null) {
          statement.bindLong(47, _tmpPartEarlyTerminationItem.isActive());
          if (_tmpPartEarlyTerminationItem.getMinimumAmount() == null) {
            statement.bindNull(48);
          } else {
            statement.bindDouble(48, _tmpPartEarlyTerminationItem.getMinimumAmount());
          }
        } else {
          statement.bindNull(47);
          statement.bindNull(48);
        }
        // Parameter 49 is the WHERE `id`. It decides which row is changed.
        statement.bindLong(49, entity.getId());
      }
    };
  }

  // The false and true passed to performBlocking ask for a writable connection inside a
  // transaction. The list goes to the interface's default body while that transaction is active.
  // Unlike the other entry points, the list is not touched first, so a null list is passed on as
  // is.
  @Override
  public void insertDepositsEntity(final List<DepositsEntity> deposits) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertDepositsEntity(this, deposits, _connection));
  }

  @Override
  public List<Long> insertIgnoreAll(final List<? extends DepositsEntity> list) {
    // Calling getClass on the argument throws NullPointerException for null. That happens here,
    // before a connection or transaction is taken.
    list.getClass();
    // Returns one id per input entity, in input order. A row that the IGNORE clause skips is
    // reported as -1.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertIgnoreAll(this, list, _connection));
  }

  @Override
  public void delete(final DepositsEntity param) {
    param.getClass();
    // Removes the row with the entity's id inside a write transaction. If no such row exists,
    // nothing happens and no error is raised.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(this, param, _connection));
  }

  @Override
  public long[] insert(final DepositsEntity... entities) {
    entities.getClass();
    // Inserts every entity of the varargs array with REPLACE. Index i of the returned array
    // belongs to entities[i].
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertArray(this, entities, _connection));
  }

  @Override
  public void update(final DepositsEntity deposit) {
    deposit.getClass();
    // Runs the UPDATE OR REPLACE for this entity inside a write transaction. If no row has its id,
    // nothing is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runUpdate(this, deposit, _connection));
  }

  @Override
  public long insertIgnore(final DepositsEntity deposit) {
    deposit.getClass();
    // The Long returned by runInsertIgnore is unboxed into the long result. As with the list form,
    // a skipped insert yields -1.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertIgnore(this, deposit, _connection));
  }

  @Override
  public long[] insert(final List<? extends DepositsEntity> list) {
    list.getClass();
    // Same REPLACE insert as the varargs overload, taking a List, and returns ids in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertList(this, list, _connection));
  }

  @Override
  public Flow<List<DepositsEntity>> getAllDepositsFlow() {
    // The flow runs the query when collected and again whenever Room reports a change to the
    // tables named, here only `deposits`. So every write above leads to a fresh full list. The
    // false argument means the query is not wrapped in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"deposits"}, (_connection) -> runGetAllDeposits(_connection));
  }

  @Override
  public void deleteAllDepositsNotTriggered() {
    // Empties the table in one write transaction. Because the delete goes through Room, observers
    // of getAllDepositsFlow see the change and re-query, getting an empty list.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDeleteAllDeposits(_connection));
  }

  // Entry points invoked by the callback objects handed to DBUtil and FlowUtil.
  public static List runGetAllDeposits(SQLiteConnection connection) {
    // The result is a raw List of DepositsEntity. It is the value each flow emission carries.
    return queryAllDeposits(connection);
  }

  // The delete has no result, so these write callbacks hand back null, or Unit for the list
  // insert, to fill the callback's return type.
  public static Object runDelete(DepositsDao_Impl impl, DepositsEntity entity,
      SQLiteConnection connection) {
    return impl.removeDeposit(entity, connection);
  }

  // No instance is needed: clearing the table uses no adapter, only the connection.
  public static Object runDeleteAllDeposits(SQLiteConnection connection) {
    return clearUntriggeredDeposits(connection);
  }

  // Each instance helper takes the DAO as its first argument, which gives the static callback
  // access to the private worker and its adapter.
  public static List runInsertIgnoreAll(DepositsDao_Impl impl, List list, SQLiteConnection connection) {
    return impl.insertIgnoreDepositList(list, connection);
  }

  public static long[] runInsertArray(DepositsDao_Impl impl, DepositsEntity[] entities,
      SQLiteConnection connection) {
    return impl.insertDepositArray(entities, connection);
  }

  public static long[] runInsertList(DepositsDao_Impl impl, List list,
      SQLiteConnection connection) {
    return impl.insertDepositsAsList(list, connection);
  }

  // Returns Unit because this path delegates to the interface's default body, whose result is
  // discarded.
  public static Unit runInsertDepositsEntity(DepositsDao_Impl impl, List list,
      SQLiteConnection connection) {
    return impl.insertDepositsEntityList(list, connection);
  }

  public static Object runUpdate(DepositsDao_Impl impl, DepositsEntity entity,
      SQLiteConnection connection) {
    return impl.modifyDeposit(entity, connection);
  }

  // Boxes the new row id so it can pass through the generic callback and be unboxed by
  // insertIgnore.
  public static Long runInsertIgnore(DepositsDao_Impl impl, DepositsEntity entity,
      SQLiteConnection connection) {
    return impl.insertDepositIgnoringConflict(entity, connection);
  }

  // handle runs the bound DELETE on the given connection. The count of affected rows is not kept,
  // and null is returned to fit the Object result.
  private Object removeDeposit(final DepositsEntity entity, final SQLiteConnection connection) {
    __deleteAdapterOfDepositsEntity.handle(connection, entity);
    return null;
  }

  // One step executes the DELETE. The finally block closes the statement even if step throws, so
  // the prepared statement is never left open on the connection.
  private static Object clearUntriggeredDeposits(final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM deposits";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  // Reads every row of `deposits` into a new list. Column positions are found by name once, then
  // the loop builds one DepositsEntity per row, with nested objects first and deposit-level fields
  // after.
  private static List queryAllDeposits(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM deposits";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Looking indexes up by name makes the reader independent of the column order SELECT *
      // returns. If any named column is missing, getColumnIndexOrThrow throws before a row is
      // read, and finally still closes the statement.
      final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
      final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
      final int _columnIndexOfCurrentPercentAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPercentAmount");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfIsExchange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExchange");
      final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
      final int _columnIndexOfOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openDate");
      final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      // The four account groups all have an accountIban column. Their indexes differ only by
      // prefix (paydepo_, payperc_, accrest_, accdebit_), which is why the suffixes _1 to _3 are
      // needed.
      final int _columnIndexOfAccountIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paydepo_accountIban");
      final int _columnIndexOfAccountIban_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payperc_accountIban");
      final int _columnIndexOfAccountIban_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accrest_accountIban");
      final int _columnIndexOfAccountIban_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accdebit_accountIban");
      final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accdebit_currencyCode");
      final int _columnIndexOfCurrencyISO = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accdebit_currencyISO");
      final int _columnIndexOfIsActive_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "erlyterm_isActive");
      final int _columnIndexOfAllPayPercentAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_allPayPercentAmount");
      final int _columnIndexOfAllTaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_allTaxAmount");
      final int _columnIndexOfCurrencyCode_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_currencyCode");
      final int _columnIndexOfCurrencyISO_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_currencyISO");
      final int _columnIndexOfNextPayPercentAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_nextPayPercentAmount");
      final int _columnIndexOfPercentPayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_percentPayMode");
      final int _columnIndexOfPercentPeriodMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_percentPeriodMode");
      final int _columnIndexOfPercentRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_percentRate");
      final int _columnIndexOfRestAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_restAmount");
      final int _columnIndexOfStartAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "monval_startAmount");
      final int _columnIndexOfBranchID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_branchID");
      final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_branchName");
      final int _columnIndexOfContractDepoID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_contractDepoID");
      final int _columnIndexOfContractDepoNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_contractDepoNum");
      final int _columnIndexOfTypeID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_typeID");
      final int _columnIndexOfTypeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_typeName");
      final int _columnIndexOfTypeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_typeCode");
      final int _columnIndexOfCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prod_customName");
      final int _columnIndexOfCloseDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prolong_closeDate");
      final int _columnIndexOfIsActive_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prolong_isActive");
      final int _columnIndexOfOpenDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prolong_openDate");
      final int _columnIndexOfCloseDate_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_closeDate");
      final int _columnIndexOfIsActive_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_isActive");
      final int _columnIndexOfMaximumAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_maximumAmount");
      final int _columnIndexOfMinimumAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_minimumAmount");
      final int _columnIndexOfRestAmount_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_restAmount");
      final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_startDate");
      final int _columnIndexOfReplenishmentNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replen_replenishmentNote");
      final int _columnIndexOfNameDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "term_nameDay");
      final int _columnIndexOfNameMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "term_nameMonth");
      final int _columnIndexOfIsActive_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "part_isActive");
      final int _columnIndexOfMinimumAmount_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "part_minimumAmount");
      // Rows are added in the order SQLite returns them. The query has no ORDER BY, so that order
      // is not fixed by the SQL.
      final List<DepositsEntity> _result = new ArrayList<DepositsEntity>();
      // step advances one row per call and returns false after the last. An empty table yields an
      // empty list, never null.
      while (_stmt.step()) {
        final AccountPayDepoEntity _tmpAccountPayDepo;
        // Single-column groups are rebuilt only when their column is non-null. A NULL IBAN
        // therefore gives a null AccountPayDepoEntity on the entity, not an object holding null.
        if (!_stmt.isNull(_columnIndexOfAccountIban)) {
          final String _tmpAccountIban;
          if (_stmt.isNull(_columnIndexOfAccountIban)) {
            _tmpAccountIban = null;
          } else {
            _tmpAccountIban = _stmt.getText(_columnIndexOfAccountIban);
          }
          _tmpAccountPayDepo = new AccountPayDepoEntity(_tmpAccountIban);
        } else {
          _tmpAccountPayDepo = null;
        }
        final AccountPayPercEntity _tmpAccountPayPerc;
        if (!_stmt.isNull(_columnIndexOfAccountIban_1)) {
          final String _tmpAccountIban_1;
          if (_stmt.isNull(_columnIndexOfAccountIban_1)) {
            _tmpAccountIban_1 = null;
          } else {
            _tmpAccountIban_1 = _stmt.getText(_columnIndexOfAccountIban_1);
          }
          _tmpAccountPayPerc = new AccountPayPercEntity(_tmpAccountIban_1);
        } else {
          _tmpAccountPayPerc = null;
        }
        final AccountRestEntity _tmpAccountRest;
        if (!_stmt.isNull(_columnIndexOfAccountIban_2)) {
          final String _tmpAccountIban_2;
          if (_stmt.isNull(_columnIndexOfAccountIban_2)) {
            _tmpAccountIban_2 = null;
          } else {
            _tmpAccountIban_2 = _stmt.getText(_columnIndexOfAccountIban_2);
          }
          _tmpAccountRest = new AccountRestEntity(_tmpAccountIban_2);
        } else {
          _tmpAccountRest = null;
        }
        final AccountDebitEntity _tmpAccountDebit;
        // Multi-column groups are rebuilt if any of their columns is non-null. For example, a NULL
        // IBAN with accdebit_currencyCode set still gives an AccountDebitEntity, with a null IBAN.
        if (!(_stmt.isNull(_columnIndexOfAccountIban_3) && _stmt.isNull(_columnIndexOfCurrencyCode) && _stmt.isNull(_columnIndexOfCurrencyISO))) {
          final String _tmpAccountIban_3;
          if (_stmt.isNull(_columnIndexOfAccountIban_3)) {
            _tmpAccountIban_3 = null;
          } else {
            _tmpAccountIban_3 = _stmt.getText(_columnIndexOfAccountIban_3);
          }
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          final String _tmpCurrencyISO;
          if (_stmt.isNull(_columnIndexOfCurrencyISO)) {
            _tmpCurrencyISO = null;
          } else {
            _tmpCurrencyISO = _stmt.getText(_columnIndexOfCurrencyISO);
          }
          _tmpAccountDebit = new AccountDebitEntity(_tmpAccountIban_3,_tmpCurrencyCode,_tmpCurrencyISO);
        } else {
          _tmpAccountDebit = null;
        }
        final EarlyTerminationItemEntity _tmpEarlyTerminationItem;
        if (!_stmt.isNull(_columnIndexOfIsActive_1)) {
          final String _tmpIsActive;
          if (_stmt.isNull(_columnIndexOfIsActive_1)) {
            _tmpIsActive = null;
          } else {
            _tmpIsActive = _stmt.getText(_columnIndexOfIsActive_1);
          }
          _tmpEarlyTerminationItem = new EarlyTerminationItemEntity(_tmpIsActive);
        } else {
          _tmpEarlyTerminationItem = null;
        }
        final MonetaryValuesEntity _tmpMonetaryValues;
        // The monetary object is rebuilt if any of its ten columns is non-null. Its numeric fields
        // are read with getDouble and getLong, which follow SQLite's rule of returning 0 for NULL.
        // A row with only monval_currencyCode set would read back with every amount 0.0 and both
        // modes 0.
        if (!(_stmt.isNull(_columnIndexOfAllPayPercentAmount) && _stmt.isNull(_columnIndexOfAllTaxAmount) && _stmt.isNull(_columnIndexOfCurrencyCode_1) && _stmt.isNull(_columnIndexOfCurrencyISO_1) && _stmt.isNull(_columnIndexOfNextPayPercentAmount) && _stmt.isNull(_columnIndexOfPercentPayMode) && _stmt.isNull(_columnIndexOfPercentPeriodMode) && _stmt.isNull(_columnIndexOfPercentRate) && _stmt.isNull(_columnIndexOfRestAmount) && _stmt.isNull(_columnIndexOfStartAmount))) {
          final double _tmpAllPayPercentAmount;
          _tmpAllPayPercentAmount = _stmt.getDouble(_columnIndexOfAllPayPercentAmount);
          final double _tmpAllTaxAmount;
          _tmpAllTaxAmount = _stmt.getDouble(_columnIndexOfAllTaxAmount);
          final String _tmpCurrencyCode_1;
          if (_stmt.isNull(_columnIndexOfCurrencyCode_1)) {
            _tmpCurrencyCode_1 = null;
          } else {
            _tmpCurrencyCode_1 = _stmt.getText(_columnIndexOfCurrencyCode_1);
          }
          final String _tmpCurrencyISO_1;
          if (_stmt.isNull(_columnIndexOfCurrencyISO_1)) {
            _tmpCurrencyISO_1 = null;
          } else {
            _tmpCurrencyISO_1 = _stmt.getText(_columnIndexOfCurrencyISO_1);
          }
          final double _tmpNextPayPercentAmount;
          _tmpNextPayPercentAmount = _stmt.getDouble(_columnIndexOfNextPayPercentAmount);
          final int _tmpPercentPayMode;
          // Stored 64-bit values are narrowed to int here. Any value outside int range would not
          // come back unchanged.
          _tmpPercentPayMode = (int) (_stmt.getLong(_columnIndexOfPercentPayMode));
          final int _tmpPercentPeriodMode;
          _tmpPercentPeriodMode = (int) (_stmt.getLong(_columnIndexOfPercentPeriodMode));
          final double _tmpPercentRate;
          _tmpPercentRate = _stmt.getDouble(_columnIndexOfPercentRate);
          final double _tmpRestAmount;
          _tmpRestAmount = _stmt.getDouble(_columnIndexOfRestAmount);
          final double _tmpStartAmount;
          _tmpStartAmount = _stmt.getDouble(_columnIndexOfStartAmount);
          _tmpMonetaryValues = new MonetaryValuesEntity(_tmpAllPayPercentAmount,_tmpAllTaxAmount,_tmpCurrencyCode_1,_tmpCurrencyISO_1,_tmpNextPayPercentAmount,_tmpPercentPayMode,_tmpPercentPeriodMode,_tmpPercentRate,_tmpRestAmount,_tmpStartAmount);
        } else {
          _tmpMonetaryValues = null;
        }
        final ProductEntity _tmpProduct;
        // The product is rebuilt if any of its eight columns is non-null. The three ids are read
        // as longs, cast to int, and read as 0 when their column is NULL.
        if (!(_stmt.isNull(_columnIndexOfBranchID) && _stmt.isNull(_columnIndexOfBranchName) && _stmt.isNull(_columnIndexOfContractDepoID) && _stmt.isNull(_columnIndexOfContractDepoNum) && _stmt.isNull(_columnIndexOfTypeID) && _stmt.isNull(_columnIndexOfTypeName) && _stmt.isNull(_columnIndexOfTypeCode) && _stmt.isNull(_columnIndexOfCustomName))) {
          final int _tmpBranchID;
          _tmpBranchID = (int) (_stmt.getLong(_columnIndexOfBranchID));
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final int _tmpContractDepoID;
          _tmpContractDepoID = (int) (_stmt.getLong(_columnIndexOfContractDepoID));
          final String _tmpContractDepoNum;
          if (_stmt.isNull(_columnIndexOfContractDepoNum)) {
            _tmpContractDepoNum = null;
          } else {
            _tmpContractDepoNum = _stmt.getText(_columnIndexOfContractDepoNum);
          }
          final int _tmpTypeID;
          _tmpTypeID = (int) (_stmt.getLong(_columnIndexOfTypeID));
          final String _tmpTypeName;
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null;
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName);
          }
          final String _tmpTypeCode;
          if (_stmt.isNull(_columnIndexOfTypeCode)) {
            _tmpTypeCode = null;
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode);
          }
          final String _tmpCustomName;
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null;
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName);
          }
          _tmpProduct = new ProductEntity(_tmpBranchID,_tmpBranchName,_tmpContractDepoID,_tmpContractDepoNum,_tmpTypeID,_tmpTypeName,_tmpTypeCode,_tmpCustomName);
        } else {
          _tmpProduct = null;
        }
        final ProlongationItemEntity _tmpProlongationItem;
        // The prolongation object is rebuilt when at least one of its three text columns has a
        // value. Its isActive stays a String, so it is read with getText.
        if (!(_stmt.isNull(_columnIndexOfCloseDate_1) && _stmt.isNull(_columnIndexOfIsActive_2) && _stmt.isNull(_columnIndexOfOpenDate_1))) {
          final String _tmpCloseDate;
          if (_stmt.isNull(_columnIndexOfCloseDate_1)) {
            _tmpCloseDate = null;
          } else {
            _tmpCloseDate = _stmt.getText(_columnIndexOfCloseDate_1);
          }
          final String _tmpIsActive_1;
          if (_stmt.isNull(_columnIndexOfIsActive_2)) {
            _tmpIsActive_1 = null;
          } else {
            _tmpIsActive_1 = _stmt.getText(_columnIndexOfIsActive_2);
          }
          final String _tmpOpenDate;
          if (_stmt.isNull(_columnIndexOfOpenDate_1)) {
            _tmpOpenDate = null;
          } else {
            _tmpOpenDate = _stmt.getText(_columnIndexOfOpenDate_1);
          }
          _tmpProlongationItem = new ProlongationItemEntity(_tmpCloseDate,_tmpIsActive_1,_tmpOpenDate);
        } else {
          _tmpProlongationItem = null;
        }
        final ReplenishmentItemEntity _tmpReplenishmentItem;
        // The replenishment object is rebuilt if any of its seven columns is non-null. Its three
        // amounts are plain doubles, so NULL ones read as 0.0.
        if (!(_stmt.isNull(_columnIndexOfCloseDate_2) && _stmt.isNull(_columnIndexOfIsActive_3) && _stmt.isNull(_columnIndexOfMaximumAmount) && _stmt.isNull(_columnIndexOfMinimumAmount) && _stmt.isNull(_columnIndexOfRestAmount_1) && _stmt.isNull(_columnIndexOfStartDate) && _stmt.isNull(_columnIndexOfReplenishmentNote))) {
          final String _tmpCloseDate_1;
          if (_stmt.isNull(_columnIndexOfCloseDate_2)) {
            _tmpCloseDate_1 = null;
          } else {
            _tmpCloseDate_1 = _stmt.getText(_columnIndexOfCloseDate_2);
          }
          final String _tmpIsActive_2;
          if (_stmt.isNull(_columnIndexOfIsActive_3)) {
            _tmpIsActive_2 = null;
          } else {
            _tmpIsActive_2 = _stmt.getText(_columnIndexOfIsActive_3);
          }
          final double _tmpMaximumAmount;
          _tmpMaximumAmount = _stmt.getDouble(_columnIndexOfMaximumAmount);
          final double _tmpMinimumAmount;
          _tmpMinimumAmount = _stmt.getDouble(_columnIndexOfMinimumAmount);
          final double _tmpRestAmount_1;
          _tmpRestAmount_1 = _stmt.getDouble(_columnIndexOfRestAmount_1);
          final String _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
          }
          final String _tmpReplenishmentNote;
          if (_stmt.isNull(_columnIndexOfReplenishmentNote)) {
            _tmpReplenishmentNote = null;
          } else {
            _tmpReplenishmentNote = _stmt.getText(_columnIndexOfReplenishmentNote);
          }
          _tmpReplenishmentItem = new ReplenishmentItemEntity(_tmpCloseDate_1,_tmpIsActive_2,_tmpMaximumAmount,_tmpMinimumAmount,_tmpRestAmount_1,_tmpStartDate,_tmpReplenishmentNote);
        } else {
          _tmpReplenishmentItem = null;
        }
        final DepositTermItemEntity _tmpTermItem;
        // The term object is rebuilt when either the day or the month name is set.
        if (!(_stmt.isNull(_columnIndexOfNameDay) && _stmt.isNull(_columnIndexOfNameMonth))) {
          final String _tmpNameDay;
          if (_stmt.isNull(_columnIndexOfNameDay)) {
            _tmpNameDay = null;
          } else {
            _tmpNameDay = _stmt.getText(_columnIndexOfNameDay);
          }
          final String _tmpNameMonth;
          if (_stmt.isNull(_columnIndexOfNameMonth)) {
            _tmpNameMonth = null;
          } else {
            _tmpNameMonth = _stmt.getText(_columnIndexOfNameMonth);
          }
          _tmpTermItem = new DepositTermItemEntity(_tmpNameDay,_tmpNameMonth);
        } else {
          _tmpTermItem = null;
        }
        final PartEarlyTerminationItemEntity _tmpPartEarlyTerminationItem;
        if (!(_stmt.isNull(_columnIndexOfIsActive_4) && _stmt.isNull(_columnIndexOfMinimumAmount_1))) {
          final int _tmpIsActive_3;
          // part_isActive is read as a number, matching the bindLong on write. If only
          // part_minimumAmount is set, this flag reads as 0.
          _tmpIsActive_3 = (int) (_stmt.getLong(_columnIndexOfIsActive_4));
          final Double _tmpMinimumAmount_1;
          if (_stmt.isNull(_columnIndexOfMinimumAmount_1)) {
            _tmpMinimumAmount_1 = null;
          } else {
            // The minimum amount is a boxed Double, so a NULL column stays null here instead of
            // becoming 0.0.
            _tmpMinimumAmount_1 = _stmt.getDouble(_columnIndexOfMinimumAmount_1);
          }
          _tmpPartEarlyTerminationItem = new PartEarlyTerminationItemEntity(_tmpIsActive_3,_tmpMinimumAmount_1);
        } else {
          _tmpPartEarlyTerminationItem = null;
        }
        // Deposit-level fields are read after the nested groups. The order does not matter,
        // because each read uses its own name-resolved index.
        final String _tmpCloseDate_2;
        if (_stmt.isNull(_columnIndexOfCloseDate)) {
          _tmpCloseDate_2 = null;
        } else {
          _tmpCloseDate_2 = _stmt.getText(_columnIndexOfCloseDate);
        }
        final String _tmpCreateDate;
        if (_stmt.isNull(_columnIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _stmt.getText(_columnIndexOfCreateDate);
        }
        final String _tmpCurrentPercentAmount;
        if (_stmt.isNull(_columnIndexOfCurrentPercentAmount)) {
          _tmpCurrentPercentAmount = null;
        } else {
          _tmpCurrentPercentAmount = _stmt.getText(_columnIndexOfCurrentPercentAmount);
        }
        final int _tmpId;
        // The id is read without a null check and cast to int, the counterpart of the
        // unconditional bindLong at write time.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final Boolean _tmpIsExchange;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsExchange)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsExchange));
        }
        // Restores the nullable Boolean from its integer form. 1 gives true, 0 gives false, NULL
        // gives null, and any other non-zero value also gives true.
        _tmpIsExchange = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsActive;
        final Integer _tmp_1;
        if (_stmt.isNull(_columnIndexOfIsActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
        }
        _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpOpenDate;
        if (_stmt.isNull(_columnIndexOfOpenDate)) {
          _tmpOpenDate = null;
        } else {
          _tmpOpenDate = _stmt.getText(_columnIndexOfOpenDate);
        }
        final int _tmpOrder;
        // The order column is read as a number and narrowed to int, like the id.
        _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
        final String _tmpStatus;
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus);
        }
        // Arguments follow the DepositsEntity constructor's parameter order, not the table's
        // column order. Each value must go to the parameter of matching meaning when either side
        // changes.
        _result.add(new DepositsEntity(_tmpAccountPayDepo,_tmpAccountPayPerc,_tmpAccountRest,_tmpAccountDebit,_tmpCloseDate_2,_tmpCreateDate,_tmpCurrentPercentAmount,_tmpEarlyTerminationItem,_tmpId,_tmpIsExchange,_tmpIsActive,_tmpMonetaryValues,_tmpOpenDate,_tmpOrder,_tmpProduct,_tmpProlongationItem,_tmpReplenishmentItem,_tmpStatus,_tmpTermItem,_tmpPartEarlyTerminationItem));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // REPLACE insert of an array. The adapter binds and runs the statement for each entity and
  // collects the ids in the same positions.
  private long[] insertDepositArray(final DepositsEntity[] entities, final SQLiteConnection connection) {
    return __insertAdapterOfDepositsEntity_1.insertAndReturnIdsArray(connection, entities);
  }

  // Same as the array form, for a List. Returns ids in list order.
  private long[] insertDepositsAsList(final List list, final SQLiteConnection connection) {
    return __insertAdapterOfDepositsEntity_1.insertAndReturnIdsArray(connection, list);
  }

  // Hands the list to the interface's default body with this DAO. Any DAO calls that body makes
  // run while the transaction opened by insertDepositsEntity is active.
  private Unit insertDepositsEntityList(final List list, final SQLiteConnection connection) {
    DepositsDao.DefaultImpls.insertDepositsEntity(this, list);
    return Unit.INSTANCE;
  }

  // Single IGNORE insert. If the row is skipped because of a conflict, the existing row stays as
  // it was.
  private Long insertDepositIgnoringConflict(final DepositsEntity entity,
      final SQLiteConnection connection) {
    return __insertAdapterOfDepositsEntity.insertAndReturnId(connection, entity);
  }

  // handle binds the 49 update parameters and runs the statement. The count of changed rows is
  // discarded.
  private Object modifyDeposit(final DepositsEntity entity, final SQLiteConnection connection) {
    __updateAdapterOfDepositsEntity.handle(connection, entity);
    return null;
  }

  private List insertIgnoreDepositList(final List list, final SQLiteConnection connection) {
    // The IGNORE adapter means existing keys are not updated. The ids are returned as a list in
    // input order.
    return __insertAdapterOfDepositsEntity.insertAndReturnIdsList(connection, list);
  }

  // Returns an empty list: no type converters are needed, because every field is bound as text,
  // integer or double directly, and Booleans are mapped to 0/1 inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
