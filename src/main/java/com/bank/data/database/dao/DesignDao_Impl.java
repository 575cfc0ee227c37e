/*
 * Maps DesignEntity objects to rows of the SQLite table `design` and back, for a Room database.
 * Each public DAO method hands a lambda to DBUtil.performBlocking, or to FlowUtil.createFlow for
 * the observable read, and that call supplies an SQLiteConnection. The lambda calls a static run*
 * forwarder, which calls a private *Impl method that does the statement work. Writes go through
 * four adapters built once in the constructor; each owns one SQL string and a bind routine that
 * maps entity getters to 1-based parameters. Reads map columns back by name. The screens and
 * iconList fields pass through one shared Converters instance in both directions.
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
import com.bank.data.database.enity.DesignEntity;
import com.bank.data.database.enity.IconResourceRoom;
import com.bank.data.database.enity.ScreensRoom;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class DesignDao_Impl implements DesignDao {
  /**
   * Database every operation runs against; performBlocking and createFlow obtain their connections
   * and transactions from it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE: a row whose key conflicts with an existing row is
   * skipped and the existing row is kept. Used by insertIgnore and insertIgnoreAll.
   */
  private final EntityInsertAdapter<DesignEntity> __insertAdapterOfDesignEntity;

  /**
   * Insert adapter using INSERT OR REPLACE: the conflicting existing row is deleted and the new
   * one is written. Used by both insert overloads.
   */
  private final EntityInsertAdapter<DesignEntity> __insertAdapterOfDesignEntity_1;

  /**
   * Delete adapter that matches rows by `type` alone; both delete and deleteAll use it.
   */
  private final EntityDeleteOrUpdateAdapter<DesignEntity> __deleteAdapterOfDesignEntity;

  /**
   * Update adapter that rewrites every column of the row whose `type` equals the entity's type.
   */
  private final EntityDeleteOrUpdateAdapter<DesignEntity> __updateAdapterOfDesignEntity;

  /**
   * Turns the screens and iconList fields into the text stored in their columns and back again;
   * the same instance serves the bind routines on writes and the *Impl queries on reads.
   */
  private final Converters __converters = new Converters();

  /**
   * All four adapters are built here, and their SQL strings and bind routines stay fixed for the
   * life of this object.
   */
  public DesignDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDesignEntity = new EntityInsertAdapter<DesignEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column order in this list fixes the parameter indexes used in bind: `type` is 1 and
        // `iconList` is 12. Adding or reordering a column needs the matching change in this bind
        // routine and in the other two twelve-column statements.
        return "INSERT OR IGNORE INTO `design` (`type`,`baseColor`,`buttonColor`,`buttonStrokeColor`,`buttonCornerRadius`,`dialogWindowCornerRadius`,`cardInfoBlockCornerRadius`,`backgroundInfoBlockColor`,`copyAttributesLabelTextColor`,`copyAttributesLabelBackgroundColor`,`screens`,`iconList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the twelve entity values to parameters 1 to 12 in the column order of the query
      // above; a null value is bound as SQL NULL instead of text or a number.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DesignEntity entity) {
        // Each field is checked for null before it is bound. For the Integer radius fields the
        // check also matters because bindLong takes a primitive long, and unboxing a null Integer
        // would throw NullPointerException.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getType());
        }
        if (entity.getBaseColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBaseColor());
        }
        if (entity.getButtonColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getButtonColor());
        }
        if (entity.getButtonStrokeColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getButtonStrokeColor());
        }
        // Radius values are Integer in the entity but bound as 64-bit integers; widening keeps the
        // value, so 12 is stored as 12.
        if (entity.getButtonCornerRadius() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getButtonCornerRadius());
        }
        if (entity.getDialogWindowCornerRadius() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDialogWindowCornerRadius());
        }
        if (entity.getCardInfoBlockCornerRadius() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCardInfoBlockCornerRadius());
        }
        if (entity.getBackgroundInfoBlockColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBackgroundInfoBlockColor());
        }
        if (entity.getCopyAttributesLabelTextColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCopyAttributesLabelTextColor());
        }
        if (entity.getCopyAttributesLabelBackgroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCopyAttributesLabelBackgroundColor());
        }
        // The converter turns the screens object into a string and that string is bound; if the
        // converter yields null, the column gets NULL.
        final String _tmp = __converters.screensRoomFrom(entity.getScreens());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        // The icon list follows the same pattern: it is converted to a string first, and the
        // column gets NULL when the converter returns null.
        final String _tmp_1 = __converters.imageResourceToJson(entity.getIconList());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfDesignEntity_1 = new EntityInsertAdapter<DesignEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Same twelve columns and parameter order as the ignore adapter; only the conflict clause
        // differs, so the two bind routines must stay identical.
        return "INSERT OR REPLACE INTO `design` (`type`,`baseColor`,`buttonColor`,`buttonStrokeColor`,`buttonCornerRadius`,`dialogWindowCornerRadius`,`cardInfoBlockCornerRadius`,`backgroundInfoBlockColor`,`copyAttributesLabelTextColor`,`copyAttributesLabelBackgroundColor`,`screens`,`iconList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DesignEntity entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getType());
        }
        if (entity.getBaseColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBaseColor());
        }
        if (entity.getButtonColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getButtonColor());
        }
        if (entity.getButtonStrokeColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getButtonStrokeColor());
        }
        if (entity.getButtonCornerRadius() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getButtonCornerRadius());
        }
        if (entity.getDialogWindowCornerRadius() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDialogWindowCornerRadius());
        }
        if (entity.getCardInfoBlockCornerRadius() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCardInfoBlockCornerRadius());
        }
        if (entity.getBackgroundInfoBlockColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBackgroundInfoBlockColor());
        }
        if (entity.getCopyAttributesLabelTextColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCopyAttributesLabelTextColor());
        }
        if (entity.getCopyAttributesLabelBackgroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCopyAttributesLabelBackgroundColor());
        }
        final String _tmp = __converters.screensRoomFrom(entity.getScreens());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = __converters.imageResourceToJson(entity.getIconList());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfDesignEntity = new EntityDeleteOrUpdateAdapter<DesignEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // `type` is the only parameter, so every other field of the entity plays no part in a
        // delete.
        return "DELETE FROM `design` WHERE `type` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DesignEntity entity) {
        // With a null type the statement compares `type` = NULL, which SQL never treats as true,
        // so no row is deleted.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getType());
        }
      }
    };
    this.__updateAdapterOfDesignEntity = new EntityDeleteOrUpdateAdapter<DesignEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Thirteen parameters: 1 to 12 set the new values in column order and 13 picks the row in
        // the WHERE clause. With OR REPLACE, if the new values collide with another row's unique
        // key, that other row is removed so the update can go ahead.
        return "UPDATE OR REPLACE `design` SET `type` = ?,`baseColor` = ?,`buttonColor` = ?,`buttonStrokeColor` = ?,`buttonCornerRadius` = ?,`dialogWindowCornerRadius` = ?,`cardInfoBlockCornerRadius` = ?,`backgroundInfoBlockColor` = ?,`copyAttributesLabelTextColor` = ?,`copyAttributesLabelBackgroundColor` = ?,`screens` = ?,`iconList` = ? WHERE `type` = ?";
      }

      // Binds the same twelve values as the insert adapters, then binds the type a second time for
      // the WHERE clause.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DesignEntity entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getType());
        }
        if (entity.getBaseColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBaseColor());
        }
        if (entity.getButtonColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getButtonColor());
        }
        if (entity.getButtonStrokeColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getButtonStrokeColor());
        }
        if (entity.getButtonCornerRadius() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getButtonCornerRadius());
        }
        if (entity.getDialogWindowCornerRadius() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDialogWindowCornerRadius());
        }
        if (entity.getCardInfoBlockCornerRadius() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCardInfoBlockCornerRadius());
        }
        if (entity.getBackgroundInfoBlockColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBackgroundInfoBlockColor());
        }
        if (entity.getCopyAttributesLabelTextColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCopyAttributesLabelTextColor());
        }
        if (entity.getCopyAttributesLabelBackgroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCopyAttributesLabelBackgroundColor());
        }
        final String _tmp = __converters.screensRoomFrom(entity.getScreens());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = __converters.imageResourceToJson(entity.getIconList());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        // Parameter 13 repeats the type, so the row is found by the same value it is set to. An
        // entity with type "main" binds "main" at 1 and at 13, and only the other columns change.
        // A null type matches no row.
        if (entity.getType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getType());
        }
      }
    };
  }

  // Entry points invoked by the shared callback classes passed to DBUtil / FlowUtil.
  public static long[] runInsertList(final DesignDao_Impl impl, final List list,
      final SQLiteConnection _connection) {
    // Passes on the connection that the lambda received; these static forwarders let the lambdas
    // reach the *Impl methods while those stay private.
    return impl.insertListImpl(list, _connection);
  }

  public static Object runUpdate(final DesignDao_Impl impl, final DesignEntity entity,
      final SQLiteConnection _connection) {
    return impl.updateImpl(entity, _connection);
  }

  public static List runInsertIgnoreAll(final DesignDao_Impl impl, final List list,
      final SQLiteConnection _connection) {
    return impl.insertIgnoreAllImpl(list, _connection);
  }

  public static DesignEntity runGetDesignFlow(final DesignDao_Impl impl,
      final SQLiteConnection _connection) {
    return impl.getDesignFlowImpl(_connection);
  }

  public static Object runDeleteAll(final DesignDao_Impl impl, final DesignEntity entity,
      final SQLiteConnection _connection) {
    return impl.deleteAllImpl(entity, _connection);
  }

  public static Long runInsertIgnore(final DesignDao_Impl impl, final DesignEntity entity,
      final SQLiteConnection _connection) {
    return impl.insertIgnoreImpl(entity, _connection);
  }

  public static long[] runInsertArray(final DesignDao_Impl impl, final DesignEntity[] entities,
      final SQLiteConnection _connection) {
    return impl.insertArrayImpl(entities, _connection);
  }

  public static Unit runInsertDesign(final DesignDao_Impl impl, final DesignEntity entity,
      final SQLiteConnection _connection) {
    return impl.insertDesignImpl(entity, _connection);
  }

  public static DesignEntity runGetDesign(final DesignDao_Impl impl,
      final SQLiteConnection _connection) {
    return impl.getDesignImpl(_connection);
  }

  public static Object runDelete(final DesignDao_Impl impl, final DesignEntity entity,
      final SQLiteConnection _connection) {
    return impl.deleteImpl(entity, _connection);
  }

  @Override
  public long insertIgnore(final DesignEntity entity) {
    // Runs in a write transaction (read-only false, in transaction true) and blocks the caller
    // until it is done. Returns the row id from the OR IGNORE insert, which is -1 when the row was
    // skipped because of a conflict.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertIgnore(this, entity, _connection));
  }

  @Override
  public long[] insert(final DesignEntity... design) {
    // Varargs form. All entities are inserted with OR REPLACE inside one transaction, so if one
    // statement throws, the whole batch is rolled back. The returned array holds one row id per
    // entity, in argument order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertArray(this, design, _connection));
  }

  @Override
  public long[] insert(final List<? extends DesignEntity> design) {
    // List form of the same OR REPLACE insert, returning ids in list order. If two entities share
    // a type, the later one replaces the earlier: [A with type "x", B with type "x"] leaves only
    // B's values in the table.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertList(this, design, _connection));
  }

  @Override
  public List<Long> insertIgnoreAll(final List<? extends DesignEntity> design) {
    // Inserts each entity with OR IGNORE in one transaction and returns a List of ids, with -1 for
    // each entity skipped on conflict.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertIgnoreAll(this, design, _connection));
  }

  @Override
  public void delete(final DesignEntity design) {
    // Deletes the row whose type equals design's type; the forwarder's result, always null, is
    // discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(this, design, _connection));
  }

  @Override
  public void update(final DesignEntity design) {
    // Overwrites all stored columns of the row with the same type; if no row matches, nothing is
    // written and nothing is inserted.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runUpdate(this, design, _connection));
  }

  @Override
  public DesignEntity getDesign() {
    // Runs read-only and outside a transaction (flags true, false). Returns null when the table is
    // empty.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> runGetDesign(this, _connection));
  }

  @Override
  public void deleteAll(final DesignEntity design) {
    // Uses the same single-row delete as delete, so only the row whose type matches the argument
    // is removed and any other rows stay.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDeleteAll(this, design, _connection));
  }

  @Override
  public void insertDesign(final DesignEntity design) {
    // Runs the interface's default insertDesign body inside a write transaction opened here.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runInsertDesign(this, design, _connection));
  }

  @Override
  public Flow<DesignEntity> getDesignFlow() {
    // Returns a cold Flow that runs the query when collected and runs it again whenever Room sees
    // the `design` table change; the query block runs outside a transaction (false). Each emission
    // is the first row, or null when the table is empty.
    return FlowUtil.createFlow(__db, false, new String[] {"design"}, (_connection) ->
        runGetDesignFlow(this, _connection));
  }

  private Object deleteImpl(final DesignEntity design, final SQLiteConnection _connection) {
    // handle executes the DELETE once for this entity; null is returned because the callers
    // discard the result.
    __deleteAdapterOfDesignEntity.handle(_connection, design);
    return null;
  }

  private Object deleteAllImpl(final DesignEntity design, final SQLiteConnection _connection) {
    __deleteAdapterOfDesignEntity.handle(_connection, design);
    return null;
  }

  private DesignEntity getDesignImpl(final SQLiteConnection _connection) {
    // LIMIT 1 with no ORDER BY, so when several rows exist SQLite decides which one comes back.
    final String _sql = "SELECT * FROM design LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Columns are looked up by name, so their positions in the table do not matter; if any of
      // the twelve columns is missing, the lookup throws before any row is read.
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfBaseColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseColor");
      final int _columnIndexOfButtonColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonColor");
      final int _columnIndexOfButtonStrokeColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonStrokeColor");
      final int _columnIndexOfButtonCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonCornerRadius");
      final int _columnIndexOfDialogWindowCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dialogWindowCornerRadius");
      final int _columnIndexOfCardInfoBlockCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardInfoBlockCornerRadius");
      final int _columnIndexOfBackgroundInfoBlockColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundInfoBlockColor");
      final int _columnIndexOfCopyAttributesLabelTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "copyAttributesLabelTextColor");
      final int _columnIndexOfCopyAttributesLabelBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "copyAttributesLabelBackgroundColor");
      final int _columnIndexOfScreens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "screens");
      final int _columnIndexOfIconList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconList");
      final DesignEntity _result;
      // step() moves to the first row; false means the query returned nothing and the result is
      // null. Only one step is taken, so at most one entity is built.
      if (_stmt.step()) {
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        final String _tmpBaseColor;
        if (_stmt.isNull(_columnIndexOfBaseColor)) {
          _tmpBaseColor = null;
        } else {
          _tmpBaseColor = _stmt.getText(_columnIndexOfBaseColor);
        }
        final String _tmpButtonColor;
        if (_stmt.isNull(_columnIndexOfButtonColor)) {
          _tmpButtonColor = null;
        } else {
          _tmpButtonColor = _stmt.getText(_columnIndexOfButtonColor);
        }
        final String _tmpButtonStrokeColor;
        if (_stmt.isNull(_columnIndexOfButtonStrokeColor)) {
          _tmpButtonStrokeColor = null;
        } else {
          _tmpButtonStrokeColor = _stmt.getText(_columnIndexOfButtonStrokeColor);
        }
        final Integer _tmpButtonCornerRadius;
        if (_stmt.isNull(_columnIndexOfButtonCornerRadius)) {
          _tmpButtonCornerRadius = null;
        } else {
          // Radius columns are read as long and narrowed to int. The cast keeps only the low 32
          // bits, so 4294967297 becomes 1, while ordinary values such as 16 pass unchanged.
          _tmpButtonCornerRadius = (int) (_stmt.getLong(_columnIndexOfButtonCornerRadius));
        }
        final Integer _tmpDialogWindowCornerRadius;
        if (_stmt.isNull(_columnIndexOfDialogWindowCornerRadius)) {
          _tmpDialogWindowCornerRadius = null;
        } else {
          _tmpDialogWindowCornerRadius = (int) (_stmt.getLong(_columnIndexOfDialogWindowCornerRadius));
        }
        final Integer _tmpCardInfoBlockCornerRadius;
        if (_stmt.isNull(_columnIndexOfCardInfoBlockCornerRadius)) {
          _tmpCardInfoBlockCornerRadius = null;
        } else {
          _tmpCardInfoBlockCornerRadius = (int) (_stmt.getLong(_columnIndexOfCardInfoBlockCornerRadius));
        }
        final String _tmpBackgroundInfoBlockColor;
        if (_stmt.isNull(_columnIndexOfBackgroundInfoBlockColor)) {
          _tmpBackgroundInfoBlockColor = null;
        } else {
          _tmpBackgroundInfoBlockColor = _stmt.getText(_columnIndexOfBackgroundInfoBlockColor);
        }
        final String _tmpCopyAttributesLabelTextColor;
        if (_stmt.isNull(_columnIndexOfCopyAttributesLabelTextColor)) {
          _tmpCopyAttributesLabelTextColor = null;
        } else {
          _tmpCopyAttributesLabelTextColor = _stmt.getText(_columnIndexOfCopyAttributesLabelTextColor);
        }
        final String _tmpCopyAttributesLabelBackgroundColor;
        if (_stmt.isNull(_columnIndexOfCopyAttributesLabelBackgroundColor)) {
          _tmpCopyAttributesLabelBackgroundColor = null;
        } else {
          _tmpCopyAttributesLabelBackgroundColor = _stmt.getText(_columnIndexOfCopyAttributesLabelBackgroundColor);
        }
        final String _tmpScreens;
        if (_stmt.isNull(_columnIndexOfScreens)) {
          _tmpScreens = null;
        } else {
          _tmpScreens = _stmt.getText(_columnIndexOfScreens);
        }
        // The stored string, or null, goes to the converter to rebuild the screens object; the
        // result for null depends on Converters.
        final ScreensRoom _tmpScreens_1 = __converters.screensRoomTo(_tmpScreens);
        final String _tmpIconList;
        if (_stmt.isNull(_columnIndexOfIconList)) {
          _tmpIconList = null;
        } else {
          _tmpIconList = _stmt.getText(_columnIndexOfIconList);
        }
        // The icon list is rebuilt from its stored string in the same way.
        final List<IconResourceRoom> _tmpIconList_1 = __converters.imageResourceToRoom(_tmpIconList);
        // Constructor arguments follow the DesignEntity parameter order; if that order changes,
        // this call and the one in getDesignFlowImpl must change with it.
        _result = new DesignEntity(_tmpType,_tmpBaseColor,_tmpButtonColor,_tmpButtonStrokeColor,_tmpButtonCornerRadius,_tmpDialogWindowCornerRadius,_tmpCardInfoBlockCornerRadius,_tmpBackgroundInfoBlockColor,_tmpCopyAttributesLabelTextColor,_tmpCopyAttributesLabelBackgroundColor,_tmpScreens_1,_tmpIconList_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the prepared statement on every path, including when a column lookup or a converter
      // throws.
      _stmt.close();
    }
  }

  private DesignEntity getDesignFlowImpl(final SQLiteConnection _connection) {
    // Unlike getDesign there is no LIMIT, but the code below still steps only once, so just the
    // first row SQLite returns is mapped and the rest are never read.
    final String _sql = "SELECT * FROM design";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfBaseColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseColor");
      final int _columnIndexOfButtonColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonColor");
      final int _columnIndexOfButtonStrokeColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonStrokeColor");
      final int _columnIndexOfButtonCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonCornerRadius");
      final int _columnIndexOfDialogWindowCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dialogWindowCornerRadius");
      final int _columnIndexOfCardInfoBlockCornerRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardInfoBlockCornerRadius");
      final int _columnIndexOfBackgroundInfoBlockColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundInfoBlockColor");
      final int _columnIndexOfCopyAttributesLabelTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "copyAttributesLabelTextColor");
      final int _columnIndexOfCopyAttributesLabelBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "copyAttributesLabelBackgroundColor");
      final int _columnIndexOfScreens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "screens");
      final int _columnIndexOfIconList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconList");
      final DesignEntity _result;
      // Same row mapping as getDesignImpl; the two methods must stay in step whenever columns
      // change.
      if (_stmt.step()) {
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        final String _tmpBaseColor;
        if (_stmt.isNull(_columnIndexOfBaseColor)) {
          _tmpBaseColor = null;
        } else {
          _tmpBaseColor = _stmt.getText(_columnIndexOfBaseColor);
        }
        final String _tmpButtonColor;
        if (_stmt.isNull(_columnIndexOfButtonColor)) {
          _tmpButtonColor = null;
        } else {
          _tmpButtonColor = _stmt.getText(_columnIndexOfButtonColor);
        }
        final String _tmpButtonStrokeColor;
        if (_stmt.isNull(_columnIndexOfButtonStrokeColor)) {
          _tmpButtonStrokeColor = null;
        } else {
          _tmpButtonStrokeColor = _stmt.getText(_columnIndexOfButtonStrokeColor);
        }
        final Integer _tmpButtonCornerRadius;
        if (_stmt.isNull(_columnIndexOfButtonCornerRadius)) {
          _tmpButtonCornerRadius = null;
        } else {
          _tmpButtonCornerRadius = (int) (_stmt.getLong(_columnIndexOfButtonCornerRadius));
        }
        final Integer _tmpDialogWindowCornerRadius;
        if (_stmt.isNull(_columnIndexOfDialogWindowCornerRadius)) {
          _tmpDialogWindowCornerRadius = null;
        } else {
          _tmpDialogWindowCornerRadius = (int) (_stmt.getLong(_columnIndexOfDialogWindowCornerRadius));
        }
        final Integer _tmpCardInfoBlockCornerRadius;
        if (_stmt.isNull(_columnIndexOfCardInfoBlockCornerRadius)) {
          _tmpCardInfoBlockCornerRadius = null;
        } else {
          _tmpCardInfoBlockCornerRadius = (int) (_stmt.getLong(_columnIndexOfCardInfoBlockCornerRadius));
        }
        final String _tmpBackgroundInfoBlockColor;
        if (_stmt.isNull(_columnIndexOfBackgroundInfoBlockColor)) {
          _tmpBackgroundInfoBlockColor = null;
        } else {
          _tmpBackgroundInfoBlockColor = _stmt.getText(_columnIndexOfBackgroundInfoBlockColor);
        }
        final String _tmpCopyAttributesLabelTextColor;
        if (_stmt.isNull(_columnIndexOfCopyAttributesLabelTextColor)) {
          _tmpCopyAttributesLabelTextColor = null;
        } else {
          _tmpCopyAttributesLabelTextColor = _stmt.getText(_columnIndexOfCopyAttributesLabelTextColor);
        }
        final String _tmpCopyAttributesLabelBackgroundColor;
        if (_stmt.isNull(_columnIndexOfCopyAttributesLabelBackgroundColor)) {
          _tmpCopyAttributesLabelBackgroundColor = null;
        } else {
          _tmpCopyAttributesLabelBackgroundColor = _stmt.getText(_columnIndexOfCopyAttributesLabelBackgroundColor);
        }
        final String _tmpScreens;
        if (_stmt.isNull(_columnIndexOfScreens)) {
          _tmpScreens = null;
        } else {
          _tmpScreens = _stmt.getText(_columnIndexOfScreens);
        }
        final ScreensRoom _tmpScreens_1 = __converters.screensRoomTo(_tmpScreens);
        final String _tmpIconList;
        if (_stmt.isNull(_columnIndexOfIconList)) {
          _tmpIconList = null;
        } else {
          _tmpIconList = _stmt.getText(_columnIndexOfIconList);
        }
        final List<IconResourceRoom> _tmpIconList_1 = __converters.imageResourceToRoom(_tmpIconList);
        // Same argument order as in getDesignImpl.
        _result = new DesignEntity(_tmpType,_tmpBaseColor,_tmpButtonColor,_tmpButtonStrokeColor,_tmpButtonCornerRadius,_tmpDialogWindowCornerRadius,_tmpCardInfoBlockCornerRadius,_tmpBackgroundInfoBlockColor,_tmpCopyAttributesLabelTextColor,_tmpCopyAttributesLabelBackgroundColor,_tmpScreens_1,_tmpIconList_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private long[] insertArrayImpl(final DesignEntity[] design,
      final SQLiteConnection _connection) {
    // Returns one id per array element, in array order, from the OR REPLACE adapter.
    return __insertAdapterOfDesignEntity_1.insertAndReturnIdsArray(_connection, design);
  }

  private long[] insertListImpl(final List<? extends DesignEntity> design,
      final SQLiteConnection _connection) {
    // Same OR REPLACE adapter as the array form; the ids come back in list order.
    return __insertAdapterOfDesignEntity_1.insertAndReturnIdsArray(_connection, design);
  }

  private Unit insertDesignImpl(final DesignEntity design, final SQLiteConnection _connection) {
    // Delegates to the default method body declared on DesignDao, passing this DAO. The connection
    // given here is not used directly, so any database work in that body goes through this
    // object's public methods.
    DesignDao.DefaultImpls.insertDesign(DesignDao_Impl.this, design);
    // performBlocking needs a value back from the block; Unit.INSTANCE serves as the empty result.
    return Unit.INSTANCE;
  }

  private Long insertIgnoreImpl(final DesignEntity entity, final SQLiteConnection _connection) {
    // Returns the row id boxed as Long; insertIgnore unboxes it to long.
    return __insertAdapterOfDesignEntity.insertAndReturnId(_connection, entity);
  }

  private Object updateImpl(final DesignEntity entity, final SQLiteConnection _connection) {
    // Runs the UPDATE once; the number of changed rows is not passed back to callers.
    __updateAdapterOfDesignEntity.handle(_connection, entity);
    return null;
  }

  private List insertIgnoreAllImpl(final List<? extends DesignEntity> design,
      final SQLiteConnection _connection) {
    // Returns a List of ids, one per input entity in input order, with -1 where OR IGNORE skipped
    // the row.
    return __insertAdapterOfDesignEntity.insertAndReturnIdsList(_connection, design);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters this class needs is created by its own field
    // initializer.
    return Collections.emptyList();
  }
}
