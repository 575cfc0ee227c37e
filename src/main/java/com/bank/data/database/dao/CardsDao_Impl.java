/*
 * Stores and reads card rows in the `card` table of a Room database, mapping each CardEntity to
 * eighteen columns. The constructor builds four statement adapters, each holding an SQL text and a
 * bind routine: insert-or-ignore, insert-or-replace, delete by id, and full update. Write methods
 * run one of these adapters through DBUtil.performBlocking on a writable connection inside a
 * transaction. The exception is insertCards, which hands off to the interface's default body. One
 * shared Converters instance turns nested objects and lists into text on the way in and back on
 * the way out. Reads either return a list once or return a Flow that re-runs the same query
 * whenever the `card` table changes.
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

import com.bank.data.database.Converters;
import com.bank.data.database.enity.AccountForCurrencyRoom;
import com.bank.data.database.enity.BalancesRoom;
import com.bank.data.database.enity.BankInfoRoom;
import com.bank.data.database.enity.CardEntity;
import com.bank.data.database.enity.DataRoom;
import com.bank.data.database.enity.DisplayedInfoRoom;
import com.bank.data.database.enity.InstallmentHeaderItemRoom;
import com.bank.data.database.enity.LimitRoom;
import com.bank.data.database.enity.ProductRoom;
import com.bank.data.database.enity.SettingsRoom;
import com.bank.data.database.enity.TokenRoom;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Every method except getRequiredConverters reaches the database through DBUtil.performBlocking or
 * FlowUtil.createFlow. The blocking methods hold the calling thread until their SQL has finished.
 * The Flow methods run nothing until they are collected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardsDao_Impl implements CardsDao {
  // Database whose connections every method borrows; its table tracking is what wakes the Flows
  // from getAllFlow and getCardFromIban.
  private final RoomDatabase __db;

  // Insert adapter built on INSERT OR IGNORE. When a row's key already exists, the stored row
  // stays as it is. insertIgnore and insertIgnoreAll use this adapter.
  private final EntityInsertAdapter<CardEntity> __insertAdapterOfCardEntity;

  // Uses the same column list and binding as the ignore adapter, but is built on INSERT OR
  // REPLACE. A row whose key already exists is removed and the new one is written in its place, so
  // the stored row ends up equal to the entity. Both insert overloads use this adapter.
  private final EntityInsertAdapter<CardEntity> __insertAdapterOfCardEntity_1;

  // Deletes by the id column only. Its bind writes just the entity's id, so the other fields of
  // the passed entity make no difference.
  private final EntityDeleteOrUpdateAdapter<CardEntity> __deleteAdapterOfCardEntity;

  // Rewrites all eighteen columns of the row matched by the entity's id; only update uses it.
  private final EntityDeleteOrUpdateAdapter<CardEntity> __updateAdapterOfCardEntity;

  // One converter instance shared by all four adapters and all three readers, turning each nested
  // object or list into a text column and back. Because it is created here, getRequiredConverters
  // can report an empty list.
  private final Converters __converters = new Converters();

  // Builds the four adapters once. They capture only an SQL text and a bind routine, so no
  // statement is prepared until a method runs.
  public CardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCardEntity = new EntityInsertAdapter<CardEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind: `id` is 1 and
        // `installmentHeaderItem` is 18. Adding or moving a column means changing this list and
        // every index below, in all three write adapters.
        return "INSERT OR IGNORE INTO `card` (`id`,`order`,`iban`,`ownerId`,`ownerName`,`product`,`bankInfo`,`displayedInfo`,`balances`,`token`,`settings`,`data`,`status`,`statusId`,`limits`,`accounts`,`frozenText`,`installmentHeaderItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CardEntity entity) {
        // Each nullable field is checked before binding because the typed bind calls take non-null
        // values; a null field becomes SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          // order is a boxed Long, unboxed for bindLong only after the null check above, so a null
          // never reaches the unboxing.
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getIban() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIban());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getOwnerName());
        }
        // Object-valued fields are converted to text first. The null check is on the converted
        // string, so a converter that yields null for some input also stores NULL.
        final String _tmp = __converters.cardProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // Bank info, displayed info, balances, token, settings and data each use their own
        // converter here; the matching `To` converters in the readers must accept the text written
        // here.
        final String _tmp_1 = __converters.cardBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __converters.cardDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __converters.cardBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __converters.cardTokenFrom(entity.getToken());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __converters.cardSettingsFrom(entity.getSettings());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        final String _tmp_6 = __converters.cardDataFrom(entity.getData());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStatus());
        }
        if (entity.getStatusId() == null) {
          statement.bindNull(14);
        } else {
          // statusId, an Integer, is widened to long for binding; the readers narrow it back with
          // an int cast.
          statement.bindLong(14, entity.getStatusId());
        }
        // The limits list and the accounts list are each stored whole in one text column, so SQL
        // cannot filter on single entries of either list.
        final String _tmp_7 = __converters.cardLimitListFrom(entity.getLimits());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __converters.accountsForCurrencyListFrom(entity.getAccounts());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        // frozenText is plain text and is bound as it is, with no converter.
        if (entity.getFrozenText() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFrozenText());
        }
        final String _tmp_9 = __converters.installmentHeaderItemRoomFrom(entity.getInstallmentHeaderItem());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_9);
        }
      }
    };
    // The replace adapter's bind repeats the first adapter's step for step, because each adapter
    // owns its own routine.
    this.__insertAdapterOfCardEntity_1 = new EntityInsertAdapter<CardEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter numbering is the same as in the ignore adapter. Both routines must change
        // together, or the two insert paths would store columns differently.
        return "INSERT OR REPLACE INTO `card` (`id`,`order`,`iban`,`ownerId`,`ownerName`,`product`,`bankInfo`,`displayedInfo`,`balances`,`token`,`settings`,`data`,`status`,`statusId`,`limits`,`accounts`,`frozenText`,`installmentHeaderItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CardEntity entity) {
        // Parameter 1 is the id, the column the delete and update adapters match on; a null id
        // binds NULL.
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
        if (entity.getOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getOwnerName());
        }
        // Same converter calls as in the first adapter, so a card written by either insert path
        // stores identical text.
        final String _tmp = __converters.cardProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __converters.cardBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __converters.cardDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __converters.cardBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __converters.cardTokenFrom(entity.getToken());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __converters.cardSettingsFrom(entity.getSettings());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        final String _tmp_6 = __converters.cardDataFrom(entity.getData());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStatus());
        }
        if (entity.getStatusId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getStatusId());
        }
        final String _tmp_7 = __converters.cardLimitListFrom(entity.getLimits());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __converters.accountsForCurrencyListFrom(entity.getAccounts());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        if (entity.getFrozenText() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFrozenText());
        }
        final String _tmp_9 = __converters.installmentHeaderItemRoomFrom(entity.getInstallmentHeaderItem());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_9);
        }
      }
    };
    this.__deleteAdapterOfCardEntity = new EntityDeleteOrUpdateAdapter<CardEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `card` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CardEntity entity) {
        // The statement has a single parameter, so only the id is bound.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCardEntity = new EntityDeleteOrUpdateAdapter<CardEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // There are nineteen parameters: 1 to 18 set the columns in the insert order, and 19 is
        // the id in the WHERE clause. With OR REPLACE, if the new values clash with a uniqueness
        // constraint held by another row, that other row is deleted so the update can go through.
        return "UPDATE OR REPLACE `card` SET `id` = ?,`order` = ?,`iban` = ?,`ownerId` = ?,`ownerName` = ?,`product` = ?,`bankInfo` = ?,`displayedInfo` = ?,`balances` = ?,`token` = ?,`settings` = ?,`data` = ?,`status` = ?,`statusId` = ?,`limits` = ?,`accounts` = ?,`frozenText` = ?,`installmentHeaderItem` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CardEntity entity) {
        // Parameter 1 sets `id` to the same value that parameter 19 matches on, so this statement
        // never changes a row's key.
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
        if (entity.getOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getOwnerName());
        }
        final String _tmp = __converters.cardProductFrom(entity.getProduct());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __converters.cardBankInfoFrom(entity.getBankInfo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __converters.cardDisplayedInfoFrom(entity.getDisplayedInfo());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __converters.cardBalancesFrom(entity.getBalances());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __converters.cardTokenFrom(entity.getToken());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __converters.cardSettingsFrom(entity.getSettings());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        final String _tmp_6 = __converters.cardDataFrom(entity.getData());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStatus());
        }
        if (entity.getStatusId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getStatusId());
        }
        final String _tmp_7 = __converters.cardLimitListFrom(entity.getLimits());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __converters.accountsForCurrencyListFrom(entity.getAccounts());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        if (entity.getFrozenText() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFrozenText());
        }
        final String _tmp_9 = __converters.installmentHeaderItemRoomFrom(entity.getInstallmentHeaderItem());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_9);
        }
        // The same id is bound again for the WHERE clause. For a card with id "c1", the statement
        // ends in WHERE `id` = 'c1'. A card whose id is not stored changes no rows.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getId());
        }
      }
    };
  }

  // Runs the interface's default insertCards body inside one write transaction. The default body
  // receives this instance, so the DAO calls it makes go through this implementation while that
  // transaction is open.
  @Override
  public void insertCards(final List<CardEntity> cards) {
    // The flags mean not read-only and run in a transaction; every write method here passes this
    // same pair.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CardsDao.DefaultImpls.insertCards(CardsDao_Impl.this, cards);
      // The Kotlin default body returns Unit, and that object is handed back as the block's
      // result.
      return Unit.INSTANCE;
    });
  }

  // Returns the new row id, or -1 when INSERT OR IGNORE skipped the card because its key already
  // existed.
  @Override
  public long insertIgnore(final CardEntity card) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCardEntity.insertAndReturnId(_connection, card);
    });
  }

  // Removes the row whose id equals the card's id. The deleted-row count from handle is not
  // returned, so a card that was never stored passes silently.
  @Override
  public void delete(final CardEntity card) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCardEntity.handle(_connection, card);
      // The lambda must return a value, and delete is void, so null is returned.
      return null;
    });
  }

  // Deletes each listed card by id inside one transaction: if one step throws, none of the
  // deletions are kept. A duplicate entry matches nothing the second time, since its row is
  // already gone.
  @Override
  public void deleteAll(final List<CardEntity> cards) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCardEntity.handleMultiple(_connection, cards);
      return null;
    });
  }

  // Goes through the INSERT OR IGNORE adapter, so rows that already exist are left unchanged. It
  // returns one id entry per item, in input order.
  @Override
  public List<Long> insertIgnoreAll(final List<? extends CardEntity> items) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCardEntity.insertAndReturnIdsList(_connection, items);
    });
  }

  // Writes through INSERT OR REPLACE, so an existing card with the same key is overwritten rather
  // than skipped. The returned array holds one row id per argument, in argument order.
  @Override
  public long[] insert(final CardEntity... card) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCardEntity_1.insertAndReturnIdsArray(_connection, card);
    });
  }

  // List form of the replace insert. It shares the adapter and transaction flags with the varargs
  // overload, so both store the same rows for the same cards.
  @Override
  public long[] insert(final List<? extends CardEntity> list) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCardEntity_1.insertAndReturnIdsArray(_connection, list);
    });
  }

  // Changes only a row that already has the card's id. Unlike the inserts, it never adds a row,
  // and the updated-row count is dropped.
  @Override
  public void update(final CardEntity card) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the nineteen parameters for this one card, then runs the statement.
      __updateAdapterOfCardEntity.handle(_connection, card);
      return null;
    });
  }

  // Reads every card once and returns them in a new list; an empty table gives an empty list. The
  // query has no ORDER BY, so the list order is whatever SQLite returns.
  @Override
  public List<CardEntity> getAll() {
    final String _sql = "SELECT * FROM card";
    // The flags mean read-only and no transaction, the reverse of the write methods.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop. A renamed or dropped column
        // throws here instead of yielding misplaced values.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerId");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerName");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
        final int _columnIndexOfLimits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limits");
        final int _columnIndexOfAccounts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounts");
        final int _columnIndexOfFrozenText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frozenText");
        final int _columnIndexOfInstallmentHeaderItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentHeaderItem");
        // A new list is built on each call, and the caller owns it.
        final List<CardEntity> _result = new ArrayList<CardEntity>();
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final CardEntity _item;
          final String _tmpId;
          // isNull is checked before each getter so that a NULL column becomes a Java null rather
          // than a value made up by the getter.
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
          final String _tmpOwnerId;
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId);
          }
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          // The converter is applied to the raw text even when that text is null, so how a NULL
          // column maps back is decided in Converters.
          final ProductRoom _tmpProduct = __converters.cardProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final BankInfoRoom _tmpBankInfo = __converters.cardBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final DisplayedInfoRoom _tmpDisplayedInfo = __converters.cardDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final BalancesRoom _tmpBalances = __converters.cardBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfToken);
          }
          final TokenRoom _tmpToken = __converters.cardTokenTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSettings);
          }
          final SettingsRoom _tmpSettings = __converters.cardSettingsTo(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfData);
          }
          final DataRoom _tmpData = __converters.cardDataTo(_tmp_6);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpStatusId;
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null;
          } else {
            // Read as a long and narrowed to int. A stored 5 comes back as Integer 5, and for
            // values outside the int range only the low 32 bits are kept.
            _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLimits)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLimits);
          }
          final List<LimitRoom> _tmpLimits = __converters.cardLimitListTo(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAccounts)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAccounts);
          }
          final List<AccountForCurrencyRoom> _tmpAccounts = __converters.accountsForCurrencyListTo(_tmp_8);
          final String _tmpFrozenText;
          if (_stmt.isNull(_columnIndexOfFrozenText)) {
            _tmpFrozenText = null;
          } else {
            _tmpFrozenText = _stmt.getText(_columnIndexOfFrozenText);
          }
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfInstallmentHeaderItem)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfInstallmentHeaderItem);
          }
          final InstallmentHeaderItemRoom _tmpInstallmentHeaderItem = __converters.installmentHeaderItemRoomFrom(_tmp_9);
          // Arguments follow the CardEntity constructor order, which matches the column order of
          // the insert statements.
          _item = new CardEntity(_tmpId,_tmpOrder,_tmpIban,_tmpOwnerId,_tmpOwnerName,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpToken,_tmpSettings,_tmpData,_tmpStatus,_tmpStatusId,_tmpLimits,_tmpAccounts,_tmpFrozenText,_tmpInstallmentHeaderItem);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the prepared statement even when a getter or converter throws, so a failed read
        // does not leave it open.
        _stmt.close();
      }
    });
  }

  // Returns a Flow whose query first runs when it is collected and runs again after each write
  // that touches `card`, emitting a fresh full list each time. The mapping body repeats getAll's,
  // so a column change must be made in this reader, in getAll and in getCardFromIban.
  @Override
  public Flow<List<CardEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM card";
    // false means no transaction around the read. The table array names the tables whose changes
    // make the block run again.
    return FlowUtil.createFlow(__db, false, new String[] {"card"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column lookups are repeated on every run of the block, because each run prepares a new
        // statement.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerId");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerName");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
        final int _columnIndexOfLimits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limits");
        final int _columnIndexOfAccounts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounts");
        final int _columnIndexOfFrozenText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frozenText");
        final int _columnIndexOfInstallmentHeaderItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentHeaderItem");
        // Each emission builds a new list of new entities, so a collector never sees an earlier
        // list change under it.
        final List<CardEntity> _result = new ArrayList<CardEntity>();
        while (_stmt.step()) {
          final CardEntity _item;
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
          final String _tmpOwnerId;
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId);
          }
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          final ProductRoom _tmpProduct = __converters.cardProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final BankInfoRoom _tmpBankInfo = __converters.cardBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final DisplayedInfoRoom _tmpDisplayedInfo = __converters.cardDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final BalancesRoom _tmpBalances = __converters.cardBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfToken);
          }
          final TokenRoom _tmpToken = __converters.cardTokenTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSettings);
          }
          final SettingsRoom _tmpSettings = __converters.cardSettingsTo(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfData);
          }
          final DataRoom _tmpData = __converters.cardDataTo(_tmp_6);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpStatusId;
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null;
          } else {
            // Same int narrowing as in getAll: values inside the int range come back unchanged.
            _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLimits)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLimits);
          }
          final List<LimitRoom> _tmpLimits = __converters.cardLimitListTo(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAccounts)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAccounts);
          }
          final List<AccountForCurrencyRoom> _tmpAccounts = __converters.accountsForCurrencyListTo(_tmp_8);
          final String _tmpFrozenText;
          if (_stmt.isNull(_columnIndexOfFrozenText)) {
            _tmpFrozenText = null;
          } else {
            _tmpFrozenText = _stmt.getText(_columnIndexOfFrozenText);
          }
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfInstallmentHeaderItem)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfInstallmentHeaderItem);
          }
          final InstallmentHeaderItemRoom _tmpInstallmentHeaderItem = __converters.installmentHeaderItemRoomFrom(_tmp_9);
          _item = new CardEntity(_tmpId,_tmpOrder,_tmpIban,_tmpOwnerId,_tmpOwnerName,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpToken,_tmpSettings,_tmpData,_tmpStatus,_tmpStatusId,_tmpLimits,_tmpAccounts,_tmpFrozenText,_tmpInstallmentHeaderItem);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing on each run matters, because the block runs again after every table change and
        // prepares a new statement each time.
        _stmt.close();
      }
    });
  }

  // Watches the first card whose iban equals the argument, emitting it again on every change to
  // `card`, or emitting null when no row matches.
  @Override
  public Flow<CardEntity> getCardFromIban(final String iban) {
    // `==` in SQLite is the same as `=`, so this is an equality match on the iban column.
    final String _sql = "SELECT * FROM card WHERE iban == ?";
    return FlowUtil.createFlow(__db, false, new String[] {"card"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite numbers parameters from 1, and this query has just one.
        int _argIndex = 1;
        // A null iban binds NULL, and `iban == NULL` is never true, so in that case the Flow only
        // ever emits null.
        if (iban == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, iban);
        }
        // Column lookups come after binding; they read the statement's result columns, not its
        // parameters, so the order of these steps does not change them.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban");
        final int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerId");
        final int _columnIndexOfOwnerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerName");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankInfo");
        final int _columnIndexOfDisplayedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedInfo");
        final int _columnIndexOfBalances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balances");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusId");
        final int _columnIndexOfLimits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limits");
        final int _columnIndexOfAccounts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounts");
        final int _columnIndexOfFrozenText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frozenText");
        final int _columnIndexOfInstallmentHeaderItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentHeaderItem");
        final CardEntity _result;
        // Only the first row is read. If several cards share an iban, which one comes first is not
        // fixed, because the query has no ORDER BY.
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
          final String _tmpOwnerId;
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId);
          }
          final String _tmpOwnerName;
          if (_stmt.isNull(_columnIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfProduct);
          }
          final ProductRoom _tmpProduct = __converters.cardProductTo(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBankInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBankInfo);
          }
          final BankInfoRoom _tmpBankInfo = __converters.cardBankInfoTo(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDisplayedInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDisplayedInfo);
          }
          final DisplayedInfoRoom _tmpDisplayedInfo = __converters.cardDisplayedInfoTo(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBalances)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBalances);
          }
          final BalancesRoom _tmpBalances = __converters.cardBalancesTo(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfToken);
          }
          final TokenRoom _tmpToken = __converters.cardTokenTo(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSettings)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSettings);
          }
          final SettingsRoom _tmpSettings = __converters.cardSettingsTo(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfData);
          }
          final DataRoom _tmpData = __converters.cardDataTo(_tmp_6);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpStatusId;
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null;
          } else {
            _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLimits)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLimits);
          }
          final List<LimitRoom> _tmpLimits = __converters.cardLimitListTo(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAccounts)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAccounts);
          }
          final List<AccountForCurrencyRoom> _tmpAccounts = __converters.accountsForCurrencyListTo(_tmp_8);
          final String _tmpFrozenText;
          if (_stmt.isNull(_columnIndexOfFrozenText)) {
            _tmpFrozenText = null;
          } else {
            _tmpFrozenText = _stmt.getText(_columnIndexOfFrozenText);
          }
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfInstallmentHeaderItem)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfInstallmentHeaderItem);
          }
          final InstallmentHeaderItemRoom _tmpInstallmentHeaderItem = __converters.installmentHeaderItemRoomFrom(_tmp_9);
          // Built only when step found a row, with the same argument order as in the list readers.
          _result = new CardEntity(_tmpId,_tmpOrder,_tmpIban,_tmpOwnerId,_tmpOwnerName,_tmpProduct,_tmpBankInfo,_tmpDisplayedInfo,_tmpBalances,_tmpToken,_tmpSettings,_tmpData,_tmpStatus,_tmpStatusId,_tmpLimits,_tmpAccounts,_tmpFrozenText,_tmpInstallmentHeaderItem);
        } else {
          // When no row matches, the Flow emits null rather than skipping the emission.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports the converter classes the database must supply. The list is empty because Converters
  // is created directly in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
