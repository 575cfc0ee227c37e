/*
 * Reads and writes ActiveTaskEntity rows in credit_active_tasks through Room's blocking
 * DBUtil.performBlocking and, for observation, a Flow. The constructor builds four statement
 * adapters: two inserts that differ only in conflict policy, and a delete and an update that both
 * match rows by startDate. Each public write picks one adapter and hands it the connection that
 * performBlocking opens with write access. getAll and getAllFlow map rows to entities with the
 * same column-by-column code. insertActiveTasks runs the interface's default implementation, so
 * what it writes depends on that code in ActiveTasksDao.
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

import com.bank.data.database.enity.ActiveTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access implementation for the credit_active_tasks table. Each entity maps to one row
 * keyed by startDate, and every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveTasksDao_Impl implements ActiveTasksDao {
  // The database that every statement runs against; performBlocking and createFlow obtain a
  // connection from it and pass that connection to the adapters.
  private final RoomDatabase __db;

  // Used by insertIgnore and insertIgnoreAll: a conflicting row is left as it is.
  private final EntityInsertAdapter<ActiveTaskEntity> __insertAdapterOfActiveTaskEntity;

  // Used by both insert overloads: a conflicting row is replaced.
  private final EntityInsertAdapter<ActiveTaskEntity> __insertOrReplaceAdapterOfActiveTaskEntity;

  // Deletes by startDate only.
  private final EntityDeleteOrUpdateAdapter<ActiveTaskEntity> __deleteAdapterOfActiveTaskEntity;

  // Updates every column of the row matched by startDate.
  private final EntityDeleteOrUpdateAdapter<ActiveTaskEntity> __updateAdapterOfActiveTaskEntity;

  public ActiveTasksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 4 follow the column list in the query (creditType, desiredAmount,
    // startDate, title), so reordering that list means renumbering every bind call below.
    this.__insertAdapterOfActiveTaskEntity = new EntityInsertAdapter<ActiveTaskEntity>() {
      @Override
      public @NonNull String createQuery() {
        return "INSERT OR IGNORE INTO `credit_active_tasks` (`creditType`,`desiredAmount`,`startDate`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveTaskEntity entity) {
        // creditType, desiredAmount and title may be null and are bound as SQL NULL; startDate is
        // bound with no null check, which matches the reads, where startDate is taken without
        // isNull.
        if (entity.getCreditType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCreditType());
        }
        if (entity.getDesiredAmount() == null) {
          statement.bindNull(2);
        } else {
          // desiredAmount is a boxed Double, so it is unboxed only after the null check above.
          statement.bindDouble(2, entity.getDesiredAmount());
        }
        statement.bindText(3, entity.getStartDate());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
      }
    };
    // Binds exactly like the INSERT OR IGNORE adapter and differs only in the conflict clause, so
    // any change to one bind must be repeated in the other.
    this.__insertOrReplaceAdapterOfActiveTaskEntity = new EntityInsertAdapter<ActiveTaskEntity>() {
      @Override
      public @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `credit_active_tasks` (`creditType`,`desiredAmount`,`startDate`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveTaskEntity entity) {
        if (entity.getCreditType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCreditType());
        }
        if (entity.getDesiredAmount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDesiredAmount());
        }
        statement.bindText(3, entity.getStartDate());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
      }
    };
    // Only startDate is bound, so the other fields of the passed entity do not affect which row is
    // removed; if no row has that startDate, nothing is deleted.
    this.__deleteAdapterOfActiveTaskEntity = new EntityDeleteOrUpdateAdapter<ActiveTaskEntity>() {
      @Override
      public @NonNull String createQuery() {
        return "DELETE FROM `credit_active_tasks` WHERE `startDate` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveTaskEntity entity) {
        statement.bindText(1, entity.getStartDate());
      }
    };
    // Takes five parameters: the four SET values, then startDate again for the WHERE match. The
    // entity's own startDate fills both, so this update cannot move a row to a new key.
    this.__updateAdapterOfActiveTaskEntity = new EntityDeleteOrUpdateAdapter<ActiveTaskEntity>() {
      @Override
      public @NonNull String createQuery() {
        return "UPDATE OR REPLACE `credit_active_tasks` SET `creditType` = ?,`desiredAmount` = ?,`startDate` = ?,`title` = ? WHERE `startDate` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveTaskEntity entity) {
        if (entity.getCreditType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCreditType());
        }
        if (entity.getDesiredAmount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDesiredAmount());
        }
        statement.bindText(3, entity.getStartDate());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        // Parameter 5 is the WHERE clause's startDate, bound from the same getter as the SET value
        // at position 3.
        statement.bindText(5, entity.getStartDate());
      }
    };
  }

  @Override
  public void insertActiveTasks(final List<ActiveTaskEntity> activeTasks) {
    // The interface's default implementation runs inside one write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The default body runs on the calling thread inside the transaction that performBlocking
      // opened; the Unit return only satisfies the lambda's return type.
      ActiveTasksDao.DefaultImpls.insertActiveTasks(this, activeTasks);
      return Unit.INSTANCE;
    });
  }

  @Override
  public long insertIgnore(final ActiveTaskEntity obj) {
    // Returns the new row's rowid, or -1 when OR IGNORE skipped the row because of a conflict.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfActiveTaskEntity.insertAndReturnId(_connection, obj);
    });
  }

  @Override
  public long[] insert(final ActiveTaskEntity... obj) {
    // Under OR REPLACE a row with the same key is deleted and the new row inserted, so each entity
    // gets a fresh rowid; the array follows the argument order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertOrReplaceAdapterOfActiveTaskEntity.insertAndReturnIdsArray(_connection, obj);
    });
  }

  @Override
  public long[] insert(final List<? extends ActiveTaskEntity> list) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same as the varargs overload; an empty list inserts nothing and returns an empty array.
      return __insertOrReplaceAdapterOfActiveTaskEntity.insertAndReturnIdsArray(_connection, list);
    });
  }

  @Override
  public void update(final ActiveTaskEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The affected-row count from handle is discarded, so updating an entity whose startDate is
      // not stored does nothing and raises no error.
      __updateAdapterOfActiveTaskEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final ActiveTaskEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfActiveTaskEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void deleteList(final List<ActiveTaskEntity> credits) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the delete once per entity inside the single transaction that performBlocking opened;
      // an empty list deletes nothing.
      __deleteAdapterOfActiveTaskEntity.handleMultiple(_connection, credits);
      return null;
    });
  }

  @Override
  public List<ActiveTaskEntity> getAll() {
    final String _sql = "SELECT * FROM credit_active_tasks";
    // The flags are read-only = true and transaction = false, unlike the writes, which pass false
    // and true.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once, before stepping through rows; a missing
        // column throws before any entity is built.
        final int _columnIndexOfCreditType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditType");
        final int _columnIndexOfDesiredAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desiredAmount");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final List<ActiveTaskEntity> _result = new ArrayList<ActiveTaskEntity>();
        // step() returns false once the rows run out, so an empty table yields an empty list,
        // never null.
        while (_stmt.step()) {
          final ActiveTaskEntity _item;
          final String _tmpCreditType;
          if (_stmt.isNull(_columnIndexOfCreditType)) {
            _tmpCreditType = null;
          } else {
            _tmpCreditType = _stmt.getText(_columnIndexOfCreditType);
          }
          final Double _tmpDesiredAmount;
          if (_stmt.isNull(_columnIndexOfDesiredAmount)) {
            _tmpDesiredAmount = null;
          } else {
            _tmpDesiredAmount = _stmt.getDouble(_columnIndexOfDesiredAmount);
          }
          final String _tmpStartDate;
          _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          // The arguments must follow the constructor's parameter order: creditType,
          // desiredAmount, startDate, title.
          _item = new ActiveTaskEntity(_tmpCreditType,_tmpDesiredAmount,_tmpStartDate,_tmpTitle);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even when reading a row throws, so the prepared statement is never left open.
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ActiveTaskEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM credit_active_tasks";
    // Any write to credit_active_tasks re-runs the query and emits a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"credit_active_tasks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCreditType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditType");
        final int _columnIndexOfDesiredAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desiredAmount");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final List<ActiveTaskEntity> _result = new ArrayList<ActiveTaskEntity>();
        while (_stmt.step()) {
          final ActiveTaskEntity _item;
          final String _tmpCreditType;
          if (_stmt.isNull(_columnIndexOfCreditType)) {
            _tmpCreditType = null;
          } else {
            _tmpCreditType = _stmt.getText(_columnIndexOfCreditType);
          }
          final Double _tmpDesiredAmount;
          if (_stmt.isNull(_columnIndexOfDesiredAmount)) {
            _tmpDesiredAmount = null;
          } else {
            _tmpDesiredAmount = _stmt.getDouble(_columnIndexOfDesiredAmount);
          }
          final String _tmpStartDate;
          _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item = new ActiveTaskEntity(_tmpCreditType,_tmpDesiredAmount,_tmpStartDate,_tmpTitle);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Long> insertIgnoreAll(final List<? extends ActiveTaskEntity> list) {
    // Goes through the INSERT OR IGNORE adapter: a conflicting row keeps its stored values and
    // gets -1 in the returned list.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfActiveTaskEntity.insertAndReturnIdsList(_connection, list);
    });
  }

  // ActiveTaskEntity uses only types SQLite stores directly, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
