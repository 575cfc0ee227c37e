/*
 * Stores and reads onboarding progress rows in the onboarding_progress table, where each row holds
 * an id plus lists of stages and steps kept as JSON text. The constructor builds four statement
 * adapters (an ignoring insert, a replacing insert, a delete by id and a replacing update), and
 * each write method hands one of them a connection through DBUtil.performBlocking inside a write
 * transaction. Reads go the other way: the stages and steps columns are fetched as text, turned
 * back into lists by the shared Converters instance, and wrapped in a new entity.
 * getOnboardingProgressFlow runs the same read as a Flow tied to the table name, and
 * getOnboardingProgress runs it once.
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
import com.bank.data.database.enity.OnboardingProgressEntity;
import com.bank.data.database.enity.StageRoom;
import com.bank.data.database.enity.StepRoom;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class OnboardingProgressDao_Impl implements OnboardingProgressDao {
    // Shared by every adapter and both read paths, so a list written by any insert or update is
    // decoded by the same pair of JSON conversions when read back.
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;

    // Backs insertIgnore and insertIgnoreAll; a row whose key already exists is skipped rather
    // than overwritten.
    private final EntityInsertAdapter<OnboardingProgressEntity> __insertAdapterOfOnboardingProgressEntity;

    // Backs both insert overloads; on a key conflict the existing row is removed and the new one
    // written in its place.
    private final EntityInsertAdapter<OnboardingProgressEntity> __insertAdapterOfOnboardingProgressEntity_1;

    private final EntityDeleteOrUpdateAdapter<OnboardingProgressEntity> __deleteAdapterOfOnboardingProgressEntity;

    private final EntityDeleteOrUpdateAdapter<OnboardingProgressEntity> __updateAdapterOfOnboardingProgressEntity;

    public OnboardingProgressDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfOnboardingProgressEntity = new EntityInsertAdapter<OnboardingProgressEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity with id 0 is not stored
                // under key 0; an id of 5 is bound as 5 unchanged.
                return "INSERT OR IGNORE INTO `onboarding_progress` (`id`,`stages`,`steps`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final OnboardingProgressEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null JSON result is bound as SQL NULL, since bindText needs a string; the
                // steps column below follows the same rule.
                final String _tmp = __converters.stageRoomListToJson(entity.getStages());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _tmp);
                }
                final String _tmp_1 = __converters.stepRoomListToJson(entity.getSteps());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
            }
        };
        this.__insertAdapterOfOnboardingProgressEntity_1 = new EntityInsertAdapter<OnboardingProgressEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `onboarding_progress` (`id`,`stages`,`steps`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final OnboardingProgressEntity entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = __converters.stageRoomListToJson(entity.getStages());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _tmp);
                }
                final String _tmp_1 = __converters.stepRoomListToJson(entity.getSteps());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
            }
        };
        // Matches rows by id alone, so the stages and steps of the passed entity play no part in
        // which row is removed.
        this.__deleteAdapterOfOnboardingProgressEntity = new EntityDeleteOrUpdateAdapter<OnboardingProgressEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `onboarding_progress` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final OnboardingProgressEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfOnboardingProgressEntity = new EntityDeleteOrUpdateAdapter<OnboardingProgressEntity>() {
            @Override
            @NonNull
            public String createQuery() {
                // The id is bound twice, once as the new value and once in the WHERE clause, so
                // the row keeps its key. OR REPLACE means that if the update clashes with a
                // constraint on another row, that other row is removed instead of the update
                // failing.
                return "UPDATE OR REPLACE `onboarding_progress` SET `id` = ?,`stages` = ?,`steps` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final OnboardingProgressEntity entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = __converters.stageRoomListToJson(entity.getStages());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _tmp);
                }
                final String _tmp_1 = __converters.stepRoomListToJson(entity.getSteps());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
                statement.bindLong(4, entity.getId());
            }
        };
    }

    @Override
    public void delete(final OnboardingProgressEntity entity) {
        // Calling getClass on a null argument throws NullPointerException before any transaction
        // opens; the same check starts the other write methods.
        entity.getClass();
        // The flags ask for a writable connection (not read-only) inside a transaction, so the
        // delete commits or rolls back as a unit.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            __deleteAdapterOfOnboardingProgressEntity.handle(_connection, entity);
            return null;
        });
    }

    @Override
    public void deleteAll(final OnboardingProgressEntity entity) {
        entity.getClass();
        // Uses the same single-row delete adapter as delete, so only the row whose id matches the
        // passed entity is removed.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            __deleteAdapterOfOnboardingProgressEntity.handle(_connection, entity);
            return null;
        });
    }

    @Override
    public long[] insert(final OnboardingProgressEntity... entity) {
        entity.getClass();
        // The returned array has one key per input entity, in the order given, because each row
        // goes through the replacing insert.
        return DBUtil.performBlocking(__db, false, true, _action -> __insertAdapterOfOnboardingProgressEntity_1.insertAndReturnIdsArray(_action, entity));
    }

    @Override
    public long[] insert(final List<? extends OnboardingProgressEntity> list) {
        list.getClass();
        return DBUtil.performBlocking(__db, false, true, _action -> __insertAdapterOfOnboardingProgressEntity_1.insertAndReturnIdsArray(_action, list));
    }

    @Override
    public List<Long> insertIgnoreAll(final List<? extends OnboardingProgressEntity> list) {
        list.getClass();
        // With INSERT OR IGNORE a row that hits a conflict is not written; Room reports -1 for
        // such a row in the returned list.
        return DBUtil.performBlocking(__db, false, true, _action -> __insertAdapterOfOnboardingProgressEntity.insertAndReturnIdsList(_action, list));
    }

    @Override
    public void update(final OnboardingProgressEntity entity) {
        entity.getClass();
        DBUtil.performBlocking(__db, false, true, _action -> {
            // Rows are found by the entity's current id; if no row has that id the statement
            // changes nothing and no error is raised.
            __updateAdapterOfOnboardingProgressEntity.handle(_action, entity);
            return null;
        });
    }

    @Override
    public OnboardingProgressEntity getOnboardingProgress() {
        // Opened read-only and without a transaction, since the block only runs one SELECT.
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            // LIMIT 1 makes the method return the first row the query yields, or null when the
            // table is empty.
            final String _sql = "SELECT * FROM onboarding_progress LIMIT 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name, so a missing column throws here instead
                // of reading the wrong field.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfStages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stages");
                final int _columnIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "steps");
                final OnboardingProgressEntity _result;
                if (_stmt.step()) {
                    final int id;
                    // The stored value is read as a long and narrowed to the int the entity
                    // constructor takes.
                    id = (int) (_stmt.getLong(_columnIndexOfId));
                    final List<StageRoom> stages;
                    final String _tmp;
                    // A NULL column is passed on as null, leaving the converter to decide which
                    // list, if any, an absent value becomes.
                    if (_stmt.isNull(_columnIndexOfStages)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfStages);
                    }
                    stages = __converters.stageRoomListFromJson(_tmp);
                    final List<StepRoom> steps;
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfSteps)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSteps);
                    }
                    steps = __converters.stepRoomListFromJson(_tmp_1);
                    _result = new OnboardingProgressEntity(id,stages,steps);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a column lookup or
                // conversion throws.
                _stmt.close();
            }
        });
    }

    @Override
    public void insertOnboardingProgress(final OnboardingProgressEntity entity) {
        // Runs the interface's default implementation inside a write transaction
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Passing this lets the default body call back into this DAO, so every write it makes
            // happens while this outer transaction is open.
            OnboardingProgressDao.DefaultImpls.insertOnboardingProgress(OnboardingProgressDao_Impl.this, entity);
            // The block must return a value, and Unit.INSTANCE stands for no result from the
            // Kotlin default method.
            return Unit.INSTANCE;
        });
    }

    @Override
    public long insertIgnore(final OnboardingProgressEntity entity) {
        entity.getClass();
        // Returns the new row key, or -1 when the ignoring insert skipped the row because of a
        // conflict.
        return DBUtil.performBlocking(__db, false, true, _action -> __insertAdapterOfOnboardingProgressEntity.insertAndReturnId(_action, entity));
    }

    @Override
    public Flow<OnboardingProgressEntity> getOnboardingProgressFlow() {
        final String _sql = "SELECT * FROM onboarding_progress";
        // Listing onboarding_progress as the observed table makes the query run again after each
        // change to that table, emitting a fresh entity or null each time.
        return FlowUtil.createFlow(__db, false, new String[] {"onboarding_progress"}, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfStages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stages");
                final int _columnIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "steps");
                final OnboardingProgressEntity _result;
                // Unlike getOnboardingProgress the SQL has no LIMIT, but step is called once, so
                // only the first row is turned into an entity.
                if (_stmt.step()) {
                    final int id;
                    id = (int) (_stmt.getLong(_columnIndexOfId));
                    final List<StageRoom> stages;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfStages)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfStages);
                    }
                    stages = __converters.stageRoomListFromJson(_tmp);
                    final List<StepRoom> steps;
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfSteps)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSteps);
                    }
                    steps = __converters.stepRoomListFromJson(_tmp_1);
                    _result = new OnboardingProgressEntity(id,stages,steps);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // An empty list means no converter has to be supplied from outside, because this class
        // creates its own Converters instance in its field.
        return Collections.emptyList();
    }
}
