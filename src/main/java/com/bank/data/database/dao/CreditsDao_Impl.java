/*
 * Stores CreditEntity objects in the SQLite table credits through Room and rebuilds them from its
 * rows. The constructor builds four statement adapters: two inserts that differ only in their
 * conflict clause, one delete and one update. Every write method runs through
 * DBUtil.performBlocking in a write transaction that blocks the calling thread, and all of them
 * except insertCredits hand the lent connection to one of those adapters. getAll and getAllFlow
 * run SELECT * and map each row back column by column, and getAllFlow runs again whenever the
 * credits table changes. The binders, the SQL text and the entity constructor all use one fixed
 * 42-column order.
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
import com.bank.data.database.enity.CreditEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The only state is five final fields set once in the constructor. No field holds a connection,
 * statement or cached result, so each call starts from the database as it is at that moment. The
 * unchecked and deprecation warnings are silenced for the whole class, not for single members.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditsDao_Impl implements CreditsDao {
  // This is the only way the class reaches SQLite. Every method passes it to
  // DBUtil.performBlocking or FlowUtil.createFlow, and those lend a connection to the lambda for
  // that one call. The lambdas therefore must not keep _connection or anything prepared on it
  // after they return.
  private final RoomDatabase __db;

  // This adapter ignores conflicting inserts. It is used by insertIgnore and insertIgnoreAll.
  private final EntityInsertAdapter<CreditEntity> __insertAdapterOfCreditEntity;

  // This adapter is used by both insert overloads. With INSERT OR REPLACE, a stored row that
  // clashes with the incoming entity on a unique or primary key is deleted and the new row is
  // inserted. Every column then takes the incoming value, nulls included, and nothing from the old
  // row is merged in.
  private final EntityInsertAdapter<CreditEntity> __insertOrReplaceAdapterOfCreditEntity;

  // This adapter is used by delete and deleteList. It binds only contractLoanID, so no other field
  // of the passed entity affects which row is removed. An entity built with only its key filled in
  // deletes the same row as a fully loaded one.
  private final EntityDeleteOrUpdateAdapter<CreditEntity> __deleteAdapterOfCreditEntity;

  // This adapter is used by update. It rewrites all 42 columns of the row whose contractLoanID
  // equals the entity's. An entity that was only partly filled therefore writes NULL into every
  // stored column it leaves empty, instead of leaving those columns as they were.
  private final EntityDeleteOrUpdateAdapter<CreditEntity> __updateAdapterOfCreditEntity;

  // Builds the four adapters once per DAO instance. Each is an anonymous class that pairs a fixed
  // SQL string with a bind method. The SQL is prepared later, on whichever connection a DAO method
  // passes in, and bind fills the ? slots by 1-based position, so slot 1 is the first column named
  // in that string.
  public CreditsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Under OR IGNORE, a conflicting entity raises no error and leaves the stored row exactly as
    // it was. The statement simply changes nothing for that entity, and that is how the ignoring
    // insert methods can tell an existing credit apart from a new one.
    this.__insertAdapterOfCreditEntity = new EntityInsertAdapter<CreditEntity>() {
      @Override
      public @NonNull String createQuery() {
        // This string has 42 back-quoted column names and 42 placeholders. Slot n receives the nth
        // name. Adding, removing or moving a column means changing this string, both insert
        // binders, the update SQL and binder, and both readers together, because nothing checks
        // that their positions still agree.
        return "INSERT OR IGNORE INTO `credits` (`closeDate`,`contractLoanID`,`contractLoanName`,`contractLoanNum`,`createDate`,`currencyCode`,`currencyISO`,`currentGrossAmount`,`currentTerm`,`fullEarlyRepayment`,`ibanLoanPayment`,`interest`,`interestMonthCms`,`interestOverdue`,`isPartEarlyRepayment`,`mandatoryLostAmount`,`mandatoryPaymentAmount`,`mandatoryPaymentDate`,`openDate`,`overdueAmount`,`overduePeriods`,`paidAmount`,`paidPeriods`,`startAllAmount`,`startGrossAmount`,`startNetAmount`,`status`,`term`,`typeCode`,`isShowCoins`,`percentCircle`,`isInstallment`,`icon`,`headerTitle`,`order`,`iban2620`,`kindCode`,`headerTextEarly`,`payNotesEarly`,`headerTextSchedule`,`payNotesSchedule`,`entityNameBase64`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the prepared statement. Each nullable field is checked first: null
      // becomes SQL NULL, and any other value goes through the typed bind that matches its Java
      // type, which is text for String, long for Integer and double for Double or Float. Without
      // the check, unboxing a null Integer or Double would throw NullPointerException.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditEntity entity) {
        // Date fields are bound as the entity's own String. This code does no parsing or
        // formatting, so the column holds exactly the text the entity carried, and getAll returns
        // that same text.
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getContractLoanID() == null) {
          statement.bindNull(2);
        } else {
          // The Integer widens to long with no loss. contractLoanID is also the only value that
          // the delete and update statements match rows on.
          statement.bindLong(2, entity.getContractLoanID());
        }
        if (entity.getContractLoanName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContractLoanName());
        }
        if (entity.getContractLoanNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContractLoanNum());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreateDate());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCurrencyCode());
        }
        if (entity.getCurrencyISO() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCurrencyISO());
        }
        if (entity.getCurrentGrossAmount() == null) {
          statement.bindNull(8);
        } else {
          // Amounts are Doubles bound with bindDouble, so they are stored as SQLite REAL, a binary
          // floating-point value, and not as exact decimals.
          statement.bindDouble(8, entity.getCurrentGrossAmount());
        }
        if (entity.getCurrentTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCurrentTerm());
        }
        if (entity.getFullEarlyRepayment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getFullEarlyRepayment());
        }
        if (entity.getIbanLoanPayment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIbanLoanPayment());
        }
        if (entity.getInterest() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getInterest());
        }
        if (entity.getInterestMonthCms() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getInterestMonthCms());
        }
        if (entity.getInterestOverdue() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getInterestOverdue());
        }
        // Converts the three-state Boolean into 1, 0 or null before binding: true gives 1, false
        // gives 0, and null gives SQL NULL. This lets the column keep the difference between false
        // and unknown, which getAll later turns back into true, false or null.
        final Integer _tmp;
        if (entity.isPartEarlyRepayment() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPartEarlyRepayment() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getMandatoryLostAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMandatoryLostAmount());
        }
        if (entity.getMandatoryPaymentAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMandatoryPaymentAmount());
        }
        if (entity.getMandatoryPaymentDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMandatoryPaymentDate());
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getOpenDate());
        }
        if (entity.getOverdueAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOverdueAmount());
        }
        if (entity.getOverduePeriods() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getOverduePeriods());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getPaidAmount());
        }
        if (entity.getPaidPeriods() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getPaidPeriods());
        }
        if (entity.getStartAllAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getStartAllAmount());
        }
        if (entity.getStartGrossAmount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getStartGrossAmount());
        }
        if (entity.getStartNetAmount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getStartNetAmount());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getTerm() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getTerm());
        }
        if (entity.getTypeCode() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getTypeCode());
        }
        // The same three-state mapping is applied to isShowCoins, which goes into slot 30.
        final Integer _tmp_1;
        if (entity.isShowCoins() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isShowCoins() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_1);
        }
        if (entity.getPercentCircle() == null) {
          statement.bindNull(31);
        } else {
          // percentCircle is a Float, and bindDouble widens it. The float 0.1f, for example, is
          // stored as the double 0.10000000149011612, and the readers cast it back to the same
          // float.
          statement.bindDouble(31, entity.getPercentCircle());
        }
        // isInstallment is a primitive boolean, so it has no null branch and always binds 1 or 0.
        final int _tmp_2 = entity.isInstallment() ? 1 : 0;
        statement.bindLong(32, _tmp_2);
        if (entity.getIcon() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getIcon());
        }
        if (entity.getHeaderTitle() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getHeaderTitle());
        }
        // order is a primitive int bound directly, so rows written here never have NULL in that
        // column. The SQL quotes it in back ticks because ORDER is an SQL keyword and would not
        // parse otherwise.
        statement.bindLong(35, entity.getOrder());
        if (entity.getIban2620() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getIban2620());
        }
        if (entity.getKindCode() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getKindCode());
        }
        if (entity.getHeaderTextEarly() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getHeaderTextEarly());
        }
        if (entity.getPayNotesEarly() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getPayNotesEarly());
        }
        if (entity.getHeaderTextSchedule() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getHeaderTextSchedule());
        }
        if (entity.getPayNotesSchedule() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getPayNotesSchedule());
        }
        // The last slot, 42, takes entityNameBase64. It is bound as plain text and stored exactly
        // as the entity holds it; nothing is encoded or decoded here.
        if (entity.getEntityNameBase64() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getEntityNameBase64());
        }
      }
    };
    // The bind body of the replacing adapter matches the ignoring one slot for slot. Only the OR
    // REPLACE clause in createQuery differs. An edit to one bind method has to be copied to the
    // other, or the two insert paths would store different columns for the same entity.
    this.__insertOrReplaceAdapterOfCreditEntity = new EntityInsertAdapter<CreditEntity>() {
      @Override
      public @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `credits` (`closeDate`,`contractLoanID`,`contractLoanName`,`contractLoanNum`,`createDate`,`currencyCode`,`currencyISO`,`currentGrossAmount`,`currentTerm`,`fullEarlyRepayment`,`ibanLoanPayment`,`interest`,`interestMonthCms`,`interestOverdue`,`isPartEarlyRepayment`,`mandatoryLostAmount`,`mandatoryPaymentAmount`,`mandatoryPaymentDate`,`openDate`,`overdueAmount`,`overduePeriods`,`paidAmount`,`paidPeriods`,`startAllAmount`,`startGrossAmount`,`startNetAmount`,`status`,`term`,`typeCode`,`isShowCoins`,`percentCircle`,`isInstallment`,`icon`,`headerTitle`,`order`,`iban2620`,`kindCode`,`headerTextEarly`,`payNotesEarly`,`headerTextSchedule`,`payNotesSchedule`,`entityNameBase64`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditEntity entity) {
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getContractLoanID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getContractLoanID());
        }
        if (entity.getContractLoanName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContractLoanName());
        }
        if (entity.getContractLoanNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContractLoanNum());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreateDate());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCurrencyCode());
        }
        if (entity.getCurrencyISO() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCurrencyISO());
        }
        if (entity.getCurrentGrossAmount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getCurrentGrossAmount());
        }
        if (entity.getCurrentTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCurrentTerm());
        }
        if (entity.getFullEarlyRepayment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getFullEarlyRepayment());
        }
        if (entity.getIbanLoanPayment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIbanLoanPayment());
        }
        if (entity.getInterest() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getInterest());
        }
        if (entity.getInterestMonthCms() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getInterestMonthCms());
        }
        if (entity.getInterestOverdue() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getInterestOverdue());
        }
        final Integer _tmp;
        if (entity.isPartEarlyRepayment() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPartEarlyRepayment() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getMandatoryLostAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMandatoryLostAmount());
        }
        if (entity.getMandatoryPaymentAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMandatoryPaymentAmount());
        }
        if (entity.getMandatoryPaymentDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMandatoryPaymentDate());
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getOpenDate());
        }
        if (entity.getOverdueAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOverdueAmount());
        }
        if (entity.getOverduePeriods() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getOverduePeriods());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getPaidAmount());
        }
        if (entity.getPaidPeriods() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getPaidPeriods());
        }
        if (entity.getStartAllAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getStartAllAmount());
        }
        if (entity.getStartGrossAmount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getStartGrossAmount());
        }
        if (entity.getStartNetAmount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getStartNetAmount());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getTerm() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getTerm());
        }
        if (entity.getTypeCode() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getTypeCode());
        }
        final Integer _tmp_1;
        if (entity.isShowCoins() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isShowCoins() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_1);
        }
        if (entity.getPercentCircle() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getPercentCircle());
        }
        final int _tmp_2 = entity.isInstallment() ? 1 : 0;
        statement.bindLong(32, _tmp_2);
        if (entity.getIcon() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getIcon());
        }
        if (entity.getHeaderTitle() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getHeaderTitle());
        }
        statement.bindLong(35, entity.getOrder());
        if (entity.getIban2620() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getIban2620());
        }
        if (entity.getKindCode() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getKindCode());
        }
        if (entity.getHeaderTextEarly() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getHeaderTextEarly());
        }
        if (entity.getPayNotesEarly() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getPayNotesEarly());
        }
        if (entity.getHeaderTextSchedule() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getHeaderTextSchedule());
        }
        if (entity.getPayNotesSchedule() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getPayNotesSchedule());
        }
        if (entity.getEntityNameBase64() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getEntityNameBase64());
        }
      }
    };
    this.__deleteAdapterOfCreditEntity = new EntityDeleteOrUpdateAdapter<CreditEntity>() {
      @Override
      public @NonNull String createQuery() {
        // Rows are matched on contractLoanID alone. If the entity's contractLoanID is null, slot 1
        // gets NULL, and in SQL a comparison with NULL is never true. The statement then removes
        // nothing instead of failing.
        return "DELETE FROM `credits` WHERE `contractLoanID` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditEntity entity) {
        if (entity.getContractLoanID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getContractLoanID());
        }
      }
    };
    // With UPDATE OR REPLACE, if the new values would break a uniqueness constraint held by
    // another row, SQLite deletes that other row and finishes the update instead of aborting it.
    this.__updateAdapterOfCreditEntity = new EntityDeleteOrUpdateAdapter<CreditEntity>() {
      @Override
      public @NonNull String createQuery() {
        // There are 43 placeholders. Slots 1 to 42 are the SET values, in the same order as the
        // insert column list, and slot 43 is the WHERE key. contractLoanID is set to the same
        // value it is matched on, so this statement never moves a row to a different key.
        return "UPDATE OR REPLACE `credits` SET `closeDate` = ?,`contractLoanID` = ?,`contractLoanName` = ?,`contractLoanNum` = ?,`createDate` = ?,`currencyCode` = ?,`currencyISO` = ?,`currentGrossAmount` = ?,`currentTerm` = ?,`fullEarlyRepayment` = ?,`ibanLoanPayment` = ?,`interest` = ?,`interestMonthCms` = ?,`interestOverdue` = ?,`isPartEarlyRepayment` = ?,`mandatoryLostAmount` = ?,`mandatoryPaymentAmount` = ?,`mandatoryPaymentDate` = ?,`openDate` = ?,`overdueAmount` = ?,`overduePeriods` = ?,`paidAmount` = ?,`paidPeriods` = ?,`startAllAmount` = ?,`startGrossAmount` = ?,`startNetAmount` = ?,`status` = ?,`term` = ?,`typeCode` = ?,`isShowCoins` = ?,`percentCircle` = ?,`isInstallment` = ?,`icon` = ?,`headerTitle` = ?,`order` = ?,`iban2620` = ?,`kindCode` = ?,`headerTextEarly` = ?,`payNotesEarly` = ?,`headerTextSchedule` = ?,`payNotesSchedule` = ?,`entityNameBase64` = ? WHERE `contractLoanID` = ?";
      }

      // Binds 43 values. The first 42 are bound exactly as in the insert adapters, and the key is
      // bound once more at the end.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditEntity entity) {
        if (entity.getCloseDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCloseDate());
        }
        if (entity.getContractLoanID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getContractLoanID());
        }
        if (entity.getContractLoanName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContractLoanName());
        }
        if (entity.getContractLoanNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContractLoanNum());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreateDate());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCurrencyCode());
        }
        if (entity.getCurrencyISO() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCurrencyISO());
        }
        if (entity.getCurrentGrossAmount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getCurrentGrossAmount());
        }
        if (entity.getCurrentTerm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCurrentTerm());
        }
        if (entity.getFullEarlyRepayment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getFullEarlyRepayment());
        }
        if (entity.getIbanLoanPayment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIbanLoanPayment());
        }
        if (entity.getInterest() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getInterest());
        }
        if (entity.getInterestMonthCms() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getInterestMonthCms());
        }
        if (entity.getInterestOverdue() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getInterestOverdue());
        }
        final Integer _tmp;
        if (entity.isPartEarlyRepayment() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPartEarlyRepayment() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getMandatoryLostAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMandatoryLostAmount());
        }
        if (entity.getMandatoryPaymentAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMandatoryPaymentAmount());
        }
        if (entity.getMandatoryPaymentDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMandatoryPaymentDate());
        }
        if (entity.getOpenDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getOpenDate());
        }
        if (entity.getOverdueAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOverdueAmount());
        }
        if (entity.getOverduePeriods() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getOverduePeriods());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getPaidAmount());
        }
        if (entity.getPaidPeriods() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getPaidPeriods());
        }
        if (entity.getStartAllAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getStartAllAmount());
        }
        if (entity.getStartGrossAmount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getStartGrossAmount());
        }
        if (entity.getStartNetAmount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getStartNetAmount());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getTerm() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getTerm());
        }
        if (entity.getTypeCode() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getTypeCode());
        }
        final Integer _tmp_1;
        if (entity.isShowCoins() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isShowCoins() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_1);
        }
        if (entity.getPercentCircle() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getPercentCircle());
        }
        final int _tmp_2 = entity.isInstallment() ? 1 : 0;
        statement.bindLong(32, _tmp_2);
        if (entity.getIcon() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getIcon());
        }
        if (entity.getHeaderTitle() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getHeaderTitle());
        }
        statement.bindLong(35, entity.getOrder());
        if (entity.getIban2620() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getIban2620());
        }
        if (entity.getKindCode() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getKindCode());
        }
        if (entity.getHeaderTextEarly() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getHeaderTextEarly());
        }
        if (entity.getPayNotesEarly() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getPayNotesEarly());
        }
        if (entity.getHeaderTextSchedule() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getHeaderTextSchedule());
        }
        if (entity.getPayNotesSchedule() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getPayNotesSchedule());
        }
        if (entity.getEntityNameBase64() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getEntityNameBase64());
        }
        // Slot 43 repeats contractLoanID for the WHERE clause. A null key binds NULL, which
        // matches no row, so the update then changes nothing and raises no error.
        if (entity.getContractLoanID() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getContractLoanID());
        }
      }
    };
  }

  // insertCredits has no SQL of its own. Its body lives in the CreditsDao interface, and this
  // override only wraps that body in a write transaction, so the DAO calls it makes run inside
  // that one transaction.
  @Override
  public void insertCredits(final List<CreditEntity> creds) {
    // The arguments mean not read-only (false) and inside a transaction (true). The call blocks
    // the calling thread until the lambda returns, and an exception thrown inside rolls the
    // transaction back before it reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the interface's default implementation inside a transaction.
      CreditsDao.DefaultImpls.insertCredits(this, creds);
      // The lambda must return a value. Kotlin's Unit.INSTANCE is used as the empty result, and
      // the void method discards it.
      return Unit.INSTANCE;
    });
  }

  // Returns the new row id. When OR IGNORE skipped the entity because it conflicts with a stored
  // row, the adapter returns -1 instead, so a caller can test for -1 to learn that the credit was
  // already present and was left unchanged.
  @Override
  public long insertIgnore(final CreditEntity entity) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCreditEntity.insertAndReturnId(_connection, entity);
    });
  }

  // Inserts every entity with INSERT OR REPLACE in one transaction and returns their row ids in
  // argument order; three entities give a long[3], for example. A call with no entities inserts
  // nothing and returns an empty array. If one entity fails, the exception rolls back the whole
  // call, so rows already written earlier in the same call are not kept.
  @Override
  public long[] insert(final CreditEntity... entities) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertOrReplaceAdapterOfCreditEntity.insertAndReturnIdsArray(_connection, entities);
    });
  }

  // Same behaviour as the varargs form, but for a List; both use the replacing adapter. Entries
  // inside one list that conflict with each other are settled by order: each insert replaces
  // whatever conflicting row exists at that moment, so the later entry is the one that stays.
  @Override
  public long[] insert(final List<? extends CreditEntity> credits) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertOrReplaceAdapterOfCreditEntity.insertAndReturnIdsArray(_connection, credits);
    });
  }

  // Writes every column of the stored row whose contractLoanID equals the entity's. If no row has
  // that key, the statement changes nothing and raises no error, so update cannot create a credit;
  // that needs one of the insert methods. The number of changed rows that handle returns is thrown
  // away here.
  @Override
  public void update(final CreditEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCreditEntity.handle(_connection, entity);
      // Returning null gives the lambda its required result; nothing reads it.
      return null;
    });
  }

  // Removes the row whose contractLoanID matches the entity's. A key that is missing from the
  // table, or a null key, deletes nothing and does not throw.
  @Override
  public void delete(final CreditEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCreditEntity.handle(_connection, entity);
      return null;
    });
  }

  // handleMultiple applies the delete to each entity inside the one transaction opened here. If
  // any of them throws, none of the deletions are kept. An empty list deletes nothing, and a
  // duplicate entry simply finds its row already gone.
  @Override
  public void deleteList(final List<CreditEntity> credits) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCreditEntity.handleMultiple(_connection, credits);
      return null;
    });
  }

  // Loads every credit row into a new list. The SELECT has no ORDER BY, so the order of the list
  // is whatever SQLite produces and is not guaranteed. A caller that needs a fixed order, for
  // instance by the order field, has to sort the list itself.
  @Override
  public List<CreditEntity> getAll() {
    final String _sql = "SELECT * FROM credits";
    // The arguments mean read-only (true) and no transaction (false). This call only reads and
    // never writes to the table.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared on the lent connection and closed in the finally block, even
      // when mapping a row throws, so no exit path leaves it open.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the row loop, not for every row.
        // getColumnIndexOrThrow throws if a name is missing from the result, which happens when
        // the table lacks a column this mapping expects.
        final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
        final int _columnIndexOfContractLoanID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanID");
        final int _columnIndexOfContractLoanName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanName");
        final int _columnIndexOfContractLoanNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanNum");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfCurrencyISO = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyISO");
        final int _columnIndexOfCurrentGrossAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentGrossAmount");
        final int _columnIndexOfCurrentTerm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentTerm");
        final int _columnIndexOfFullEarlyRepayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullEarlyRepayment");
        final int _columnIndexOfIbanLoanPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ibanLoanPayment");
        final int _columnIndexOfInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest");
        final int _columnIndexOfInterestMonthCms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestMonthCms");
        final int _columnIndexOfInterestOverdue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestOverdue");
        final int _columnIndexOfIsPartEarlyRepayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPartEarlyRepayment");
        final int _columnIndexOfMandatoryLostAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryLostAmount");
        final int _columnIndexOfMandatoryPaymentAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryPaymentAmount");
        final int _columnIndexOfMandatoryPaymentDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryPaymentDate");
        final int _columnIndexOfOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openDate");
        final int _columnIndexOfOverdueAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overdueAmount");
        final int _columnIndexOfOverduePeriods = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overduePeriods");
        final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
        final int _columnIndexOfPaidPeriods = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidPeriods");
        final int _columnIndexOfStartAllAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAllAmount");
        final int _columnIndexOfStartGrossAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startGrossAmount");
        final int _columnIndexOfStartNetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startNetAmount");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTerm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "term");
        final int _columnIndexOfTypeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeCode");
        final int _columnIndexOfIsShowCoins = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowCoins");
        final int _columnIndexOfPercentCircle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentCircle");
        final int _columnIndexOfIsInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInstallment");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfHeaderTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTitle");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban2620 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban2620");
        final int _columnIndexOfKindCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindCode");
        final int _columnIndexOfHeaderTextEarly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTextEarly");
        final int _columnIndexOfPayNotesEarly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payNotesEarly");
        final int _columnIndexOfHeaderTextSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTextSchedule");
        final int _columnIndexOfPayNotesSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payNotesSchedule");
        final int _columnIndexOfEntityNameBase64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entityNameBase64");
        // If the table is empty, the loop never runs and an empty list is returned, never null.
        final List<CreditEntity> _result = new ArrayList<CreditEntity>();
        // step moves to the next row and returns false once the rows run out. Each pass reads all
        // 42 columns and builds one new CreditEntity.
        while (_stmt.step()) {
          final CreditEntity _item;
          final String _tmpCloseDate;
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmpCloseDate = null;
          } else {
            _tmpCloseDate = _stmt.getText(_columnIndexOfCloseDate);
          }
          final Integer _tmpContractLoanID;
          if (_stmt.isNull(_columnIndexOfContractLoanID)) {
            _tmpContractLoanID = null;
          } else {
            // Integer columns come back as long and are narrowed with an int cast, which keeps the
            // low 32 bits. A stored 4294967297, for example, would be read as 1, while values
            // written from an Integer field always fit.
            _tmpContractLoanID = (int) (_stmt.getLong(_columnIndexOfContractLoanID));
          }
          final String _tmpContractLoanName;
          if (_stmt.isNull(_columnIndexOfContractLoanName)) {
            _tmpContractLoanName = null;
          } else {
            _tmpContractLoanName = _stmt.getText(_columnIndexOfContractLoanName);
          }
          final String _tmpContractLoanNum;
          if (_stmt.isNull(_columnIndexOfContractLoanNum)) {
            _tmpContractLoanNum = null;
          } else {
            _tmpContractLoanNum = _stmt.getText(_columnIndexOfContractLoanNum);
          }
          final String _tmpCreateDate;
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmpCreateDate = null;
          } else {
            _tmpCreateDate = _stmt.getText(_columnIndexOfCreateDate);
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
          final Double _tmpCurrentGrossAmount;
          if (_stmt.isNull(_columnIndexOfCurrentGrossAmount)) {
            _tmpCurrentGrossAmount = null;
          } else {
            _tmpCurrentGrossAmount = _stmt.getDouble(_columnIndexOfCurrentGrossAmount);
          }
          final Integer _tmpCurrentTerm;
          if (_stmt.isNull(_columnIndexOfCurrentTerm)) {
            _tmpCurrentTerm = null;
          } else {
            _tmpCurrentTerm = (int) (_stmt.getLong(_columnIndexOfCurrentTerm));
          }
          final Double _tmpFullEarlyRepayment;
          if (_stmt.isNull(_columnIndexOfFullEarlyRepayment)) {
            _tmpFullEarlyRepayment = null;
          } else {
            _tmpFullEarlyRepayment = _stmt.getDouble(_columnIndexOfFullEarlyRepayment);
          }
          final String _tmpIbanLoanPayment;
          if (_stmt.isNull(_columnIndexOfIbanLoanPayment)) {
            _tmpIbanLoanPayment = null;
          } else {
            _tmpIbanLoanPayment = _stmt.getText(_columnIndexOfIbanLoanPayment);
          }
          final Double _tmpInterest;
          if (_stmt.isNull(_columnIndexOfInterest)) {
            _tmpInterest = null;
          } else {
            _tmpInterest = _stmt.getDouble(_columnIndexOfInterest);
          }
          final Double _tmpInterestMonthCms;
          if (_stmt.isNull(_columnIndexOfInterestMonthCms)) {
            _tmpInterestMonthCms = null;
          } else {
            _tmpInterestMonthCms = _stmt.getDouble(_columnIndexOfInterestMonthCms);
          }
          final Double _tmpInterestOverdue;
          if (_stmt.isNull(_columnIndexOfInterestOverdue)) {
            _tmpInterestOverdue = null;
          } else {
            _tmpInterestOverdue = _stmt.getDouble(_columnIndexOfInterestOverdue);
          }
          // Booleans are read as an int first. NULL stays null, any nonzero value becomes true and
          // 0 becomes false, so both 1 and 2 read as true. This undoes the 1 or 0 encoding used by
          // the binders.
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsPartEarlyRepayment)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsPartEarlyRepayment));
          }
          final Boolean _tmpIsPartEarlyRepayment;
          if (_tmp == null) {
            _tmpIsPartEarlyRepayment = null;
          } else {
            _tmpIsPartEarlyRepayment = _tmp != 0;
          }
          final Double _tmpMandatoryLostAmount;
          if (_stmt.isNull(_columnIndexOfMandatoryLostAmount)) {
            _tmpMandatoryLostAmount = null;
          } else {
            _tmpMandatoryLostAmount = _stmt.getDouble(_columnIndexOfMandatoryLostAmount);
          }
          final Double _tmpMandatoryPaymentAmount;
          if (_stmt.isNull(_columnIndexOfMandatoryPaymentAmount)) {
            _tmpMandatoryPaymentAmount = null;
          } else {
            _tmpMandatoryPaymentAmount = _stmt.getDouble(_columnIndexOfMandatoryPaymentAmount);
          }
          final String _tmpMandatoryPaymentDate;
          if (_stmt.isNull(_columnIndexOfMandatoryPaymentDate)) {
            _tmpMandatoryPaymentDate = null;
          } else {
            _tmpMandatoryPaymentDate = _stmt.getText(_columnIndexOfMandatoryPaymentDate);
          }
          final String _tmpOpenDate;
          if (_stmt.isNull(_columnIndexOfOpenDate)) {
            _tmpOpenDate = null;
          } else {
            _tmpOpenDate = _stmt.getText(_columnIndexOfOpenDate);
          }
          final Double _tmpOverdueAmount;
          if (_stmt.isNull(_columnIndexOfOverdueAmount)) {
            _tmpOverdueAmount = null;
          } else {
            _tmpOverdueAmount = _stmt.getDouble(_columnIndexOfOverdueAmount);
          }
          final Integer _tmpOverduePeriods;
          if (_stmt.isNull(_columnIndexOfOverduePeriods)) {
            _tmpOverduePeriods = null;
          } else {
            _tmpOverduePeriods = (int) (_stmt.getLong(_columnIndexOfOverduePeriods));
          }
          final Double _tmpPaidAmount;
          if (_stmt.isNull(_columnIndexOfPaidAmount)) {
            _tmpPaidAmount = null;
          } else {
            _tmpPaidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
          }
          final Integer _tmpPaidPeriods;
          if (_stmt.isNull(_columnIndexOfPaidPeriods)) {
            _tmpPaidPeriods = null;
          } else {
            _tmpPaidPeriods = (int) (_stmt.getLong(_columnIndexOfPaidPeriods));
          }
          final Double _tmpStartAllAmount;
          if (_stmt.isNull(_columnIndexOfStartAllAmount)) {
            _tmpStartAllAmount = null;
          } else {
            _tmpStartAllAmount = _stmt.getDouble(_columnIndexOfStartAllAmount);
          }
          final Double _tmpStartGrossAmount;
          if (_stmt.isNull(_columnIndexOfStartGrossAmount)) {
            _tmpStartGrossAmount = null;
          } else {
            _tmpStartGrossAmount = _stmt.getDouble(_columnIndexOfStartGrossAmount);
          }
          final Double _tmpStartNetAmount;
          if (_stmt.isNull(_columnIndexOfStartNetAmount)) {
            _tmpStartNetAmount = null;
          } else {
            _tmpStartNetAmount = _stmt.getDouble(_columnIndexOfStartNetAmount);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpTerm;
          if (_stmt.isNull(_columnIndexOfTerm)) {
            _tmpTerm = null;
          } else {
            _tmpTerm = (int) (_stmt.getLong(_columnIndexOfTerm));
          }
          final String _tmpTypeCode;
          if (_stmt.isNull(_columnIndexOfTypeCode)) {
            _tmpTypeCode = null;
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode);
          }
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsShowCoins)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShowCoins));
          }
          final Boolean _tmpIsShowCoins;
          if (_tmp_1 == null) {
            _tmpIsShowCoins = null;
          } else {
            _tmpIsShowCoins = _tmp_1 != 0;
          }
          final Float _tmpPercentCircle;
          if (_stmt.isNull(_columnIndexOfPercentCircle)) {
            _tmpPercentCircle = null;
          } else {
            // percentCircle is read as a double and narrowed to float to match the Float field.
            // Values that were widened from a float on the way in come back unchanged.
            _tmpPercentCircle = (float) (_stmt.getDouble(_columnIndexOfPercentCircle));
          }
          final boolean _tmpIsInstallment;
          final int _tmp_2;
          // There is no isNull check here because the field is a primitive. SQLite's integer read
          // returns 0 for a NULL cell, so a NULL in this column would be read as false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsInstallment));
          _tmpIsInstallment = _tmp_2 != 0;
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          final String _tmpHeaderTitle;
          if (_stmt.isNull(_columnIndexOfHeaderTitle)) {
            _tmpHeaderTitle = null;
          } else {
            _tmpHeaderTitle = _stmt.getText(_columnIndexOfHeaderTitle);
          }
          final int _tmpOrder;
          // order likewise has no null check. A NULL cell would be read as 0.
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final String _tmpIban2620;
          if (_stmt.isNull(_columnIndexOfIban2620)) {
            _tmpIban2620 = null;
          } else {
            _tmpIban2620 = _stmt.getText(_columnIndexOfIban2620);
          }
          final String _tmpKindCode;
          if (_stmt.isNull(_columnIndexOfKindCode)) {
            _tmpKindCode = null;
          } else {
            _tmpKindCode = _stmt.getText(_columnIndexOfKindCode);
          }
          final String _tmpHeaderTextEarly;
          if (_stmt.isNull(_columnIndexOfHeaderTextEarly)) {
            _tmpHeaderTextEarly = null;
          } else {
            _tmpHeaderTextEarly = _stmt.getText(_columnIndexOfHeaderTextEarly);
          }
          final String _tmpPayNotesEarly;
          if (_stmt.isNull(_columnIndexOfPayNotesEarly)) {
            _tmpPayNotesEarly = null;
          } else {
            _tmpPayNotesEarly = _stmt.getText(_columnIndexOfPayNotesEarly);
          }
          final String _tmpHeaderTextSchedule;
          if (_stmt.isNull(_columnIndexOfHeaderTextSchedule)) {
            _tmpHeaderTextSchedule = null;
          } else {
            _tmpHeaderTextSchedule = _stmt.getText(_columnIndexOfHeaderTextSchedule);
          }
          final String _tmpPayNotesSchedule;
          if (_stmt.isNull(_columnIndexOfPayNotesSchedule)) {
            _tmpPayNotesSchedule = null;
          } else {
            _tmpPayNotesSchedule = _stmt.getText(_columnIndexOfPayNotesSchedule);
          }
          final String _tmpEntityNameBase64;
          if (_stmt.isNull(_columnIndexOfEntityNameBase64)) {
            _tmpEntityNameBase64 = null;
          } else {
            _tmpEntityNameBase64 = _stmt.getText(_columnIndexOfEntityNameBase64);
          }
          // The arguments follow the constructor's parameter order, which matches the column list.
          // Swapping two arguments of the same type would still compile but would put values into
          // the wrong fields.
          _item = new CreditEntity(_tmpCloseDate,_tmpContractLoanID,_tmpContractLoanName,_tmpContractLoanNum,_tmpCreateDate,_tmpCurrencyCode,_tmpCurrencyISO,_tmpCurrentGrossAmount,_tmpCurrentTerm,_tmpFullEarlyRepayment,_tmpIbanLoanPayment,_tmpInterest,_tmpInterestMonthCms,_tmpInterestOverdue,_tmpIsPartEarlyRepayment,_tmpMandatoryLostAmount,_tmpMandatoryPaymentAmount,_tmpMandatoryPaymentDate,_tmpOpenDate,_tmpOverdueAmount,_tmpOverduePeriods,_tmpPaidAmount,_tmpPaidPeriods,_tmpStartAllAmount,_tmpStartGrossAmount,_tmpStartNetAmount,_tmpStatus,_tmpTerm,_tmpTypeCode,_tmpIsShowCoins,_tmpPercentCircle,_tmpIsInstallment,_tmpIcon,_tmpHeaderTitle,_tmpOrder,_tmpIban2620,_tmpKindCode,_tmpHeaderTextEarly,_tmpPayNotesEarly,_tmpHeaderTextSchedule,_tmpPayNotesSchedule,_tmpEntityNameBase64);
          _result.add(_item);
        }
        // The list is returned from inside the lambda. The finally block still closes the
        // statement before performBlocking hands the list back.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Flow that runs the same SELECT as getAll when it is collected. Room runs it again
  // each time it reports a change to the credits table and emits a fresh list. Writes through the
  // methods of this DAO change that table, so collectors see inserts, updates and deletes without
  // polling.
  @Override
  public Flow<List<CreditEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM credits";
    // false means the query runs outside a transaction. The array lists the only table being
    // watched, so changes to other tables never run this query again.
    return FlowUtil.createFlow(__db, false, new String[] {"credits"}, (_connection) -> {
      // The mapping below is a second copy of getAll's mapping. Any change to a column has to be
      // made in both readers.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up once per run of the query, which means once per emission,
        // not once per row.
        final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
        final int _columnIndexOfContractLoanID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanID");
        final int _columnIndexOfContractLoanName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanName");
        final int _columnIndexOfContractLoanNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractLoanNum");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyCode");
        final int _columnIndexOfCurrencyISO = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currencyISO");
        final int _columnIndexOfCurrentGrossAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentGrossAmount");
        final int _columnIndexOfCurrentTerm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentTerm");
        final int _columnIndexOfFullEarlyRepayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullEarlyRepayment");
        final int _columnIndexOfIbanLoanPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ibanLoanPayment");
        final int _columnIndexOfInterest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest");
        final int _columnIndexOfInterestMonthCms = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestMonthCms");
        final int _columnIndexOfInterestOverdue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestOverdue");
        final int _columnIndexOfIsPartEarlyRepayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPartEarlyRepayment");
        final int _columnIndexOfMandatoryLostAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryLostAmount");
        final int _columnIndexOfMandatoryPaymentAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryPaymentAmount");
        final int _columnIndexOfMandatoryPaymentDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatoryPaymentDate");
        final int _columnIndexOfOpenDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openDate");
        final int _columnIndexOfOverdueAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overdueAmount");
        final int _columnIndexOfOverduePeriods = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overduePeriods");
        final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
        final int _columnIndexOfPaidPeriods = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidPeriods");
        final int _columnIndexOfStartAllAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAllAmount");
        final int _columnIndexOfStartGrossAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startGrossAmount");
        final int _columnIndexOfStartNetAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startNetAmount");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTerm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "term");
        final int _columnIndexOfTypeCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeCode");
        final int _columnIndexOfIsShowCoins = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowCoins");
        final int _columnIndexOfPercentCircle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentCircle");
        final int _columnIndexOfIsInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInstallment");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfHeaderTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTitle");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfIban2620 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iban2620");
        final int _columnIndexOfKindCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindCode");
        final int _columnIndexOfHeaderTextEarly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTextEarly");
        final int _columnIndexOfPayNotesEarly = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payNotesEarly");
        final int _columnIndexOfHeaderTextSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerTextSchedule");
        final int _columnIndexOfPayNotesSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payNotesSchedule");
        final int _columnIndexOfEntityNameBase64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entityNameBase64");
        // Each run builds a new list, so a collector can keep an earlier emission while a later
        // one is being built, and later runs never change it.
        final List<CreditEntity> _result = new ArrayList<CreditEntity>();
        while (_stmt.step()) {
          final CreditEntity _item;
          final String _tmpCloseDate;
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmpCloseDate = null;
          } else {
            _tmpCloseDate = _stmt.getText(_columnIndexOfCloseDate);
          }
          final Integer _tmpContractLoanID;
          if (_stmt.isNull(_columnIndexOfContractLoanID)) {
            _tmpContractLoanID = null;
          } else {
            _tmpContractLoanID = (int) (_stmt.getLong(_columnIndexOfContractLoanID));
          }
          final String _tmpContractLoanName;
          if (_stmt.isNull(_columnIndexOfContractLoanName)) {
            _tmpContractLoanName = null;
          } else {
            _tmpContractLoanName = _stmt.getText(_columnIndexOfContractLoanName);
          }
          final String _tmpContractLoanNum;
          if (_stmt.isNull(_columnIndexOfContractLoanNum)) {
            _tmpContractLoanNum = null;
          } else {
            _tmpContractLoanNum = _stmt.getText(_columnIndexOfContractLoanNum);
          }
          final String _tmpCreateDate;
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmpCreateDate = null;
          } else {
            _tmpCreateDate = _stmt.getText(_columnIndexOfCreateDate);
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
          final Double _tmpCurrentGrossAmount;
          if (_stmt.isNull(_columnIndexOfCurrentGrossAmount)) {
            _tmpCurrentGrossAmount = null;
          } else {
            _tmpCurrentGrossAmount = _stmt.getDouble(_columnIndexOfCurrentGrossAmount);
          }
          final Integer _tmpCurrentTerm;
          if (_stmt.isNull(_columnIndexOfCurrentTerm)) {
            _tmpCurrentTerm = null;
          } else {
            _tmpCurrentTerm = (int) (_stmt.getLong(_columnIndexOfCurrentTerm));
          }
          final Double _tmpFullEarlyRepayment;
          if (_stmt.isNull(_columnIndexOfFullEarlyRepayment)) {
            _tmpFullEarlyRepayment = null;
          } else {
            _tmpFullEarlyRepayment = _stmt.getDouble(_columnIndexOfFullEarlyRepayment);
          }
          final String _tmpIbanLoanPayment;
          if (_stmt.isNull(_columnIndexOfIbanLoanPayment)) {
            _tmpIbanLoanPayment = null;
          } else {
            _tmpIbanLoanPayment = _stmt.getText(_columnIndexOfIbanLoanPayment);
          }
          final Double _tmpInterest;
          if (_stmt.isNull(_columnIndexOfInterest)) {
            _tmpInterest = null;
          } else {
            _tmpInterest = _stmt.getDouble(_columnIndexOfInterest);
          }
          final Double _tmpInterestMonthCms;
          if (_stmt.isNull(_columnIndexOfInterestMonthCms)) {
            _tmpInterestMonthCms = null;
          } else {
            _tmpInterestMonthCms = _stmt.getDouble(_columnIndexOfInterestMonthCms);
          }
          final Double _tmpInterestOverdue;
          if (_stmt.isNull(_columnIndexOfInterestOverdue)) {
            _tmpInterestOverdue = null;
          } else {
            _tmpInterestOverdue = _stmt.getDouble(_columnIndexOfInterestOverdue);
          }
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsPartEarlyRepayment)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsPartEarlyRepayment));
          }
          final Boolean _tmpIsPartEarlyRepayment;
          if (_tmp == null) {
            _tmpIsPartEarlyRepayment = null;
          } else {
            _tmpIsPartEarlyRepayment = _tmp != 0;
          }
          final Double _tmpMandatoryLostAmount;
          if (_stmt.isNull(_columnIndexOfMandatoryLostAmount)) {
            _tmpMandatoryLostAmount = null;
          } else {
            _tmpMandatoryLostAmount = _stmt.getDouble(_columnIndexOfMandatoryLostAmount);
          }
          final Double _tmpMandatoryPaymentAmount;
          if (_stmt.isNull(_columnIndexOfMandatoryPaymentAmount)) {
            _tmpMandatoryPaymentAmount = null;
          } else {
            _tmpMandatoryPaymentAmount = _stmt.getDouble(_columnIndexOfMandatoryPaymentAmount);
          }
          final String _tmpMandatoryPaymentDate;
          if (_stmt.isNull(_columnIndexOfMandatoryPaymentDate)) {
            _tmpMandatoryPaymentDate = null;
          } else {
            _tmpMandatoryPaymentDate = _stmt.getText(_columnIndexOfMandatoryPaymentDate);
          }
          final String _tmpOpenDate;
          if (_stmt.isNull(_columnIndexOfOpenDate)) {
            _tmpOpenDate = null;
          } else {
            _tmpOpenDate = _stmt.getText(_columnIndexOfOpenDate);
          }
          final Double _tmpOverdueAmount;
          if (_stmt.isNull(_columnIndexOfOverdueAmount)) {
            _tmpOverdueAmount = null;
          } else {
            _tmpOverdueAmount = _stmt.getDouble(_columnIndexOfOverdueAmount);
          }
          final Integer _tmpOverduePeriods;
          if (_stmt.isNull(_columnIndexOfOverduePeriods)) {
            _tmpOverduePeriods = null;
          } else {
            _tmpOverduePeriods = (int) (_stmt.getLong(_columnIndexOfOverduePeriods));
          }
          final Double _tmpPaidAmount;
          if (_stmt.isNull(_columnIndexOfPaidAmount)) {
            _tmpPaidAmount = null;
          } else {
            _tmpPaidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
          }
          final Integer _tmpPaidPeriods;
          if (_stmt.isNull(_columnIndexOfPaidPeriods)) {
            _tmpPaidPeriods = null;
          } else {
            _tmpPaidPeriods = (int) (_stmt.getLong(_columnIndexOfPaidPeriods));
          }
          final Double _tmpStartAllAmount;
          if (_stmt.isNull(_columnIndexOfStartAllAmount)) {
            _tmpStartAllAmount = null;
          } else {
            _tmpStartAllAmount = _stmt.getDouble(_columnIndexOfStartAllAmount);
          }
          final Double _tmpStartGrossAmount;
          if (_stmt.isNull(_columnIndexOfStartGrossAmount)) {
            _tmpStartGrossAmount = null;
          } else {
            _tmpStartGrossAmount = _stmt.getDouble(_columnIndexOfStartGrossAmount);
          }
          final Double _tmpStartNetAmount;
          if (_stmt.isNull(_columnIndexOfStartNetAmount)) {
            _tmpStartNetAmount = null;
          } else {
            _tmpStartNetAmount = _stmt.getDouble(_columnIndexOfStartNetAmount);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Integer _tmpTerm;
          if (_stmt.isNull(_columnIndexOfTerm)) {
            _tmpTerm = null;
          } else {
            _tmpTerm = (int) (_stmt.getLong(_columnIndexOfTerm));
          }
          final String _tmpTypeCode;
          if (_stmt.isNull(_columnIndexOfTypeCode)) {
            _tmpTypeCode = null;
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode);
          }
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsShowCoins)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShowCoins));
          }
          final Boolean _tmpIsShowCoins;
          if (_tmp_1 == null) {
            _tmpIsShowCoins = null;
          } else {
            _tmpIsShowCoins = _tmp_1 != 0;
          }
          final Float _tmpPercentCircle;
          if (_stmt.isNull(_columnIndexOfPercentCircle)) {
            _tmpPercentCircle = null;
          } else {
            _tmpPercentCircle = (float) (_stmt.getDouble(_columnIndexOfPercentCircle));
          }
          final boolean _tmpIsInstallment;
          final int _tmp_2;
          // The same zero-for-NULL rule as in getAll applies to isInstallment here, and at the
          // order column below.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsInstallment));
          _tmpIsInstallment = _tmp_2 != 0;
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          final String _tmpHeaderTitle;
          if (_stmt.isNull(_columnIndexOfHeaderTitle)) {
            _tmpHeaderTitle = null;
          } else {
            _tmpHeaderTitle = _stmt.getText(_columnIndexOfHeaderTitle);
          }
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final String _tmpIban2620;
          if (_stmt.isNull(_columnIndexOfIban2620)) {
            _tmpIban2620 = null;
          } else {
            _tmpIban2620 = _stmt.getText(_columnIndexOfIban2620);
          }
          final String _tmpKindCode;
          if (_stmt.isNull(_columnIndexOfKindCode)) {
            _tmpKindCode = null;
          } else {
            _tmpKindCode = _stmt.getText(_columnIndexOfKindCode);
          }
          final String _tmpHeaderTextEarly;
          if (_stmt.isNull(_columnIndexOfHeaderTextEarly)) {
            _tmpHeaderTextEarly = null;
          } else {
            _tmpHeaderTextEarly = _stmt.getText(_columnIndexOfHeaderTextEarly);
          }
          final String _tmpPayNotesEarly;
          if (_stmt.isNull(_columnIndexOfPayNotesEarly)) {
            _tmpPayNotesEarly = null;
          } else {
            _tmpPayNotesEarly = _stmt.getText(_columnIndexOfPayNotesEarly);
          }
          final String _tmpHeaderTextSchedule;
          if (_stmt.isNull(_columnIndexOfHeaderTextSchedule)) {
            _tmpHeaderTextSchedule = null;
          } else {
            _tmpHeaderTextSchedule = _stmt.getText(_columnIndexOfHeaderTextSchedule);
          }
          final String _tmpPayNotesSchedule;
          if (_stmt.isNull(_columnIndexOfPayNotesSchedule)) {
            _tmpPayNotesSchedule = null;
          } else {
            _tmpPayNotesSchedule = _stmt.getText(_columnIndexOfPayNotesSchedule);
          }
          final String _tmpEntityNameBase64;
          if (_stmt.isNull(_columnIndexOfEntityNameBase64)) {
            _tmpEntityNameBase64 = null;
          } else {
            _tmpEntityNameBase64 = _stmt.getText(_columnIndexOfEntityNameBase64);
          }
          _item = new CreditEntity(_tmpCloseDate,_tmpContractLoanID,_tmpContractLoanName,_tmpContractLoanNum,_tmpCreateDate,_tmpCurrencyCode,_tmpCurrencyISO,_tmpCurrentGrossAmount,_tmpCurrentTerm,_tmpFullEarlyRepayment,_tmpIbanLoanPayment,_tmpInterest,_tmpInterestMonthCms,_tmpInterestOverdue,_tmpIsPartEarlyRepayment,_tmpMandatoryLostAmount,_tmpMandatoryPaymentAmount,_tmpMandatoryPaymentDate,_tmpOpenDate,_tmpOverdueAmount,_tmpOverduePeriods,_tmpPaidAmount,_tmpPaidPeriods,_tmpStartAllAmount,_tmpStartGrossAmount,_tmpStartNetAmount,_tmpStatus,_tmpTerm,_tmpTypeCode,_tmpIsShowCoins,_tmpPercentCircle,_tmpIsInstallment,_tmpIcon,_tmpHeaderTitle,_tmpOrder,_tmpIban2620,_tmpKindCode,_tmpHeaderTextEarly,_tmpPayNotesEarly,_tmpHeaderTextSchedule,_tmpPayNotesSchedule,_tmpEntityNameBase64);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Goes through the INSERT OR IGNORE adapter, not the replacing one. A credit whose contractLoanID
  // already exists keeps every stored column unchanged, and its slot in the returned list is -1
  // rather than a row id. Callers that expect fresh values to overwrite
  // stored ones need insert(List), which replaces.
  @Override
  public List<Long> insertIgnoreAll(final List<? extends CreditEntity> credits) {
    // Runs every insert in one write transaction. The returned list has one entry for each input,
    // in input order; for example, [5, -1, 7] means only the second credit was already stored. An
    // empty input gives an empty list.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCreditEntity.insertAndReturnIdsList(_connection, credits);
    });
  }

  // Returns an empty list because every field maps directly to an SQLite text, integer or real
  // value through the binds and reads above. No type converter class has to be registered with the
  // database for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
