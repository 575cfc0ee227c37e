/*
 * Stores and reads contacts in the SQLite `contact` table through Room, turning each row into a
 * ContactEntity and back. The constructor builds four write adapters once, each holding one SQL
 * statement and the code that binds an entity's fields to its positional parameters. Write methods
 * hand an adapter to DBUtil.performBlocking, which runs it on a writable connection inside a
 * transaction and blocks until it finishes. getAll reads once in the same blocking way, and every
 * other query returns a Flow from FlowUtil.createFlow that runs again after each change to
 * `contact`. All of these share the one RoomDatabase given to the constructor.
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
import com.bank.data.database.enity.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set in the constructor, so an instance carries no changing state of its
 * own. Methods coordinate only through the database, and calls need no set order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  // The database every method opens its connections from. FlowUtil also watches it for changes to
  // the `contact` table so the query Flows know when to run again.
  private final RoomDatabase __db;

  // INSERT OR IGNORE
  private final EntityInsertAdapter<ContactEntity> __insertAdapterOfContactEntity;

  // INSERT OR REPLACE
  private final EntityInsertAdapter<ContactEntity> __insertAdapterOfContactEntity_1;

  // Binds only the entity's id, so a delete matches by key alone and ignores every other field of
  // the entity passed in.
  private final EntityDeleteOrUpdateAdapter<ContactEntity> __deleteAdapterOfContactEntity;

  // Overwrites every column of the row whose id matches the entity's id, with one extra parameter
  // for the WHERE key.
  private final EntityDeleteOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

  // Only builds the adapters and runs no SQL. A statement is prepared from an adapter's query when
  // a method first uses that adapter on a connection.
  public ContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Used by insertIgnore and insertIgnoreAll. A contact whose key already exists is skipped, not
    // overwritten.
    this.__insertAdapterOfContactEntity = new EntityInsertAdapter<ContactEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here sets parameter positions 1 to 9, and bind below must fill them in
        // exactly this order. `order` is in backticks because ORDER is an SQL keyword.
        return "INSERT OR IGNORE INTO `contact` (`id`,`name`,`phone`,`order`,`avatar`,`maskedPan`,`isClient`,`contactAvatarColor`,`isReferralRequestSend`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContactEntity entity) {
        // Each nullable field is checked first, so a null field becomes SQL NULL, not the text
        // "null". The same pattern repeats for every text column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPhone());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(4);
        } else {
          // getOrder is an Integer, stored as an SQLite integer. Queries read it back as a long
          // and narrow it to int.
          statement.bindLong(4, entity.getOrder());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatar());
        }
        if (entity.getMaskedPan() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMaskedPan());
        }
        // True is written as exactly 1 and false as 0. The `isClient == 1` filters in the card
        // queries depend on this, while reads treat any nonzero value as true.
        final int _tmp = entity.isClient() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getContactAvatarColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getContactAvatarColor());
        }
        // Stored as 1 or 0 in the same way as isClient. No query in this class filters on it.
        final int _tmp_1 = entity.isReferralRequestSend() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    // Used by save and both insert overloads. On a key conflict SQLite deletes the old row and
    // inserts this one, so all nine columns come from the entity and nothing of the old row is
    // kept.
    this.__insertAdapterOfContactEntity_1 = new EntityInsertAdapter<ContactEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and the same bind order as the ignore adapter, so both bind bodies must
        // change together if a column is added.
        return "INSERT OR REPLACE INTO `contact` (`id`,`name`,`phone`,`order`,`avatar`,`maskedPan`,`isClient`,`contactAvatarColor`,`isReferralRequestSend`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContactEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPhone());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOrder());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatar());
        }
        if (entity.getMaskedPan() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMaskedPan());
        }
        final int _tmp = entity.isClient() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getContactAvatarColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getContactAvatarColor());
        }
        final int _tmp_1 = entity.isReferralRequestSend() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    // Used by delete and deleteAll.
    this.__deleteAdapterOfContactEntity = new EntityDeleteOrUpdateAdapter<ContactEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // A contact with a null id deletes nothing, because `id = NULL` is never true in SQL.
        return "DELETE FROM `contact` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContactEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    // Used by update. The entity's id both supplies the new value and picks the row.
    this.__updateAdapterOfContactEntity = new EntityDeleteOrUpdateAdapter<ContactEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, if the new values would break a uniqueness constraint held by another
        // row, SQLite deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `contact` SET `id` = ?,`name` = ?,`phone` = ?,`order` = ?,`avatar` = ?,`maskedPan` = ?,`isClient` = ?,`contactAvatarColor` = ?,`isReferralRequestSend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContactEntity entity) {
        // Positions 1 to 9 carry the new values in the same order as the insert adapters.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPhone());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOrder());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatar());
        }
        if (entity.getMaskedPan() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMaskedPan());
        }
        final int _tmp = entity.isClient() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getContactAvatarColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getContactAvatarColor());
        }
        final int _tmp_1 = entity.isReferralRequestSend() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Position 10 is the WHERE key and gets the same id as position 1, so a row's id never
        // changes through this adapter. A null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getId());
        }
      }
    };
  }

  // Uses the INSERT OR IGNORE adapter. Existing contacts are left as they are, and their entries in
  // the returned list are -1. The second and third arguments ask for a writable connection and a
  // transaction, so the whole list is inserted or none of it is.
  @Override
  public List<Long> insertIgnoreAll(final List<? extends ContactEntity> contacts) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // The returned list follows the order of contacts. Its numbers are SQLite row ids, not the
      // text `id` values of the contacts.
      return ContactsDao_Impl.this.__insertAdapterOfContactEntity.insertAndReturnIdsList(_connection, contacts);
    });
  }

  // Single-row form of insertIgnoreAll, run in its own transaction. It returns -1 when a contact
  // with the same key was already stored and the row was skipped.
  @Override
  public long insertIgnore(final ContactEntity contact) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfContactEntity.insertAndReturnId(_connection, contact);
    });
  }

  // Replaces on conflict, like insert, but discards the row ids. The lambda returns null only
  // because performBlocking needs a result.
  @Override
  public void save(final List<ContactEntity> contacts) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfContactEntity_1.insert(_connection, contacts);
      return null;
    });
  }

  // Replaces on conflict and returns one row id per contact, in the input order. An empty list
  // returns an empty array without writing anything.
  @Override
  public long[] insert(final List<? extends ContactEntity> contacts) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfContactEntity_1.insertAndReturnIdsArray(_connection, contacts);
    });
  }

  // Varargs form of the list insert with the same replace behaviour. All given contacts go in
  // within one transaction.
  @Override
  public long[] insert(final ContactEntity... contacts) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfContactEntity_1.insertAndReturnIdsArray(_connection, contacts);
    });
  }

  // Matches the row by id only. The count of deleted rows is dropped, so deleting a contact that
  // is not stored does nothing and reports nothing.
  @Override
  public void delete(final ContactEntity contact) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfContactEntity.handle(_connection, contact);
      return null;
    });
  }

  // All deletes run in one transaction: if one statement throws, none of the deletions stay.
  // Contacts not in the table are passed over silently.
  @Override
  public void deleteAll(final List<ContactEntity> contacts) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfContactEntity.handleMultiple(_connection, contacts);
      return null;
    });
  }

  // Changes at most the row with the entity's id. If no such row exists nothing is inserted, and
  // the changed-row count is dropped, so the caller cannot tell.
  @Override
  public void update(final ContactEntity contact) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __updateAdapterOfContactEntity.handle(_connection, contact);
      return null;
    });
  }

  // Reads once on a read-only connection without a transaction, blocking the caller until every
  // row has been turned into an entity.
  @Override
  public List<ContactEntity> getAll() {
    // SQLite sorts NULL before any text in ascending order, so contacts without a name come first.
    final String _sql = "SELECT * FROM contact ORDER BY name";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      // The statement is closed in the finally block, so it is released even when a column lookup
      // or read throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name because SELECT * returns them in the table's own order. A
        // missing column throws here, before any row is read, for example if the schema and the
        // entity no longer match.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        // An empty table gives an empty list, never null.
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        // step moves to the next row and returns false after the last one, so the loop reads each
        // row once.
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            // The stored long is narrowed to int. Values written through this class come from an
            // Integer, so they fit.
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          // The boolean columns are read without a null check. A NULL there reads as 0 and so
          // becomes false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          // The arguments must stay in the same order as ContactEntity's constructor parameters.
          // Several are Strings, so a swap would still compile.
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same query and mapping as getAll, but as a Flow. The query runs when the Flow is collected and
  // again after each committed change to `contact`, and each run gives the collector a fresh list.
  @Override
  public Flow<List<ContactEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM contact ORDER BY name";
    // The false argument means the query does not run in a transaction. The table array is the set
    // of tables whose changes trigger a new run.
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the matching contact, or null when none exists. It emits again after any change to
  // `contact`, even when a different row changed.
  @Override
  public Flow<ContactEntity> getById(final String id) {
    // A null id is bound as NULL. `id == NULL` is never true, so the Flow then emits only null.
    final String _sql = "SELECT * FROM contact WHERE id == ?";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final ContactEntity _result;
        // Only the first row is read, and any further rows are ignored.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _result = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
        } else {
          // No match is reported as a null emission, not as an error, so collectors must handle
          // null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Exact match on the stored maskedPan string, not a substring search. A null pan matches nothing
  // and emits null.
  @Override
  public Flow<ContactEntity> getContactByPan(final String pan) {
    // LIMIT 1 with no ORDER BY, so when several contacts share the same maskedPan, which one is
    // returned is not fixed.
    final String _sql = "SELECT * FROM contact WHERE maskedPan == ? LIMIT 1";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pan);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final ContactEntity _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _result = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
        } else {
          // No contact with this pan gives a null emission.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ContactEntity>> searchContacts(final String query) {
    // Substring search on name, maskedPan or phone. A null query makes each pattern NULL, so no
    // row matches. An empty query gives '%%', which matches every contact with a non-null name. %
    // and _ in the query act as wildcards, and SQLite's LIKE ignores case only for ASCII letters,
    // so "ann" matches "Joanna" and "ANNE". The results have no ORDER BY.
    final String _sql = "SELECT * FROM contact WHERE name LIKE '%' || ? || '%' OR (maskedPan IS NOT NULL AND maskedPan LIKE '%' || ? || '%') OR (phone IS NOT NULL AND phone LIKE '%' || ? || '%')";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same query text is bound three times because each ? is its own positional parameter.
        // Position 1 feeds the name pattern.
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        // Position 2 feeds the maskedPan pattern.
        _argIndex = 2;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        // Position 3 feeds the phone pattern. A row with a NULL phone can still match through its
        // name or card.
        _argIndex = 3;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        // Rows arrive in whatever order SQLite scans them, unlike getAll, which sorts by name.
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like searchContacts without the phone column, over the contacts with a saved card or that are
  // clients. A null query matches nothing.
  @Override
  public Flow<List<ContactEntity>> searchContactWithSavedCard(final String query) {
    // The parentheses keep the card-or-client filter applied to both search terms. A client with
    // no card named "Sam" is returned for "sa" because its name matches.
    final String _sql = "SELECT * FROM contact WHERE (maskedPan IS NOT NULL OR isClient == 1) AND (name LIKE '%' || ? || '%' OR (maskedPan IS NOT NULL AND maskedPan LIKE '%' || ? || '%'))";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Position 1 feeds the name pattern and position 2 the maskedPan pattern, both from the
        // same query.
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        // The list is empty when nothing matches, never null, and it has no fixed order.
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits every contact that has a stored card or whose isClient flag is 1, unsorted and without a
  // search term. It runs again after each change to `contact`.
  @Override
  public Flow<List<ContactEntity>> getAllContactWithSavedCard() {
    // Because the writers store true as 1, `isClient == 1` picks up every client written through
    // this class.
    final String _sql = "SELECT * FROM contact WHERE maskedPan IS NOT NULL OR isClient == 1";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ContactEntity>> searchContactWithPhone(final String query) {
    // Searches name and phone only, not maskedPan. A NULL phone makes its half of the OR NULL, but
    // the row still matches when the name does. A null query matches nothing.
    final String _sql = "SELECT * FROM contact WHERE name LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%'";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Position 1 is the name pattern and position 2 the phone pattern, both bound from the
        // same query.
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits every contact whose phone is not NULL, unsorted. An empty-string phone still counts as
  // present.
  @Override
  public Flow<List<ContactEntity>> getAllContactWithPhoneNumber() {
    // No parameters are bound, so the same statement text runs on every change to `contact`.
    final String _sql = "SELECT * FROM contact WHERE phone IS NOT NULL";
    return FlowUtil.createFlow(this.__db, false, new String[] {"contact"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfMaskedPan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maskedPan");
        final int _columnIndexOfIsClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClient");
        final int _columnIndexOfContactAvatarColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactAvatarColor");
        final int _columnIndexOfIsReferralRequestSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReferralRequestSend");
        final List<ContactEntity> _result = new ArrayList<ContactEntity>();
        while (_stmt.step()) {
          final ContactEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final Integer _tmpOrder;
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpMaskedPan;
          if (_stmt.isNull(_columnIndexOfMaskedPan)) {
            _tmpMaskedPan = null;
          } else {
            _tmpMaskedPan = _stmt.getText(_columnIndexOfMaskedPan);
          }
          final boolean _tmpIsClient;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsClient));
          _tmpIsClient = _tmp != 0;
          final String _tmpContactAvatarColor;
          if (_stmt.isNull(_columnIndexOfContactAvatarColor)) {
            _tmpContactAvatarColor = null;
          } else {
            _tmpContactAvatarColor = _stmt.getText(_columnIndexOfContactAvatarColor);
          }
          final boolean _tmpIsReferralRequestSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsReferralRequestSend));
          _tmpIsReferralRequestSend = _tmp_1 != 0;
          _item = new ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpOrder,_tmpAvatar,_tmpMaskedPan,_tmpIsClient,_tmpContactAvatarColor,_tmpIsReferralRequestSend);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because every column maps directly to SQLite text or integer, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
