/*
 * Stores, reads and deletes card transactions in the `transactions_cards` SQLite table through
 * Room. Each TransactionEntityCard is written as one flat row, and its nested balances and
 * displayed-data objects become prefixed columns. Writes run through DBUtil.performBlocking as
 * blocking write transactions. The per-card read is exposed as a Flow built by
 * FlowUtil.createFlow, which watches the table. Lambdas reach the private statement helpers
 * through the static run* bridges, and the single insert adapter built in the constructor holds
 * the insert SQL and its parameter binding.
 */
package com.bank.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;
import com.bank.data.database.enity.BalancesEntityCard;
import com.bank.data.database.enity.DisplayedEntityCard;
import com.bank.data.database.enity.TransactionEntityCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class TransactionsCardDao_Impl implements TransactionsCardDao {
    /**
     * Database handle that every public method passes to DBUtil or FlowUtil; it supplies the
     * connection each helper receives.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every batch insert. Its SQL and its bind
     * positions must stay in step when a column is added.
     */
    private final EntityInsertAdapter<TransactionEntityCard> __insertAdapterOfTransactionEntityCard;

    /**
     * Static bridge used by the delete lambda; it returns whatever deleteNotTriggeredStatement
     * returns, which is always null.
     */
    public static Object runDeleteNotTriggered(String idCard, SQLiteConnection connection) {
        return deleteNotTriggeredStatement(idCard, connection);
    }

    /**
     * Takes the DAO instance explicitly because the insert helper is an instance method that needs
     * the adapter field.
     */
    public static Object runInsertTransactionCard(TransactionsCardDao_Impl transactionsCardDao_Impl, List list, SQLiteConnection connection) {
        return transactionsCardDao_Impl.insertTransactionCardInTransaction(list, connection);
    }

    /**
     * Bridge called by the Flow's query block, so it runs again for every emission, not just once.
     */
    public static List runGetTransactionFromCard(String idCard, SQLiteConnection connection) {
        return getTransactionFromCardStatement(idCard, connection);
    }

    /**
     * Only wires up the database and the insert adapter; no SQL runs until a DAO method is called.
     */
    public TransactionsCardDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTransactionEntityCard = new EntityInsertAdapter<TransactionEntityCard>() {
            @Override // androidx.room.EntityInsertAdapter
            public String createQuery() {
                // Lists 31 columns and 31 placeholders, and bind fills positions 1 to 31 in
                // exactly this order. INSERT OR REPLACE makes a row that breaks a uniqueness
                // constraint replace the existing row instead of failing the batch.
                return "INSERT OR REPLACE INTO `transactions_cards` (`idCard`,`id`,`isHold`,`isRepeat`,`operCurrencyAmount`,`operCurrencyCode`,`operCurrencyISO`,`receiver`,`sender`,`status`,`tsCreated`,`tsChanged`,`operStatus`,`installmentAvailable`,`operId`,`transactionId`,`balancesentitycardamount`,`balancesentitycardbalance`,`balancesentitycardcashBack`,`balancesentitycardcurrency`,`balancesentitycardfee`,`displayedentitycardcurrencySymbol`,`displayedentitycardicon`,`displayedentitycardimage`,`displayedentitycardisWalletOperation`,`displayedentitycardsubtitle`,`displayedentitycardtitle`,`displayedentitycardunsuccessImage`,`displayedentitycardinstallmentImage`,`displayedentitycardcashbackImage`,`displayedentitycardtaxesAmountText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(SQLiteStatement statement, TransactionEntityCard entity) {
                // Each nullable text field binds SQL NULL explicitly, so every placeholder is set
                // even when the getter returns null.
                if (entity.getIdCard() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getIdCard());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getId());
                }
                // Primitive booleans are stored as 1 or 0. The read path turns any nonzero value
                // back into true.
                statement.bindLong(3, entity.isHold() ? 1L : 0L);
                statement.bindLong(4, entity.isRepeat() ? 1L : 0L);
                // The operation amount is a primitive double, so it is always bound as a REAL and
                // never NULL.
                statement.bindDouble(5, entity.getOperCurrencyAmount());
                if (entity.getOperCurrencyCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getOperCurrencyCode());
                }
                if (entity.getOperCurrencyISO() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getOperCurrencyISO());
                }
                if (entity.getReceiver() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getReceiver());
                }
                if (entity.getSender() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getSender());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getStatus());
                }
                // Both timestamps are bound as 64-bit integers and always have a value.
                statement.bindLong(11, entity.getTsCreated());
                statement.bindLong(12, entity.getTsChanged());
                if (entity.getOperStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getOperStatus());
                }
                // A nullable Boolean maps to three states: null becomes SQL NULL, TRUE becomes 1
                // and FALSE becomes 0. For example, an entity with installmentAvailable FALSE
                // stores 0, not NULL.
                Integer _tmp = entity.getInstallmentAvailable() == null ? null : Integer.valueOf(entity.getInstallmentAvailable().booleanValue() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp.intValue());
                }
                // The nullable Integer ids bind NULL when absent; otherwise their int value is
                // bound as a long.
                if (entity.getOperId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getOperId().intValue());
                }
                if (entity.getTransactionId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getTransactionId().intValue());
                }
                // The balances object is dereferenced without a null check, so every entity passed
                // in must carry a non-null balances value. Its five fields fill positions 17 to
                // 21.
                BalancesEntityCard _tmpBalances = entity.getBalances();
                if (_tmpBalances.getAmount() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, _tmpBalances.getAmount());
                }
                if (_tmpBalances.getBalance() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, _tmpBalances.getBalance());
                }
                if (_tmpBalances.getCashBack() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, _tmpBalances.getCashBack());
                }
                if (_tmpBalances.getCurrency() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, _tmpBalances.getCurrency());
                }
                if (_tmpBalances.getFee() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, _tmpBalances.getFee());
                }
                // The same precondition applies here: displayed data must be non-null, and its
                // fields fill positions 22 to 31.
                DisplayedEntityCard _tmpDisplayedData = entity.getDisplayedData();
                if (_tmpDisplayedData.getCurrencySymbol() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, _tmpDisplayedData.getCurrencySymbol());
                }
                if (_tmpDisplayedData.getIcon() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, _tmpDisplayedData.getIcon());
                }
                if (_tmpDisplayedData.getImage() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, _tmpDisplayedData.getImage());
                }
                // Uses the same three-state encoding as installmentAvailable: null becomes NULL,
                // true becomes 1 and false becomes 0.
                Integer _tmp_1 = _tmpDisplayedData.isWalletOperation() != null ? Integer.valueOf(_tmpDisplayedData.isWalletOperation().booleanValue() ? 1 : 0) : null;
                if (_tmp_1 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_1.intValue());
                }
                if (_tmpDisplayedData.getSubtitle() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, _tmpDisplayedData.getSubtitle());
                }
                if (_tmpDisplayedData.getTitle() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, _tmpDisplayedData.getTitle());
                }
                if (_tmpDisplayedData.getUnsuccessImage() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, _tmpDisplayedData.getUnsuccessImage());
                }
                if (_tmpDisplayedData.getInstallmentImage() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, _tmpDisplayedData.getInstallmentImage());
                }
                if (_tmpDisplayedData.getCashbackImage() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, _tmpDisplayedData.getCashbackImage());
                }
                if (_tmpDisplayedData.getTaxesAmountText() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, _tmpDisplayedData.getTaxesAmountText());
                }
            }
        };
    }

    @Override // com.bank.data.database.dao.TransactionsCardDao
    public void insertTransactionCard(final List<TransactionEntityCard> transactionEntityCard) {
        // Throws NullPointerException on a null list before any connection or transaction is
        // opened.
        transactionEntityCard.getClass();
        // The flags ask for a writable connection inside a transaction, so the whole list commits
        // together or not at all, and the caller's thread blocks until then.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> runInsertTransactionCard(this, transactionEntityCard, _connection));
    }

    @Override // com.bank.data.database.dao.TransactionsCardDao
    public void insertTransactionCardEntity(List<TransactionEntityCard> transactionEntityCard, boolean removeOld, String filterCurrency) {
        // Runs the interface's default insert logic inside a blocking write transaction. removeOld
        // and filterCurrency are passed through unchanged.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> insertTransactionCardEntityInTransaction(transactionEntityCard, removeOld, filterCurrency, connection));
    }

    @Override // com.bank.data.database.dao.TransactionsCardDao
    public Flow<List<TransactionEntityCard>> getTransactionFromCard(final String idCard) {
        // Not run in a transaction. The flow re-runs the query and emits a fresh list whenever
        // `transactions_cards` is reported changed, including after this DAO's own inserts and
        // deletes.
        return FlowUtil.createFlow(this.__db, false, new String[]{"transactions_cards"}, (_connection) -> runGetTransactionFromCard(idCard, _connection));
    }

    @Override // com.bank.data.database.dao.TransactionsCardDao
    public void deleteAllTransactionsCardNotTriggered(final String idCard) {
        // Removes the card's rows in a blocking write transaction, which also makes the Flow from
        // getTransactionFromCard emit again.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> runDeleteNotTriggered(idCard, _connection));
    }

    private static Object deleteNotTriggeredStatement(String idCard, SQLiteConnection _connection) {
        // Deletes every row of one card. A null idCard binds NULL, and because `idCard = NULL` is
        // never true in SQL, nothing is deleted.
        SQLiteStatement stmt = _connection.prepare("DELETE FROM transactions_cards WHERE idCard = ?");
        try {
            if (idCard == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, idCard);
            }
            // A single step executes the DELETE. The null return only satisfies the callback's
            // Object result type.
            stmt.step();
            return null;
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            stmt.close();
        }
    }

    private static List<TransactionEntityCard> getTransactionFromCardStatement(String idCard, SQLiteConnection _connection) {
        List<TransactionEntityCard> _result;
        // Rows come back newest first, sorted by tsCreated descending. Rows with equal tsCreated
        // have no defined order among themselves.
        SQLiteStatement stmt = _connection.prepare("SELECT * FROM transactions_cards WHERE idCard = ? ORDER BY tsCreated DESC");
        try {
            // As in the delete, a null idCard matches no rows, so the caller gets an empty list.
            if (idCard == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, idCard);
            }
            // All column positions are looked up by name once, before the row loop. If the result
            // lacks any named column, this throws before a row is read.
            int _columnIndexOfIdCard = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "idCard");
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int _columnIndexOfIsHold = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isHold");
            int _columnIndexOfIsRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isRepeat");
            int _columnIndexOfOperCurrencyAmount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operCurrencyAmount");
            int _columnIndexOfOperCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operCurrencyCode");
            int _columnIndexOfOperCurrencyISO = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operCurrencyISO");
            int _columnIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "receiver");
            int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sender");
            int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tsCreated");
            int _columnIndexOfTsChanged = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tsChanged");
            int _columnIndexOfOperStatus = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operStatus");
            int _columnIndexOfInstallmentAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "installmentAvailable");
            int _columnIndexOfOperId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "operId");
            int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "transactionId");
            int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "balancesentitycardamount");
            int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "balancesentitycardbalance");
            int _columnIndexOfCashBack = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "balancesentitycardcashBack");
            int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "balancesentitycardcurrency");
            int _columnIndexOfFee = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "balancesentitycardfee");
            int _columnIndexOfCurrencySymbol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardcurrencySymbol");
            int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardicon");
            int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardimage");
            int _columnIndexOfIsWalletOperation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardisWalletOperation");
            int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardsubtitle");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardtitle");
            int _columnIndexOfUnsuccessImage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardunsuccessImage");
            int _columnIndexOfInstallmentImage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardinstallmentImage");
            int _columnIndexOfCashbackImage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardcashbackImage");
            int _columnIndexOfTaxesAmountText = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "displayedentitycardtaxesAmountText");
            // Filled in cursor order, so the list keeps the SQL ordering.
            List<TransactionEntityCard> _collectionItem = new ArrayList<>();
            // Each step moves to the next row and returns false after the last, which ends the
            // loop.
            while (stmt.step()) {
                List<TransactionEntityCard> _collectionItem2 = _collectionItem;
                String _tmpIdCard = stmt.isNull(_columnIndexOfIdCard) ? null : stmt.getText(_columnIndexOfIdCard);
                String _tmpId = stmt.isNull(_columnIndexOfId) ? null : stmt.getText(_columnIndexOfId);
                // Any nonzero stored value counts as true, so a stored 2 also reads as true.
                boolean _tmpIsHold = ((int) stmt.getLong(_columnIndexOfIsHold)) != 0;
                boolean _tmpIsRepeat = ((int) stmt.getLong(_columnIndexOfIsRepeat)) != 0;
                double _tmpOperCurrencyAmount = stmt.getDouble(_columnIndexOfOperCurrencyAmount);
                String _tmpOperCurrencyCode = stmt.isNull(_columnIndexOfOperCurrencyCode) ? null : stmt.getText(_columnIndexOfOperCurrencyCode);
                String _tmpOperCurrencyISO = stmt.isNull(_columnIndexOfOperCurrencyISO) ? null : stmt.getText(_columnIndexOfOperCurrencyISO);
                String _tmpReceiver = stmt.isNull(_columnIndexOfReceiver) ? null : stmt.getText(_columnIndexOfReceiver);
                String _tmpSender = stmt.isNull(_columnIndexOfSender) ? null : stmt.getText(_columnIndexOfSender);
                String _tmpStatus = stmt.isNull(_columnIndexOfStatus) ? null : stmt.getText(_columnIndexOfStatus);
                // Timestamps are read as long and cast to int before being passed to the entity.
                int _tmpTsCreated = (int) stmt.getLong(_columnIndexOfTsCreated);
                int _tmpTsChanged = (int) stmt.getLong(_columnIndexOfTsChanged);
                String _tmpOperStatus = stmt.isNull(_columnIndexOfOperStatus) ? null : stmt.getText(_columnIndexOfOperStatus);
                // Reverses the three-state encoding: NULL becomes null, 0 becomes FALSE and any
                // other number becomes TRUE.
                Integer _tmp = stmt.isNull(_columnIndexOfInstallmentAvailable) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfInstallmentAvailable));
                Boolean _tmpInstallmentAvailable = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                // NULL ids stay null. Other values are read as long and narrowed to Integer.
                Integer _tmpOperId = stmt.isNull(_columnIndexOfOperId) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfOperId));
                Integer _tmpTransactionId = stmt.isNull(_columnIndexOfTransactionId) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfTransactionId));
                String _tmpAmount = stmt.isNull(_columnIndexOfAmount) ? null : stmt.getText(_columnIndexOfAmount);
                String _tmpBalance = stmt.isNull(_columnIndexOfBalance) ? null : stmt.getText(_columnIndexOfBalance);
                String _tmpCashBack = stmt.isNull(_columnIndexOfCashBack) ? null : stmt.getText(_columnIndexOfCashBack);
                String _tmpCurrency = stmt.isNull(_columnIndexOfCurrency) ? null : stmt.getText(_columnIndexOfCurrency);
                String _tmpFee = stmt.isNull(_columnIndexOfFee) ? null : stmt.getText(_columnIndexOfFee);
                // The balances object is always constructed, so a row whose five balance columns
                // are all NULL still yields a non-null BalancesEntityCard holding five nulls.
                BalancesEntityCard _tmpBalances = new BalancesEntityCard(_tmpAmount, _tmpBalance, _tmpCashBack, _tmpCurrency, _tmpFee);
                String _tmpCurrencySymbol = stmt.isNull(_columnIndexOfCurrencySymbol) ? null : stmt.getText(_columnIndexOfCurrencySymbol);
                String _tmpIcon = stmt.isNull(_columnIndexOfIcon) ? null : stmt.getText(_columnIndexOfIcon);
                String _tmpImage = stmt.isNull(_columnIndexOfImage) ? null : stmt.getText(_columnIndexOfImage);
                Integer _tmp_1 = stmt.isNull(_columnIndexOfIsWalletOperation) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfIsWalletOperation));
                Boolean _tmpIsWalletOperation = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                String _tmpSubtitle = stmt.isNull(_columnIndexOfSubtitle) ? null : stmt.getText(_columnIndexOfSubtitle);
                String _tmpTitle = stmt.isNull(_columnIndexOfTitle) ? null : stmt.getText(_columnIndexOfTitle);
                String _tmpUnsuccessImage = stmt.isNull(_columnIndexOfUnsuccessImage) ? null : stmt.getText(_columnIndexOfUnsuccessImage);
                String _tmpInstallmentImage = stmt.isNull(_columnIndexOfInstallmentImage) ? null : stmt.getText(_columnIndexOfInstallmentImage);
                String _tmpCashbackImage = stmt.isNull(_columnIndexOfCashbackImage) ? null : stmt.getText(_columnIndexOfCashbackImage);
                String _tmpTaxesAmountText = stmt.isNull(_columnIndexOfTaxesAmountText) ? null : stmt.getText(_columnIndexOfTaxesAmountText);
                // Likewise always non-null. It is built from the ten
                // `displayedentitycard`-prefixed columns in constructor order.
                DisplayedEntityCard _tmpDisplayedData = new DisplayedEntityCard(_tmpCurrencySymbol, _tmpIcon, _tmpImage, _tmpIsWalletOperation, _tmpSubtitle, _tmpTitle, _tmpUnsuccessImage, _tmpInstallmentImage, _tmpCashbackImage, _tmpTaxesAmountText);
                // The constructor order differs from the column order: idCard, balances and
                // displayed data come before id and the scalar fields.
                TransactionEntityCard _item = new TransactionEntityCard(_tmpIdCard, _tmpBalances, _tmpDisplayedData, _tmpId, _tmpIsHold, _tmpIsRepeat, _tmpOperCurrencyAmount, _tmpOperCurrencyCode, _tmpOperCurrencyISO, _tmpReceiver, _tmpSender, _tmpStatus, _tmpTsCreated, _tmpTsChanged, _tmpOperStatus, _tmpInstallmentAvailable, _tmpOperId, _tmpTransactionId);
                _collectionItem = _collectionItem2;
                _collectionItem.add(_item);
            }
            // When no row matches, this is an empty list, never null.
            _result = _collectionItem;
        } finally {
            stmt.close();
        }
        return _result;
    }

    private Object insertTransactionCardInTransaction(List<TransactionEntityCard> list, SQLiteConnection _connection) {
        // The adapter runs its INSERT OR REPLACE for the given entities on the transaction's
        // connection supplied by performBlocking.
        this.__insertAdapterOfTransactionEntityCard.insert(_connection, list);
        // Null is returned only because the bridge and the performBlocking callback expect an
        // Object.
        return null;
    }

    // Delegates to the interface's default implementation inside the blocking transaction
    private Unit insertTransactionCardEntityInTransaction(List<TransactionEntityCard> list, boolean removeOld, String filterCurrency, SQLiteConnection _connection) {
        // The default implementation receives this DAO rather than the connection, so any database
        // access it makes goes through this class's public methods.
        TransactionsCardDao.DefaultImpls.insertTransactionCardEntity(this, list, removeOld, filterCurrency);
        // Unit.INSTANCE is the value a Kotlin Unit-returning function yields, and it becomes the
        // result of the blocking block.
        return Unit.INSTANCE;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps to text, integer or real
        // through the explicit bind and read code above.
        return Collections.emptyList();
    }
}
