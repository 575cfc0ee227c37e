/*
 * Stores and reads per-account transaction rows in the SQLite table transactions_accounts through
 * Room. The constructor builds one insert adapter that flattens a TransactionEntityAccount,
 * including its nested balances and displayed-data objects, into 31 positional parameters. The
 * read path rebuilds the same nested objects from columns with the same names. Writes block on the
 * shared RoomDatabase inside a write transaction, while the per-account query returns a Flow that
 * runs again whenever the table changes. Column names and positions in createQuery, in bind and in
 * the reader must stay in step, so a new entity field needs matching edits in all three places.
 */
package com.bank.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;
import com.bank.data.database.enity.BalancesEntityAccount;
import com.bank.data.database.enity.DisplayedEntityAccount;
import com.bank.data.database.enity.TransactionEntityAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Implements TransactionsAccountDao on top of a single RoomDatabase, turning each DAO call into
 * prepared SQLite statements on a connection that Room supplies.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionsAccountDao_Impl implements TransactionsAccountDao {
  // Shared database handle used by every method to get connections and transactions; the Flow
  // query also uses it to learn when transactions_accounts has been written.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertTransactionAccount call; it pairs the
  // INSERT text with the code that fills its parameters from one entity.
  private final EntityInsertAdapter<TransactionEntityAccount> __insertAdapterOfTransactionEntityAccount;

  // The adapter is created here rather than per call, so its SQL text and binding logic are fixed
  // for the life of this DAO.
  public TransactionsAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTransactionEntityAccount = new EntityInsertAdapter<TransactionEntityAccount>() {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key replaces the
        // stored row instead of failing the insert. The 31 columns here are bound by position 1 to
        // 31 in bind, and the columns with the balancesentityaccount and displayedentityaccount
        // prefixes hold the fields of the two nested objects.
        return "INSERT OR REPLACE INTO `transactions_accounts` (`idAccount`,`id`,`isHold`,`isRepeat`,`operCurrencyAmount`,`operCurrencyCode`,`operCurrencyISO`,`receiver`,`sender`,`status`,`tsCreated`,`tsChanged`,`operStatus`,`installmentAvailable`,`operId`,`transactionId`,`balancesentityaccountamount`,`balancesentityaccountbalance`,`balancesentityaccountcashBack`,`balancesentityaccountcurrency`,`balancesentityaccountfee`,`displayedentityaccountcurrencySymbol`,`displayedentityaccounticon`,`displayedentityaccountimage`,`displayedentityaccountisWalletOperation`,`displayedentityaccountsubtitle`,`displayedentityaccounttitle`,`displayedentityaccountunsuccessImage`,`displayedentityaccountinstallmentImage`,`displayedentityaccountcashbackImage`,`displayedentityaccounttaxesAmountText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder by its 1-based index in createQuery column order; every nullable
      // text or number field becomes SQL NULL when the getter returns null.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransactionEntityAccount entity) {
        if (entity.getIdAccount() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIdAccount());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        // Non-null booleans are stored as integers, so true is written as 1 and false as 0.
        final int _tmp = entity.isHold() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isRepeat() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // The amount is a primitive double, so it has no null branch and is stored through
        // bindDouble.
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
        // Both timestamps are bound as integers with no null check because their getters return
        // primitives.
        statement.bindLong(11, entity.getTsCreated());
        statement.bindLong(12, entity.getTsChanged());
        if (entity.getOperStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getOperStatus());
        }
        // The nullable Boolean keeps three states: null is written as NULL, true as 1 and false as
        // 0, so a later read can still tell unknown apart from false.
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.getInstallmentAvailable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        // operId and transactionId are nullable numbers and are written as integers or as NULL.
        if (entity.getOperId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getOperId());
        }
        if (entity.getTransactionId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getTransactionId());
        }
        // The balances object is used without a null check, so bind needs getBalances() to be
        // non-null; a null here throws NullPointerException before anything is inserted. Its five
        // fields fill columns 17 to 21.
        final BalancesEntityAccount _tmpBalances = entity.getBalances();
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
        // Displayed data is also dereferenced directly and must be non-null; its ten fields fill
        // columns 22 to 31.
        final DisplayedEntityAccount _tmpDisplayedData = entity.getDisplayedData();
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
        // isWalletOperation uses the same three-state encoding as installmentAvailable: null
        // becomes NULL, true becomes 1 and false becomes 0.
        final Integer _tmp_4;
        final Boolean _tmp_5 = _tmpDisplayedData.isWalletOperation();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_4);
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

  // Returns an empty list because every column maps straight to text, an integer or a real value,
  // so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Passes read-only false and transaction true to performBlocking, so the whole list is written
  // in one transaction and either all rows commit or none do. An empty list writes nothing.
  @Override
  public void insertTransactionAccount(final List<TransactionEntityAccount> transactions) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter binds and runs createQuery once for each element in list order. Because of OR
      // REPLACE, if two elements share a key, the later element is the one left in the table.
      __insertAdapterOfTransactionEntityAccount.insert(_connection, transactions);
      return null;
    });
  }

  @Override
  public void insertTransactionAccountEntity(final List<TransactionEntityAccount> transactions,
      final boolean triggered, final String idAccount) {
    // Runs the interface's default implementation inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Passes this as the receiver, so any DAO calls made by the default body run against this
      // class's methods. The block returns Unit.INSTANCE as its result.
      TransactionsAccountDao.DefaultImpls.insertTransactionAccountEntity(this, transactions, triggered, idAccount);
      return Unit.INSTANCE;
    });
  }

  // Deletes every row whose idAccount equals the argument and applies no other condition. It runs
  // blocking in a write transaction.
  @Override
  public void deleteAllTransactionsAccountNotTriggered(final String idAccount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM transactions_accounts WHERE idAccount = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null idAccount binds NULL, and in SQL the test idAccount = NULL is never true, so a
        // null argument deletes no rows.
        if (idAccount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, idAccount);
        }
        // A single step runs the DELETE. The finally block closes the statement even if step
        // throws.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllTransactionsAccount() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM transactions_accounts";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns a Flow of one account's rows, newest first by tsCreated. For example, rows with
  // tsCreated 100, 300 and 200 come out in the order 300, 200, 100.
  @Override
  public Flow<List<TransactionEntityAccount>> getTransactionFromAccount(final String idAccount) {
    // The SQL string is fixed outside the lambda, and each run of the query prepares it again on
    // the connection that run receives.
    final String _sql = "SELECT * FROM transactions_accounts WHERE idAccount = ? ORDER BY tsCreated DESC";
    // The table-name array tells Room which table's changes cause the block to run again and emit
    // a fresh list. A null idAccount matches no rows and yields an empty list.
    return FlowUtil.createFlow(__db, false, new String[] {"transactions_accounts"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (idAccount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, idAccount);
        }
        // Column positions are looked up by name once per run, before the row loop. Each lookup
        // throws if the name is missing from the result; with SELECT * all 31 table columns are
        // present.
        final int _columnIndexOfIdAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idAccount");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsHold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHold");
        final int _columnIndexOfIsRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRepeat");
        final int _columnIndexOfOperCurrencyAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operCurrencyAmount");
        final int _columnIndexOfOperCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operCurrencyCode");
        final int _columnIndexOfOperCurrencyISO = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operCurrencyISO");
        final int _columnIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsCreated");
        final int _columnIndexOfTsChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tsChanged");
        final int _columnIndexOfOperStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operStatus");
        final int _columnIndexOfInstallmentAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentAvailable");
        final int _columnIndexOfOperId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operId");
        final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
        final int _columnIndexOfBalancesamount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balancesentityaccountamount");
        final int _columnIndexOfBalancesbalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balancesentityaccountbalance");
        final int _columnIndexOfBalancescashBack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balancesentityaccountcashBack");
        final int _columnIndexOfBalancescurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balancesentityaccountcurrency");
        final int _columnIndexOfBalancesfee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balancesentityaccountfee");
        final int _columnIndexOfDisplayedDatacurrencySymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountcurrencySymbol");
        final int _columnIndexOfDisplayedDataicon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccounticon");
        final int _columnIndexOfDisplayedDataimage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountimage");
        final int _columnIndexOfDisplayedDataisWalletOperation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountisWalletOperation");
        final int _columnIndexOfDisplayedDatasubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountsubtitle");
        final int _columnIndexOfDisplayedDatatitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccounttitle");
        final int _columnIndexOfDisplayedDataunsuccessImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountunsuccessImage");
        final int _columnIndexOfDisplayedDatainstallmentImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountinstallmentImage");
        final int _columnIndexOfDisplayedDatacashbackImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccountcashbackImage");
        final int _columnIndexOfDisplayedDatataxesAmountText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayedentityaccounttaxesAmountText");
        // When no row matches, the Flow emits this empty list rather than null.
        final List<TransactionEntityAccount> _result = new ArrayList<TransactionEntityAccount>();
        // Each step moves to the next row and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          final TransactionEntityAccount _item;
          final String _tmpIdAccount;
          if (_stmt.isNull(_columnIndexOfIdAccount)) {
            _tmpIdAccount = null;
          } else {
            _tmpIdAccount = _stmt.getText(_columnIndexOfIdAccount);
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          // A non-null boolean is read back as the integer compared with zero, so 1 gives true, 0
          // gives false, and any other non-zero value also gives true.
          final boolean _tmpIsHold;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsHold));
          _tmpIsHold = _tmp != 0;
          final boolean _tmpIsRepeat;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRepeat));
          _tmpIsRepeat = _tmp_1 != 0;
          final double _tmpOperCurrencyAmount;
          _tmpOperCurrencyAmount = _stmt.getDouble(_columnIndexOfOperCurrencyAmount);
          final String _tmpOperCurrencyCode;
          if (_stmt.isNull(_columnIndexOfOperCurrencyCode)) {
            _tmpOperCurrencyCode = null;
          } else {
            _tmpOperCurrencyCode = _stmt.getText(_columnIndexOfOperCurrencyCode);
          }
          final String _tmpOperCurrencyISO;
          if (_stmt.isNull(_columnIndexOfOperCurrencyISO)) {
            _tmpOperCurrencyISO = null;
          } else {
            _tmpOperCurrencyISO = _stmt.getText(_columnIndexOfOperCurrencyISO);
          }
          final String _tmpReceiver;
          if (_stmt.isNull(_columnIndexOfReceiver)) {
            _tmpReceiver = null;
          } else {
            _tmpReceiver = _stmt.getText(_columnIndexOfReceiver);
          }
          final String _tmpSender;
          if (_stmt.isNull(_columnIndexOfSender)) {
            _tmpSender = null;
          } else {
            _tmpSender = _stmt.getText(_columnIndexOfSender);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final int _tmpTsCreated;
          _tmpTsCreated = (int) (_stmt.getLong(_columnIndexOfTsCreated));
          final int _tmpTsChanged;
          _tmpTsChanged = (int) (_stmt.getLong(_columnIndexOfTsChanged));
          final String _tmpOperStatus;
          if (_stmt.isNull(_columnIndexOfOperStatus)) {
            _tmpOperStatus = null;
          } else {
            _tmpOperStatus = _stmt.getText(_columnIndexOfOperStatus);
          }
          // Decoding takes two steps: NULL becomes a null Boolean, and any other value becomes
          // true when it is non-zero. This mirrors the three-state encoding in bind.
          final Boolean _tmpInstallmentAvailable;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfInstallmentAvailable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfInstallmentAvailable));
          }
          if (_tmp_2 == null) {
            _tmpInstallmentAvailable = null;
          } else {
            _tmpInstallmentAvailable = _tmp_2 != 0;
          }
          // Nullable integer columns are checked for NULL first, so a missing value stays null
          // instead of becoming 0.
          final Integer _tmpOperId;
          if (_stmt.isNull(_columnIndexOfOperId)) {
            _tmpOperId = null;
          } else {
            _tmpOperId = (int) (_stmt.getLong(_columnIndexOfOperId));
          }
          final Integer _tmpTransactionId;
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
          }
          final String _tmpAmount;
          if (_stmt.isNull(_columnIndexOfBalancesamount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _stmt.getText(_columnIndexOfBalancesamount);
          }
          final String _tmpBalance;
          if (_stmt.isNull(_columnIndexOfBalancesbalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _stmt.getText(_columnIndexOfBalancesbalance);
          }
          final String _tmpCashBack;
          if (_stmt.isNull(_columnIndexOfBalancescashBack)) {
            _tmpCashBack = null;
          } else {
            _tmpCashBack = _stmt.getText(_columnIndexOfBalancescashBack);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfBalancescurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfBalancescurrency);
          }
          final String _tmpFee;
          if (_stmt.isNull(_columnIndexOfBalancesfee)) {
            _tmpFee = null;
          } else {
            _tmpFee = _stmt.getText(_columnIndexOfBalancesfee);
          }
          // The balances object is always constructed, even when all five of its columns are NULL.
          // A round trip therefore returns an object full of nulls, never a null balances value,
          // which keeps the non-null requirement of bind satisfied.
          final BalancesEntityAccount _tmpBalances;
          _tmpBalances = new BalancesEntityAccount(_tmpAmount,_tmpBalance,_tmpCashBack,_tmpCurrency,_tmpFee);
          final String _tmpCurrencySymbol;
          if (_stmt.isNull(_columnIndexOfDisplayedDatacurrencySymbol)) {
            _tmpCurrencySymbol = null;
          } else {
            _tmpCurrencySymbol = _stmt.getText(_columnIndexOfDisplayedDatacurrencySymbol);
          }
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfDisplayedDataicon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfDisplayedDataicon);
          }
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfDisplayedDataimage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfDisplayedDataimage);
          }
          final Boolean _tmpIsWalletOperation;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfDisplayedDataisWalletOperation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfDisplayedDataisWalletOperation));
          }
          if (_tmp_3 == null) {
            _tmpIsWalletOperation = null;
          } else {
            _tmpIsWalletOperation = _tmp_3 != 0;
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_columnIndexOfDisplayedDatasubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfDisplayedDatasubtitle);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfDisplayedDatatitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfDisplayedDatatitle);
          }
          final String _tmpUnsuccessImage;
          if (_stmt.isNull(_columnIndexOfDisplayedDataunsuccessImage)) {
            _tmpUnsuccessImage = null;
          } else {
            _tmpUnsuccessImage = _stmt.getText(_columnIndexOfDisplayedDataunsuccessImage);
          }
          final String _tmpInstallmentImage;
          if (_stmt.isNull(_columnIndexOfDisplayedDatainstallmentImage)) {
            _tmpInstallmentImage = null;
          } else {
            _tmpInstallmentImage = _stmt.getText(_columnIndexOfDisplayedDatainstallmentImage);
          }
          final String _tmpCashbackImage;
          if (_stmt.isNull(_columnIndexOfDisplayedDatacashbackImage)) {
            _tmpCashbackImage = null;
          } else {
            _tmpCashbackImage = _stmt.getText(_columnIndexOfDisplayedDatacashbackImage);
          }
          final String _tmpTaxesAmountText;
          if (_stmt.isNull(_columnIndexOfDisplayedDatataxesAmountText)) {
            _tmpTaxesAmountText = null;
          } else {
            _tmpTaxesAmountText = _stmt.getText(_columnIndexOfDisplayedDatataxesAmountText);
          }
          // Displayed data is always constructed from its ten prefixed columns, in the same way as
          // balances.
          final DisplayedEntityAccount _tmpDisplayedData;
          _tmpDisplayedData = new DisplayedEntityAccount(_tmpCurrencySymbol,_tmpIcon,_tmpImage,_tmpIsWalletOperation,_tmpSubtitle,_tmpTitle,_tmpUnsuccessImage,_tmpInstallmentImage,_tmpCashbackImage,_tmpTaxesAmountText);
          // The constructor takes its arguments in a different order from the table columns:
          // idAccount, then the two nested objects, then id and the rest. Matching is by position,
          // so reordering the entity constructor needs the same change here.
          _item = new TransactionEntityAccount(_tmpIdAccount,_tmpBalances,_tmpDisplayedData,_tmpId,_tmpIsHold,_tmpIsRepeat,_tmpOperCurrencyAmount,_tmpOperCurrencyCode,_tmpOperCurrencyISO,_tmpReceiver,_tmpSender,_tmpStatus,_tmpTsCreated,_tmpTsChanged,_tmpOperStatus,_tmpInstallmentAvailable,_tmpOperId,_tmpTransactionId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
