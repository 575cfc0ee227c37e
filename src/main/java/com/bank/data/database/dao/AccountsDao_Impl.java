/*
 * Stores, updates, deletes and reads account rows in a Room database, turning each AccountEntity
 * into one `account` table row and back. Four statement adapters are built once in the
 * constructor: one insert that skips conflicting rows, one insert that replaces them, a delete by
 * id and an update by id. Write methods run one adapter on a writable connection inside a
 * transaction. Read methods run `SELECT` queries and rebuild entities column by column. Nested
 * objects go through a single shared Converters instance, which turns them into text on write and
 * back into objects on read.
 */
package com.bank.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;
import com.bank.data.database.Converters;
import com.bank.data.database.enity.AccountBalancesRoom;
import com.bank.data.database.enity.AccountBankInfoRoom;
import com.bank.data.database.enity.AccountCardRoom;
import com.bank.data.database.enity.AccountDatumSettingsRoom;
import com.bank.data.database.enity.AccountDisplayedInfoRoom;
import com.bank.data.database.enity.AccountEntity;
import com.bank.data.database.enity.AccountProductRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Implements AccountsDao over the RoomDatabase it is given. All state is final and set in the
 * constructor, so the adapters are created once and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountsDao_Impl implements AccountsDao {
  // Database every write and query runs against; each adapter statement is prepared on a
  // connection taken from it.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses `INSERT OR IGNORE`. insertIgnore and insertIgnoreAll use
  // it, so a row that hits a constraint is skipped rather than overwriting an existing one.
  private final EntityInsertAdapter<AccountEntity> __insertAdapterOfAccountEntity;

  // Insert adapter whose statement uses `INSERT OR REPLACE`. Both insert overloads use it, so a
  // conflicting existing row is removed and the new one is written in its place.
  private final EntityInsertAdapter<AccountEntity> __insertAdapterOfAccountEntity_1;

  // Delete adapter that matches rows only on the `id` column; the other fields of the passed
  // entity are not bound.
  private final EntityDeleteOrUpdateAdapter<AccountEntity> __deleteAdapterOfAccountEntity;

  // Update adapter that rewrites all twelve columns of the row whose `id` equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  // Single converter instance shared by all four adapters and all three read methods, used for
  // product, bank info, displayed info, balances, settings and the card list.
  private final Converters __converters = new Converters();

  // Builds all adapters here. Each adapter's bind method fills placeholders by position, so its
  // binding order must match the column list in its own query string.
  public AccountsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccountEntity = new EntityInsertAdapter<AccountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // `OR IGNORE` makes SQLite skip a row that would break a uniqueness or NOT NULL
        // constraint. The statement does not abort, and the other rows in a batch are still
        // written.
        return "INSERT OR IGNORE INTO `account` (`id`,`order`,`iban`,`product`,`bankInfo`,`displayedInfo`,`balances`,`settings`,`cards`,`status`,`contractTariffID`,`globalLimitChangeItemCreditCardUsedLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 12 in the same order as the column list above. A shift of one
      // index would store, for example, the iban text in the `order` column.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        // Each nullable field is tested before binding because the typed bind calls take
        // primitives or non-null text. A null field becomes SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          // The boxed Long order is unboxed into bindLong only after the null check, so the
          // unboxing cannot throw.
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getIban() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIban());
        }
        // Nested objects are stored as text. The converter output is null-checked like any other
        // field, so a null result is written as SQL NULL.
        final String _tmp = __converters.accountProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __converters.accountBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __converters.accountDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __converters.accountBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __converters.accountDatumSettingsFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = __converters.accountCardRoomFrom(entity.getCards());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        // contractTariffID is an Integer widened to long for bindLong. On read it is narrowed back
        // with an int cast, so values written here round-trip unchanged.
        if (entity.getContractTariffID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getContractTariffID());
        }
        if (entity.getGlobalLimitChangeItemCreditCardUsedLimit() == null) {
          statement.bindNull(12);
        } else {
          // The used-limit Double is stored with bindDouble as a floating-point column and read
          // back with getDouble.
          statement.bindDouble(12, entity.getGlobalLimitChangeItemCreditCardUsedLimit());
        }
      }
    };
    this.__insertAdapterOfAccountEntity_1 = new EntityInsertAdapter<AccountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Same twelve columns as the ignore variant. Only the conflict clause differs: `OR
        // REPLACE` deletes the row that conflicts and then inserts this one.
        return "INSERT OR REPLACE INTO `account` (`id`,`order`,`iban`,`product`,`bankInfo`,`displayedInfo`,`balances`,`settings`,`cards`,`status`,`contractTariffID`,`globalLimitChangeItemCreditCardUsedLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the ignore adapter, position for position, so a change to the
      // column list must be made in both adapters.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getIban() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIban());
        }
        final String _tmp = __converters.accountProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __converters.accountBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __converters.accountDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __converters.accountBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __converters.accountDatumSettingsFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = __converters.accountCardRoomFrom(entity.getCards());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getContractTariffID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getContractTariffID());
        }
        if (entity.getGlobalLimitChangeItemCreditCardUsedLimit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getGlobalLimitChangeItemCreditCardUsedLimit());
        }
      }
    };
    this.__deleteAdapterOfAccountEntity = new EntityDeleteOrUpdateAdapter<AccountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // A null id is bound as SQL NULL, and `id = NULL` is never true in SQL, so deleting an
        // entity with a null id removes no rows.
        return "DELETE FROM `account` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfAccountEntity = new EntityDeleteOrUpdateAdapter<AccountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The row is found by the entity's current id and every column is overwritten. `OR
        // REPLACE` means that if the new values collide with a uniqueness constraint, SQLite
        // deletes the colliding row instead of failing the update.
        return "UPDATE OR REPLACE `account` SET `id` = ?,`order` = ?,`iban` = ?,`product` = ?,`bankInfo` = ?,`displayedInfo` = ?,`balances` = ?,`settings` = ?,`cards` = ?,`status` = ?,`contractTariffID` = ?,`globalLimitChangeItemCreditCardUsedLimit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getIban() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIban());
        }
        final String _tmp = __converters.accountProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __converters.accountBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __converters.accountDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __converters.accountBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __converters.accountDatumSettingsFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = __converters.accountCardRoomFrom(entity.getCards());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getContractTariffID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getContractTariffID());
        }
        if (entity.getGlobalLimitChangeItemCreditCardUsedLimit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getGlobalLimitChangeItemCreditCardUsedLimit());
        }
        // Placeholder 13 is the WHERE id. It gets the same value as the SET id in placeholder 1,
        // so this update cannot change a row's id. A null id here matches no row.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getId());
        }
      }
    };
  }

  // Runs the interface's default insertAccounts body on this DAO inside one write transaction, so
  // any inserts that body makes through this DAO commit or roll back together.
  @Override
  public void insertAccounts(final List<AccountEntity> accounts) {
    // The flags false, true ask for a writable connection and a transaction. The lambda returns
    // Unit because the block must produce a value even though this method returns nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AccountsDao.DefaultImpls.insertAccounts(AccountsDao_Impl.this, accounts);
      return Unit.INSTANCE;
    });
  }

  // Inserts one account with the ignore adapter and returns the row id reported for it.
  @Override
  public long insertIgnore(final AccountEntity account) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfAccountEntity.insertAndReturnId(_connection, account));
  }

  // Inserts all given accounts with the replace adapter in one transaction. It returns one row id
  // per entity in argument order, so an array of two accounts gives an array of length two.
  @Override
  public long[] insert(final AccountEntity... accounts) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfAccountEntity_1.insertAndReturnIdsArray(_connection, accounts));
  }

  // List form of the varargs insert. It uses the same replace adapter and transaction, with ids
  // returned in list order.
  @Override
  public long[] insert(final List<? extends AccountEntity> accounts) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfAccountEntity_1.insertAndReturnIdsArray(_connection, accounts));
  }

  // Ignore-style batch insert that returns the ids as a List in input order. Rows skipped by `OR
  // IGNORE` leave the existing rows untouched.
  @Override
  public List<Long> insertIgnoreAll(final List<? extends AccountEntity> accounts) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfAccountEntity.insertAndReturnIdsList(_connection, accounts));
  }

  // Deletes the single row whose id matches the entity. The affected-row count from handle is
  // discarded, so the caller cannot tell whether a row existed.
  @Override
  public void delete(final AccountEntity account) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAccountEntity.handle(_connection, account);
      return null;
    });
  }

  // Rewrites the stored row with the entity's current field values. The affected-row count is
  // discarded, so updating an account with no stored row quietly does nothing.
  @Override
  public void update(final AccountEntity account) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAccountEntity.handle(_connection, account);
      return null;
    });
  }

  // Deletes each listed entity by id in one transaction. If one delete throws, none of the deletes
  // in the list are kept.
  @Override
  public void deleteAll(final List<AccountEntity> accounts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAccountEntity.handleMultiple(_connection, accounts);
      return null;
    });
  }

  // Returns a Flow that runs a full-table query and emits the whole table as a list. It runs again
  // whenever Room reports a change to the `account` table.
  @Override
  public Flow<List<AccountEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM account";
    // The table name array tells Room which table's invalidation should re-run the query. The
    // false flag runs each read without wrapping it in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"account"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run, so the physical column order of the
        // table does not matter. A missing column throws instead of reading the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfCards = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cards");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContractTariffID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractTariffID");
        final int _columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "globalLimitChangeItemCreditCardUsedLimit");
        final List<AccountEntity> _result = new ArrayList<AccountEntity>();
        // Each step moves to the next row until none remain. An empty table yields an empty list,
        // not null.
        while (_stmt.step()) {
          final AccountEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Long _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder);
          }
          final String _tmpIban;
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          // The converter receives null when the column is SQL NULL, so what the entity holds for
          // a missing product depends on that converter.
          final AccountProductRoom _tmpProduct = __converters.accountProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final AccountBankInfoRoom _tmpBankInfo = __converters.accountBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final AccountDisplayedInfoRoom _tmpDisplayedInfo = __converters.accountDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final AccountBalancesRoom _tmpBalances = __converters.accountBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSettings);
          }
          final AccountDatumSettingsRoom _tmpSettings = __converters.accountDatumSettingsTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCards)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCards);
          }
          final List<AccountCardRoom> _tmpCards = __converters.accountCardRoomTo(_tmp_5);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpContractTariffID;
          if (_stmt.isNull(_columnIndexOfContractTariffID)) {
            _tmpContractTariffID = null;
          } else {
            // The column is read as a long and narrowed to int to fit the Integer field. A value
            // beyond the int range would keep only its low 32 bits; for example, 4294967297
            // becomes 1.
            _tmpContractTariffID = (int) (_stmt.getLong(_columnIndexOfContractTariffID));
          }
          final Double _tmpGlobalLimitChangeItemCreditCardUsedLimit;
          if (_stmt.isNull(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit)) {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = null;
          } else {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = _stmt.getDouble(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit);
          }
          // Arguments are passed in the AccountEntity constructor's parameter order, which follows
          // the table's column order from id to the used limit.
          _item = new AccountEntity(_tmpId,_tmpOrder,_tmpIban,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpSettings,_tmpCards,_tmpStatus,_tmpContractTariffID,_tmpGlobalLimitChangeItemCreditCardUsedLimit);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // converter throws partway through the rows.
        _stmt.close();
      }
    });
  }

  // One-shot, blocking version of getAllFlow. It returns the current contents of the table as a
  // list, which is empty when the table has no rows.
  @Override
  public List<AccountEntity> getAll() {
    final String _sql = "SELECT * FROM account";
    // The flags true, false ask for a read-only connection without a transaction, which is enough
    // for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfCards = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cards");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContractTariffID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractTariffID");
        final int _columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "globalLimitChangeItemCreditCardUsedLimit");
        final List<AccountEntity> _result = new ArrayList<AccountEntity>();
        while (_stmt.step()) {
          final AccountEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Long _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder);
          }
          final String _tmpIban;
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          final AccountProductRoom _tmpProduct = __converters.accountProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final AccountBankInfoRoom _tmpBankInfo = __converters.accountBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final AccountDisplayedInfoRoom _tmpDisplayedInfo = __converters.accountDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final AccountBalancesRoom _tmpBalances = __converters.accountBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSettings);
          }
          final AccountDatumSettingsRoom _tmpSettings = __converters.accountDatumSettingsTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCards)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCards);
          }
          final List<AccountCardRoom> _tmpCards = __converters.accountCardRoomTo(_tmp_5);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpContractTariffID;
          if (_stmt.isNull(_columnIndexOfContractTariffID)) {
            _tmpContractTariffID = null;
          } else {
            _tmpContractTariffID = (int) (_stmt.getLong(_columnIndexOfContractTariffID));
          }
          final Double _tmpGlobalLimitChangeItemCreditCardUsedLimit;
          if (_stmt.isNull(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit)) {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = null;
          } else {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = _stmt.getDouble(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit);
          }
          _item = new AccountEntity(_tmpId,_tmpOrder,_tmpIban,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpSettings,_tmpCards,_tmpStatus,_tmpContractTariffID,_tmpGlobalLimitChangeItemCreditCardUsedLimit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Flow of the account whose iban equals the argument, re-emitted on every change to
  // the `account` table. It emits null while no row matches.
  @Override
  public Flow<AccountEntity> getAccountDataFromIban(final String iban) {
    final String _sql = "SELECT * FROM account WHERE iban == ?";
    return FlowUtil.createFlow(__db, false, new String[] {"account"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null iban is bound as SQL NULL. Since `iban == NULL` is never true in SQLite, this
        // always emits null.
        if (iban == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, iban);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfCards = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cards");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContractTariffID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractTariffID");
        final int _columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "globalLimitChangeItemCreditCardUsedLimit");
        final AccountEntity _result;
        // Only the first result row is read. If several rows share the iban, the query has no
        // ORDER BY, so which one is returned is not fixed.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Long _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder);
          }
          final String _tmpIban;
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          final AccountProductRoom _tmpProduct = __converters.accountProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final AccountBankInfoRoom _tmpBankInfo = __converters.accountBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final AccountDisplayedInfoRoom _tmpDisplayedInfo = __converters.accountDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final AccountBalancesRoom _tmpBalances = __converters.accountBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSettings);
          }
          final AccountDatumSettingsRoom _tmpSettings = __converters.accountDatumSettingsTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCards)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCards);
          }
          final List<AccountCardRoom> _tmpCards = __converters.accountCardRoomTo(_tmp_5);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpContractTariffID;
          if (_stmt.isNull(_columnIndexOfContractTariffID)) {
            _tmpContractTariffID = null;
          } else {
            _tmpContractTariffID = (int) (_stmt.getLong(_columnIndexOfContractTariffID));
          }
          final Double _tmpGlobalLimitChangeItemCreditCardUsedLimit;
          if (_stmt.isNull(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit)) {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = null;
          } else {
            _tmpGlobalLimitChangeItemCreditCardUsedLimit = _stmt.getDouble(_columnIndexOfGlobalLimitChangeItemCreditCardUsedLimit);
          }
          _result = new AccountEntity(_tmpId,_tmpOrder,_tmpIban,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpSettings,_tmpCards,_tmpStatus,_tmpContractTariffID,_tmpGlobalLimitChangeItemCreditCardUsedLimit);
        } else {
          // With no matching row, null is emitted rather than an exception being thrown, so
          // collectors must handle a null value.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports an empty list of converter classes to be supplied from outside. The Converters
  // instance this DAO uses is created directly in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
