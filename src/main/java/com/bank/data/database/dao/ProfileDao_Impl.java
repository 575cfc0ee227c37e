/*
 * Stores and reads profile rows in the SQLite table profile through Room, mapping each
 * ProfileEntity to seventeen columns. The constructor builds four statement adapters
 * (insert-or-ignore, insert-or-replace, delete by ekbId and update by ekbId). All four share one
 * Converters instance that turns nested objects and lists into text and back. Each public DAO
 * method hands a lambda to DBUtil.performBlocking or FlowUtil.createFlow; the lambda calls a
 * static run helper, which in turn calls a private method that runs an adapter or a query on the
 * supplied connection. Reads rebuild entities column by column, looking columns up by name:
 * getProfile returns at most one row, and getProfileFlow emits the whole table each time it is
 * queried.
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
import com.bank.data.database.Converters;
import com.bank.data.database.enity.BankBindRoom;
import com.bank.data.database.enity.ContactDataRoom;
import com.bank.data.database.enity.MpsLogoRoom;
import com.bank.data.database.enity.PartnerClientTokenRoom;
import com.bank.data.database.enity.PersonalDataRoom;
import com.bank.data.database.enity.ProfileEntity;
import com.bank.data.database.enity.ProfileSettingsRoom;
import com.bank.data.database.enity.ReIdentificationDataRoom;
import com.bank.data.database.enity.RegionDataRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ProfileDao against a single table, profile, whose rows are keyed for delete and
 * update by the ekbId column; every write path goes through one of the four adapter fields below.
 */
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Database that supplies the connection, and the transaction when one is requested, for every
   * operation; getProfileFlow also uses it to watch the profile table for changes.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insertIgnore and insertIgnoreAll; it carries only SQL text and binding logic
   * and runs on whatever connection is passed to it later.
   */
  private final EntityInsertAdapter<ProfileEntity> __insertAdapterOfProfileEntity;

  /**
   * Single converter instance shared by all four adapters and both query methods; it serializes
   * the nested fields (bankBind, contactData, personalData, region, settings, mpsLogos,
   * reIdentification, partnerClientTokens) to text columns and parses them back.
   */
  private final Converters __converters = new Converters();

  /**
   * Adapter behind both insert overloads; on a key conflict SQLite deletes the existing row and
   * writes the new one, so no column keeps its old value.
   */
  private final EntityInsertAdapter<ProfileEntity> __insertOrReplaceAdapterOfProfileEntity;

  /**
   * Adapter behind delete; it binds only the entity's ekbId, so the other fields of the passed
   * entity have no effect on which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<ProfileEntity> __deleteAdapterOfProfileEntity;

  /**
   * Adapter behind update; it rewrites all seventeen columns of the row whose ekbId matches the
   * entity's.
   */
  private final EntityDeleteOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

  /**
   * Only builds the adapters; no SQL runs here, and each adapter prepares its statement when a
   * connection is later handed to it.
   */
  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Used by insertIgnore and insertIgnoreAll. INSERT OR IGNORE leaves an existing row with the
    // same key untouched, and Room reports -1 as the row id for a skipped insert.
    this.__insertAdapterOfProfileEntity = new EntityInsertAdapter<ProfileEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind: ekbId is 1 and
        // partnerClientTokens is 17, so adding or reordering a column means renumbering every bind
        // call in this adapter.
        return "INSERT OR IGNORE INTO `profile` (`ekbId`,`bankBind`,`login`,`contactData`,`personalData`,`displayedPhoto`,`displayedName`,`region`,`settings`,`status`,`tsCreated`,`tsChanged`,`isShowSearchBar`,`isShowInAppReview`,`mpsLogos`,`reIdentification`,`partnerClientTokens`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each of the 17 placeholders in column order; every nullable field becomes SQL NULL
      // when absent, strings and converted objects are bound as text, and numbers and flags as
      // integers.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // A null ekbId is bound as NULL rather than skipped, so the placeholder count always stays
        // at seventeen.
        if (entity.getEkbId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEkbId());
        }
        // The converter's output decides the column value; if it returns null for a bankBind the
        // column is stored as NULL instead of text.
        final String _tmp = __converters.profileBankBindRoomFrom(entity.getBankBind());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogin());
        }
        final String _tmp_1 = __converters.profileContactDataRoomFrom(entity.getContactData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __converters.profilePersonalDataRoomFrom(entity.getPersonalData());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        if (entity.getDisplayedPhoto() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayedPhoto());
        }
        if (entity.getDisplayedName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisplayedName());
        }
        final String _tmp_3 = __converters.profileRegionDataRoomFrom(entity.getRegion());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        final String _tmp_4 = __converters.profileProfileSettingsRoomFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        // Timestamps are Integer fields but are bound through bindLong, which widens them without
        // loss.
        if (entity.getTsCreated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTsCreated());
        }
        if (entity.getTsChanged() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTsChanged());
        }
        // Flags are stored as integers: true binds 1, false binds 0 and null binds NULL, so a
        // later read can tell "unset" apart from false.
        final Boolean _tmp_5 = entity.isShowSearchBar();
        final Integer _tmp_6;
        if (_tmp_5 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (_tmp_5 ? 1 : 0);
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        final Boolean _tmp_7 = entity.isShowInAppReview();
        final Integer _tmp_8;
        if (_tmp_7 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (_tmp_7 ? 1 : 0);
        }
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_8);
        }
        // The whole mpsLogos list is collapsed into one text value by the converter; the table has
        // no separate rows per logo.
        final String _tmp_9 = __converters.profileMpsLogoFrom(entity.getMpsLogos());
        if (_tmp_9 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_9);
        }
        final String _tmp_10 = __converters.profileReIdentificationRoomFrom(entity.getReIdentification());
        if (_tmp_10 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_10);
        }
        // The partner token list is likewise stored as one text column, produced by
        // partnerClientTokenToRoom.
        final String _tmp_11 = __converters.partnerClientTokenToRoom(entity.getPartnerClientTokens());
        if (_tmp_11 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_11);
        }
      }
    };
    // Same column list and binding as the insert-or-ignore adapter, differing only in the conflict
    // clause; both bind methods must be edited together whenever the profile columns change.
    this.__insertOrReplaceAdapterOfProfileEntity = new EntityInsertAdapter<ProfileEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row with the same key is removed first, so a replacing insert can set
        // a column back to NULL when the new entity leaves that field null.
        return "INSERT OR REPLACE INTO `profile` (`ekbId`,`bankBind`,`login`,`contactData`,`personalData`,`displayedPhoto`,`displayedName`,`region`,`settings`,`status`,`tsCreated`,`tsChanged`,`isShowSearchBar`,`isShowInAppReview`,`mpsLogos`,`reIdentification`,`partnerClientTokens`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // From here to the end of this bind, the placeholder numbers and conversions match the
        // insert-or-ignore adapter one for one.
        if (entity.getEkbId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEkbId());
        }
        final String _tmp = __converters.profileBankBindRoomFrom(entity.getBankBind());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogin());
        }
        final String _tmp_1 = __converters.profileContactDataRoomFrom(entity.getContactData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __converters.profilePersonalDataRoomFrom(entity.getPersonalData());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        if (entity.getDisplayedPhoto() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayedPhoto());
        }
        if (entity.getDisplayedName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisplayedName());
        }
        final String _tmp_3 = __converters.profileRegionDataRoomFrom(entity.getRegion());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        final String _tmp_4 = __converters.profileProfileSettingsRoomFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getTsCreated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTsCreated());
        }
        if (entity.getTsChanged() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTsChanged());
        }
        // Same 1/0/NULL encoding as the other adapters, so all write paths store flags
        // identically.
        final Boolean _tmp_5 = entity.isShowSearchBar();
        final Integer _tmp_6;
        if (_tmp_5 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (_tmp_5 ? 1 : 0);
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        final Boolean _tmp_7 = entity.isShowInAppReview();
        final Integer _tmp_8;
        if (_tmp_7 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (_tmp_7 ? 1 : 0);
        }
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_8);
        }
        final String _tmp_9 = __converters.profileMpsLogoFrom(entity.getMpsLogos());
        if (_tmp_9 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_9);
        }
        final String _tmp_10 = __converters.profileReIdentificationRoomFrom(entity.getReIdentification());
        if (_tmp_10 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_10);
        }
        final String _tmp_11 = __converters.partnerClientTokenToRoom(entity.getPartnerClientTokens());
        if (_tmp_11 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_11);
        }
      }
    };
    // Deletes by key only; a null ekbId binds NULL, and since "ekbId = NULL" is never true in SQL,
    // such an entity deletes nothing.
    this.__deleteAdapterOfProfileEntity = new EntityDeleteOrUpdateAdapter<ProfileEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matching on ekbId alone means at most the rows sharing that value are removed; a key
        // with no row is a no-op rather than an error.
        return "DELETE FROM `profile` WHERE `ekbId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        if (entity.getEkbId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEkbId());
        }
      }
    };
    // Update uses eighteen placeholders: 1 to 17 carry the new column values and 18 carries the
    // key for the WHERE clause.
    this.__updateAdapterOfProfileEntity = new EntityDeleteOrUpdateAdapter<ProfileEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE applies to constraint conflicts raised by the new values: a different row
        // that would clash is deleted so the update can go through.
        return "UPDATE OR REPLACE `profile` SET `ekbId` = ?,`bankBind` = ?,`login` = ?,`contactData` = ?,`personalData` = ?,`displayedPhoto` = ?,`displayedName` = ?,`region` = ?,`settings` = ?,`status` = ?,`tsCreated` = ?,`tsChanged` = ?,`isShowSearchBar` = ?,`isShowInAppReview` = ?,`mpsLogos` = ?,`reIdentification` = ?,`partnerClientTokens` = ? WHERE `ekbId` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // Placeholder 1 sets ekbId to the same value that placeholder 18 matches on, so an update
        // never moves a row to a new key.
        if (entity.getEkbId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEkbId());
        }
        final String _tmp = __converters.profileBankBindRoomFrom(entity.getBankBind());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogin());
        }
        final String _tmp_1 = __converters.profileContactDataRoomFrom(entity.getContactData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __converters.profilePersonalDataRoomFrom(entity.getPersonalData());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        if (entity.getDisplayedPhoto() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayedPhoto());
        }
        if (entity.getDisplayedName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisplayedName());
        }
        final String _tmp_3 = __converters.profileRegionDataRoomFrom(entity.getRegion());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        final String _tmp_4 = __converters.profileProfileSettingsRoomFrom(entity.getSettings());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getTsCreated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTsCreated());
        }
        if (entity.getTsChanged() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTsChanged());
        }
        // Flags follow the same 1/0/NULL encoding as the insert adapters.
        final Boolean _tmp_5 = entity.isShowSearchBar();
        final Integer _tmp_6;
        if (_tmp_5 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (_tmp_5 ? 1 : 0);
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        final Boolean _tmp_7 = entity.isShowInAppReview();
        final Integer _tmp_8;
        if (_tmp_7 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (_tmp_7 ? 1 : 0);
        }
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_8);
        }
        final String _tmp_9 = __converters.profileMpsLogoFrom(entity.getMpsLogos());
        if (_tmp_9 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_9);
        }
        final String _tmp_10 = __converters.profileReIdentificationRoomFrom(entity.getReIdentification());
        if (_tmp_10 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_10);
        }
        final String _tmp_11 = __converters.partnerClientTokenToRoom(entity.getPartnerClientTokens());
        if (_tmp_11 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_11);
        }
        // The WHERE key comes from the same entity field as placeholder 1; an entity whose ekbId
        // has no stored row updates nothing, and a null ekbId matches no row.
        if (entity.getEkbId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getEkbId());
        }
      }
    };
  }

  // Entry points invoked by the transaction callbacks passed to DBUtil/FlowUtil.
  public static Object runUpdate(ProfileDao_Impl impl, ProfileEntity entity,
      SQLiteConnection connection) {
    // Forwards to updateProfile, which returns null; the result exists only because the callback
    // must produce a value.
    return impl.updateProfile(connection, entity);
  }

  /**
   * Wraps queryProfile so getProfile's lambda has a static target taking the connection Room
   * provides.
   */
  public static ProfileEntity runGetProfile(ProfileDao_Impl impl, SQLiteConnection connection) {
    return impl.queryProfile(connection);
  }

  public static Long runInsertIgnore(ProfileDao_Impl impl, ProfileEntity entity,
      SQLiteConnection connection) {
    // Returns the single row id from insertIgnoreProfile; -1 means the row was skipped.
    return impl.insertIgnoreProfile(connection, entity);
  }

  public static Object runDelete(ProfileDao_Impl impl, ProfileEntity entity,
      SQLiteConnection connection) {
    // Forwards to deleteProfile; like runUpdate, its null result is discarded by delete.
    return impl.deleteProfile(connection, entity);
  }

  public static long[] runInsertList(ProfileDao_Impl impl, List<? extends ProfileEntity> list,
      SQLiteConnection connection) {
    // Used by the List overload of insert; ids come back in the list's iteration order.
    return impl.insertProfileList(connection, list);
  }

  public static List<ProfileEntity> runGetProfileFlow(ProfileDao_Impl impl,
      SQLiteConnection connection) {
    // Runs each time the flow re-queries, returning a fresh list built from the current table
    // contents.
    return impl.queryProfileFlow(connection);
  }

  public static List<Long> runInsertIgnoreAll(ProfileDao_Impl impl, List<? extends ProfileEntity> list,
      SQLiteConnection connection) {
    // Used by insertIgnoreAll; the returned list has one id per input entity, -1 for each skipped
    // one.
    return impl.insertIgnoreProfileList(connection, list);
  }

  public static long[] runInsertArray(ProfileDao_Impl impl, ProfileEntity[] entities,
      SQLiteConnection connection) {
    // Used by the varargs insert; the array arrives exactly as the caller passed it.
    return impl.insertProfileArray(connection, entities);
  }

  /**
   * Inserts or replaces every given entity and returns their row ids in argument order; for
   * example, two entities give a two-element array.
   */
  @Override
  public long[] insert(final ProfileEntity... profile) {
    // getClass() is called only for its side effect: a null array throws NullPointerException
    // here, before any connection or transaction is opened.
    profile.getClass();
    // The flags request a writable connection inside a transaction, so either all entities are
    // written or, on failure, none are.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> runInsertArray(this, profile, _connection));
  }

  /**
   * Returns the new row id, or -1 when a row with the same key already exists and the insert is
   * ignored; the stored row is then left unchanged.
   */
  @Override
  public long insertIgnore(final ProfileEntity profile) {
    // Fails fast on a null entity, before the database is touched.
    profile.getClass();
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> runInsertIgnore(this, profile, _connection));
  }

  /**
   * List variant of the replacing insert; it shares the adapter and transaction settings of the
   * varargs overload, so both behave the same on conflicts.
   */
  @Override
  public long[] insert(final List<? extends ProfileEntity> profile) {
    profile.getClass();
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> runInsertList(this, profile, _connection));
  }

  /**
   * Removes the row whose ekbId equals the entity's, in a write transaction; if no row matches,
   * nothing changes and no error is raised.
   */
  @Override
  public void delete(final ProfileEntity profile) {
    profile.getClass();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> runDelete(this, profile, _connection));
  }

  /**
   * Overwrites all columns of the row with the entity's ekbId; the call returns normally even when
   * no row matches.
   */
  @Override
  public void update(final ProfileEntity profile) {
    profile.getClass();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> runUpdate(this, profile, _connection));
  }

  /**
   * Inserts each entity with OR IGNORE in one transaction; for example, with inputs A (new) and B
   * (key already stored) the result is A's row id followed by -1.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<? extends ProfileEntity> profile) {
    profile.getClass();
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> runInsertIgnoreAll(this, profile, _connection));
  }

  /**
   * Runs with the read-only flag set and no transaction; it returns null when the table is empty.
   */
  @Override
  public ProfileEntity getProfile() {
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> runGetProfile(this, _connection));
  }

  /**
   * Observes the profile table; when it changes, FlowUtil re-runs runGetProfileFlow and emits the
   * full, possibly empty, list of rows.
   */
  @Override
  public Flow<List<ProfileEntity>> getProfileFlow() {
    // The string array names the tables whose changes trigger a new query; a query reading other
    // tables would need them listed here too.
    return FlowUtil.createFlow(__db, false, new String[] {"profile"}, (_connection) -> runGetProfileFlow(this, _connection));
  }

  /**
   * Returns an empty list, so this DAO declares no converter classes to be supplied from outside;
   * it creates its own Converters in the __converters field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs on the transaction's connection handed in by insert; it must not open its own
   * transaction.
   */
  private long[] insertProfileArray(final SQLiteConnection _connection,
      final ProfileEntity[] profile) {
    // insertAndReturnIdsArray writes each element in order and collects each new row id.
    return __insertOrReplaceAdapterOfProfileEntity.insertAndReturnIdsArray(_connection, profile);
  }

  /**
   * Same adapter and result as insertProfileArray, taking a List instead of an array.
   */
  private long[] insertProfileList(final SQLiteConnection _connection,
      final List<? extends ProfileEntity> profile) {
    return __insertOrReplaceAdapterOfProfileEntity.insertAndReturnIdsArray(_connection, profile);
  }

  /**
   * Only called inside the write transaction opened by insertIgnore.
   */
  private long insertIgnoreProfile(final SQLiteConnection _connection,
      final ProfileEntity profile) {
    return __insertAdapterOfProfileEntity.insertAndReturnId(_connection, profile);
  }

  /**
   * Returns null because the runDelete callback has a return type; delete discards the value.
   */
  private Object deleteProfile(final SQLiteConnection _connection, final ProfileEntity profile) {
    __deleteAdapterOfProfileEntity.handle(_connection, profile);
    return null;
  }

  /**
   * Mirrors deleteProfile: it runs the update adapter and returns null for the callback.
   */
  private Object updateProfile(final SQLiteConnection _connection, final ProfileEntity profile) {
    __updateAdapterOfProfileEntity.handle(_connection, profile);
    return null;
  }

  private List<Long> insertIgnoreProfileList(final SQLiteConnection _connection,
      final List<? extends ProfileEntity> profile) {
    // insertAndReturnIdsList keeps one entry per input, so the result's size equals the input
    // list's size.
    return __insertAdapterOfProfileEntity.insertAndReturnIdsList(_connection, profile);
  }

  /**
   * Reads one row and rebuilds a ProfileEntity, or returns null when there is no row; the
   * statement is closed on every path.
   */
  private ProfileEntity queryProfile(final SQLiteConnection _connection) {
    // With no ORDER BY, SQLite does not fix which row LIMIT 1 returns when several exist, so
    // callers get one arbitrary profile in that case.
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column positions are looked up by name rather than assumed, so the mapping holds whatever
      // order SELECT * returns; a missing column throws before any row is read.
      final int _columnIndexOfEkbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ekbId");
      final int _columnIndexOfBankBind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankBind");
      final int _columnIndexOfLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login");
      final int _columnIndexOfContactData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactData");
      final int _columnIndexOfPersonalData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personalData");
      final int _columnIndexOfDisplayedPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedPhoto");
      final int _columnIndexOfDisplayedName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedName");
      final int _columnIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region");
      final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsCreated");
      final int _columnIndexOfTsChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsChanged");
      final int _columnIndexOfIsShowSearchBar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowSearchBar");
      final int _columnIndexOfIsShowInAppReview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowInAppReview");
      final int _columnIndexOfMpsLogos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mpsLogos");
      final int _columnIndexOfReIdentification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reIdentification");
      final int _columnIndexOfPartnerClientTokens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerClientTokens");
      final ProfileEntity _result;
      // step() returns false on an empty table, which leads to the null result below.
      if (_stmt.step()) {
        final String _tmpEkbId;
        if (_stmt.isNull(_columnIndexOfEkbId)) {
          _tmpEkbId = null;
        } else {
          _tmpEkbId = _stmt.getText(_columnIndexOfEkbId);
        }
        final BankBindRoom _tmpBankBind;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfBankBind)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfBankBind);
        }
        // The raw text, or null for a NULL column, is handed to the converter, which alone decides
        // what object comes back.
        _tmpBankBind = __converters.profileBankBindRoomTo(_tmp);
        final String _tmpLogin;
        if (_stmt.isNull(_columnIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _stmt.getText(_columnIndexOfLogin);
        }
        final ContactDataRoom _tmpContactData;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfContactData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfContactData);
        }
        _tmpContactData = __converters.profileContactDataRoomTo(_tmp_1);
        final PersonalDataRoom _tmpPersonalData;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonalData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonalData);
        }
        _tmpPersonalData = __converters.profilePersonalDataRoomTo(_tmp_2);
        final String _tmpDisplayedPhoto;
        if (_stmt.isNull(_columnIndexOfDisplayedPhoto)) {
          _tmpDisplayedPhoto = null;
        } else {
          _tmpDisplayedPhoto = _stmt.getText(_columnIndexOfDisplayedPhoto);
        }
        final String _tmpDisplayedName;
        if (_stmt.isNull(_columnIndexOfDisplayedName)) {
          _tmpDisplayedName = null;
        } else {
          _tmpDisplayedName = _stmt.getText(_columnIndexOfDisplayedName);
        }
        final RegionDataRoom _tmpRegion;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfRegion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfRegion);
        }
        _tmpRegion = __converters.profileRegionDataRoomTo(_tmp_3);
        final ProfileSettingsRoom _tmpSettings;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfSettings)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfSettings);
        }
        _tmpSettings = __converters.profileProfileSettingsRoomTo(_tmp_4);
        final String _tmpStatus;
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus);
        }
        // Integer columns are read as long and cast to int; a stored value outside int range keeps
        // only its low 32 bits.
        final Integer _tmpTsCreated;
        if (_stmt.isNull(_columnIndexOfTsCreated)) {
          _tmpTsCreated = null;
        } else {
          _tmpTsCreated = (int) (_stmt.getLong(_columnIndexOfTsCreated));
        }
        final Integer _tmpTsChanged;
        if (_stmt.isNull(_columnIndexOfTsChanged)) {
          _tmpTsChanged = null;
        } else {
          _tmpTsChanged = (int) (_stmt.getLong(_columnIndexOfTsChanged));
        }
        // Flags are decoded in two steps: NULL stays null, and any nonzero integer reads as true,
        // so a stored 2 becomes true and 0 becomes false.
        final Boolean _tmpIsShowSearchBar;
        final Integer _tmp_5;
        if (_stmt.isNull(_columnIndexOfIsShowSearchBar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsShowSearchBar));
        }
        if (_tmp_5 == null) {
          _tmpIsShowSearchBar = null;
        } else {
          _tmpIsShowSearchBar = _tmp_5 != 0;
        }
        final Boolean _tmpIsShowInAppReview;
        final Integer _tmp_6;
        if (_stmt.isNull(_columnIndexOfIsShowInAppReview)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsShowInAppReview));
        }
        if (_tmp_6 == null) {
          _tmpIsShowInAppReview = null;
        } else {
          _tmpIsShowInAppReview = _tmp_6 != 0;
        }
        final List<MpsLogoRoom> _tmpMpsLogos;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMpsLogos)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMpsLogos);
        }
        // The list columns (mpsLogos here and partnerClientTokens below) are parsed back from
        // their single text value.
        _tmpMpsLogos = __converters.profileMpsLogoRoomTo(_tmp_7);
        final ReIdentificationDataRoom _tmpReIdentification;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfReIdentification)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfReIdentification);
        }
        _tmpReIdentification = __converters.profileReIdentificationRoomTo(_tmp_8);
        final List<PartnerClientTokenRoom> _tmpPartnerClientTokens;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfPartnerClientTokens)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfPartnerClientTokens);
        }
        _tmpPartnerClientTokens = __converters.partnerClientTokenFromRoom(_tmp_9);
        // Arguments follow the ProfileEntity constructor's parameter order, which must be kept in
        // step with the entity class.
        _result = new ProfileEntity(_tmpEkbId,_tmpBankBind,_tmpLogin,_tmpContactData,_tmpPersonalData,_tmpDisplayedPhoto,_tmpDisplayedName,_tmpRegion,_tmpSettings,_tmpStatus,_tmpTsCreated,_tmpTsChanged,_tmpIsShowSearchBar,_tmpIsShowInAppReview,_tmpMpsLogos,_tmpReIdentification,_tmpPartnerClientTokens);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the prepared statement even if a converter or a column lookup
      // throws.
      _stmt.close();
    }
  }

  /**
   * Same column mapping as queryProfile, but reads every row into a list instead of stopping after
   * the first.
   */
  private List<ProfileEntity> queryProfileFlow(final SQLiteConnection _connection) {
    // No LIMIT or ORDER BY: all rows are returned in whatever order SQLite produces.
    final String _sql = "SELECT * FROM profile";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfEkbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ekbId");
      final int _columnIndexOfBankBind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankBind");
      final int _columnIndexOfLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login");
      final int _columnIndexOfContactData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactData");
      final int _columnIndexOfPersonalData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personalData");
      final int _columnIndexOfDisplayedPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedPhoto");
      final int _columnIndexOfDisplayedName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedName");
      final int _columnIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region");
      final int _columnIndexOfSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsCreated");
      final int _columnIndexOfTsChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsChanged");
      final int _columnIndexOfIsShowSearchBar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowSearchBar");
      final int _columnIndexOfIsShowInAppReview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowInAppReview");
      final int _columnIndexOfMpsLogos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mpsLogos");
      final int _columnIndexOfReIdentification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reIdentification");
      final int _columnIndexOfPartnerClientTokens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerClientTokens");
      // Starts empty, so a table with no rows yields an empty list rather than null.
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>();
      // Each step() moves to the next row; the loop ends once no rows remain.
      while (_stmt.step()) {
        final ProfileEntity _item;
        final String _tmpEkbId;
        if (_stmt.isNull(_columnIndexOfEkbId)) {
          _tmpEkbId = null;
        } else {
          _tmpEkbId = _stmt.getText(_columnIndexOfEkbId);
        }
        final BankBindRoom _tmpBankBind;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfBankBind)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfBankBind);
        }
        _tmpBankBind = __converters.profileBankBindRoomTo(_tmp);
        final String _tmpLogin;
        if (_stmt.isNull(_columnIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _stmt.getText(_columnIndexOfLogin);
        }
        final ContactDataRoom _tmpContactData;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfContactData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfContactData);
        }
        _tmpContactData = __converters.profileContactDataRoomTo(_tmp_1);
        final PersonalDataRoom _tmpPersonalData;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfPersonalData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPersonalData);
        }
        _tmpPersonalData = __converters.profilePersonalDataRoomTo(_tmp_2);
        final String _tmpDisplayedPhoto;
        if (_stmt.isNull(_columnIndexOfDisplayedPhoto)) {
          _tmpDisplayedPhoto = null;
        } else {
          _tmpDisplayedPhoto = _stmt.getText(_columnIndexOfDisplayedPhoto);
        }
        final String _tmpDisplayedName;
        if (_stmt.isNull(_columnIndexOfDisplayedName)) {
          _tmpDisplayedName = null;
        } else {
          _tmpDisplayedName = _stmt.getText(_columnIndexOfDisplayedName);
        }
        final RegionDataRoom _tmpRegion;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfRegion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfRegion);
        }
        _tmpRegion = __converters.profileRegionDataRoomTo(_tmp_3);
        final ProfileSettingsRoom _tmpSettings;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfSettings)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfSettings);
        }
        _tmpSettings = __converters.profileProfileSettingsRoomTo(_tmp_4);
        final String _tmpStatus;
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus);
        }
        final Integer _tmpTsCreated;
        if (_stmt.isNull(_columnIndexOfTsCreated)) {
          _tmpTsCreated = null;
        } else {
          _tmpTsCreated = (int) (_stmt.getLong(_columnIndexOfTsCreated));
        }
        final Integer _tmpTsChanged;
        if (_stmt.isNull(_columnIndexOfTsChanged)) {
          _tmpTsChanged = null;
        } else {
          _tmpTsChanged = (int) (_stmt.getLong(_columnIndexOfTsChanged));
        }
        final Boolean _tmpIsShowSearchBar;
        final Integer _tmp_5;
        if (_stmt.isNull(_columnIndexOfIsShowSearchBar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsShowSearchBar));
        }
        if (_tmp_5 == null) {
          _tmpIsShowSearchBar = null;
        } else {
          _tmpIsShowSearchBar = _tmp_5 != 0;
        }
        final Boolean _tmpIsShowInAppReview;
        final Integer _tmp_6;
        if (_stmt.isNull(_columnIndexOfIsShowInAppReview)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsShowInAppReview));
        }
        if (_tmp_6 == null) {
          _tmpIsShowInAppReview = null;
        } else {
          _tmpIsShowInAppReview = _tmp_6 != 0;
        }
        final List<MpsLogoRoom> _tmpMpsLogos;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMpsLogos)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMpsLogos);
        }
        _tmpMpsLogos = __converters.profileMpsLogoRoomTo(_tmp_7);
        final ReIdentificationDataRoom _tmpReIdentification;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfReIdentification)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfReIdentification);
        }
        _tmpReIdentification = __converters.profileReIdentificationRoomTo(_tmp_8);
        final List<PartnerClientTokenRoom> _tmpPartnerClientTokens;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfPartnerClientTokens)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfPartnerClientTokens);
        }
        _tmpPartnerClientTokens = __converters.partnerClientTokenFromRoom(_tmp_9);
        // Argument order must match ProfileEntity's constructor, exactly as in queryProfile.
        _item = new ProfileEntity(_tmpEkbId,_tmpBankBind,_tmpLogin,_tmpContactData,_tmpPersonalData,_tmpDisplayedPhoto,_tmpDisplayedName,_tmpRegion,_tmpSettings,_tmpStatus,_tmpTsCreated,_tmpTsChanged,_tmpIsShowSearchBar,_tmpIsShowInAppReview,_tmpMpsLogos,_tmpReIdentification,_tmpPartnerClientTokens);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed even when building a row fails partway through the loop.
      _stmt.close();
    }
  }
}
