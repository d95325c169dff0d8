/*
 * Stores and loads Job records in one local SQLite table through Room, as the implementation of
 * the JobDao interface. Writes go through one insertion adapter, which flattens a Job into 41
 * positional parameters, including its nested Address and its list and date fields, or through
 * three shared delete statements; each write runs in its own transaction. Reads build a query,
 * bind its argument at once, and hand a Callable to RxRoom. RxRoom runs that Callable on each
 * subscription for a Single, or on each change to the job table for a Flowable. Every read maps
 * rows back to Job by column name with the same field rules, and all of them share one
 * RoomTypeConverters instance.
 */
package com.teldaria.bluecrew.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldaria.bluecrew.data.RoomTypeConverters;
import com.teldaria.bluecrew.data.models.Address;
import com.teldaria.bluecrew.data.models.Job;
import com.teldaria.bluecrew.data.models.Workshift;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state beyond the database handle, the prepared insert and delete statements, and one
 * converter instance, so one object can serve every caller of the DAO. Each public method is
 * self-contained: writes open and close their own transaction, and reads return a lazy Single or
 * Flowable that does nothing until subscribed.
 */
@SuppressWarnings("unchecked")
public final class JobDao_Impl implements JobDao {
  /**
   * The database every statement, transaction and query in this class runs against. It is set once
   * in the constructor and is also passed to RxRoom, so that Flowable reads can listen for changes
   * to the job table.
   */
  private final RoomDatabase __db;

  /**
   * One reusable INSERT OR REPLACE statement for the Job table, shared by insert and insertAll. It
   * binds a Job's fields in the order given by its own column list, so that order and the bind
   * positions must change together.
   */
  private final EntityInsertionAdapter<Job> __insertionAdapterOfJob;

  /**
   * The single converter object used for every date, string-list, workshift-list and boolean-list
   * column, on both the write and read paths. Writes and reads must use matching pairs (dateToLong
   * with longToDate, and so on), or stored values will not round-trip.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Reusable DELETE statement keyed by externalId, used only by delete(String). It is acquired and
   * released per call, so concurrent callers do not share bound arguments while a statement is in
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable unconditional DELETE for the whole job table, used by deleteAll() with no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE filtered on the isRecommended flag, used by the boolean overload of deleteAll.
   * The suffix only keeps it apart from the no-argument deleteAll statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Wires up the insert adapter and the three delete statements against the given database. None
   * of these compiles SQL here; each statement's createQuery text is used when a statement is
   * first acquired, so building a JobDao_Impl is cheap and does not touch the database.
   */
  public JobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Defines how one Job becomes one row. insert and insertAll both reuse this adapter, so any
    // new Job column must be added both to the column list in createQuery and to bind, at the same
    // 1-based position.
    this.__insertionAdapterOfJob = new EntityInsertionAdapter<Job>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that collides on a primary-key or
        // unique constraint and then write the new one, so re-inserting a job overwrites it
        // instead of failing. The id placeholder is wrapped in nullif(?, 0): a Job whose id is 0
        // inserts NULL there, and if id is the table's integer primary key, SQLite then picks a
        // new row id. A non-zero id such as 7 is written as 7 and replaces any row already holding
        // it. Job and job name the same table, because SQLite table names ignore case.
        return "INSERT OR REPLACE INTO `Job` (`arrivalInstructions`,`clockInBuffer`,`clockOutBuffer`,`clockRadius`,`companyId`,`companyName`,`description`,`dressCode`,`endTime`,`expiresAt`,`externalId`,`isApplication`,`isDrugScreen`,`isOnsite`,`isPhoneScreen`,`isRecommended`,`isStandby`,`isTerminal`,`isInterview`,`isVIP`,`logo`,`minLunch`,`promoText`,`requirements`,`shifts`,`startTime`,`supervisor`,`supervisorNumber`,`title`,`wage`,`overrideTerminalLunch`,`shiftsCount`,`workdays`,`id`,`city`,`latitude`,`longitude`,`state`,`street`,`street2`,`zipcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Copies each Job field into the statement at the position its column holds in createQuery,
      // from 1 through 41. Nullable object fields are bound as SQL NULL when absent, primitives
      // are bound directly, and converter-backed fields are bound from their converted form. The
      // nested Address fills the last seven positions. Statement positions are 1-based, so
      // position 1 is arrivalInstructions and position 41 is zipcode.
      @Override
      public void bind(SupportSQLiteStatement stmt, Job value) {
        // Each nullable String uses the same guard: a null getter result binds SQL NULL, and
        // anything else binds the text as it is. On the read side, NULL becomes null again through
        // isNull, so an absent value round-trips as null and never as an empty string.
        if (value.getArrivalInstructions() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArrivalInstructions());
        }
        // Both buffers are primitive ints, so they are bound without a null check and are never
        // stored as NULL; a Job always writes a number here, 0 when unset.
        stmt.bindLong(2, value.getClockInBuffer());
        stmt.bindLong(3, value.getClockOutBuffer());
        // clockRadius is a float widened to double for binding. Reads take it back with getFloat,
        // so a value such as 0.1f passes through double and back to the same float.
        stmt.bindDouble(4, value.getClockRadius());
        if (value.getCompanyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getDressCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDressCode());
        }
        // Dates are stored as whatever Long dateToLong returns. A null Long, for example from a
        // null end time, binds SQL NULL, and reads turn NULL back into a null Long before calling
        // longToDate. The same pattern handles expiresAt and startTime.
        final Long _tmp;
        _tmp = __roomTypeConverters.dateToLong(value.getEndTime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __roomTypeConverters.dateToLong(value.getExpiresAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalId());
        }
        // SQLite has no boolean type, so each flag is stored as the integer 1 for true or 0 for
        // false. Reads treat any non-zero value as true: a stored 1 and a stored 5 both read back
        // as true, and only 0 reads as false.
        final int _tmp_2;
        _tmp_2 = value.isApplication() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDrugScreen() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOnsite() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPhoneScreen() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isStandby() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isTerminal() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isInterview() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isVIP() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        if (value.getLogo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLogo());
        }
        stmt.bindLong(22, value.getMinLunch());
        if (value.getPromoText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromoText());
        }
        // The requirements list is turned into a single string column by the converter, with NULL
        // bound when the converter returns null. Reads pass the stored string, or null, to
        // stringToStringList, the matching reverse conversion.
        final String _tmp_11;
        _tmp_11 = __roomTypeConverters.stringListToString(value.getRequirements());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        // The shifts list is held in one text column through workshiftsToString; reads rebuild it
        // with stringToWorkshifts. Changing either converter changes the stored format of existing
        // rows.
        final String _tmp_12;
        _tmp_12 = __roomTypeConverters.workshiftsToString(value.getShifts());
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_12);
        }
        final Long _tmp_13;
        _tmp_13 = __roomTypeConverters.dateToLong(value.getStartTime());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_13);
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSupervisor());
        }
        if (value.getSupervisorNumber() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSupervisorNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTitle());
        }
        if (value.getWage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWage());
        }
        // overrideTerminalLunch follows the same 1/0 encoding as the other flags, even though its
        // getter is named get rather than is.
        final int _tmp_14;
        _tmp_14 = value.getOverrideTerminalLunch() ? 1 : 0;
        stmt.bindLong(31, _tmp_14);
        // shiftsCount is bound as a plain integer. Nothing here keeps it in step with the size of
        // the shifts list; both are stored exactly as the Job holds them.
        stmt.bindLong(32, value.getShiftsCount());
        // workdays, a list of booleans, is stored as one string produced by booleanListToString,
        // and reads rebuild it as an ArrayList through stringToBooleanList.
        final String _tmp_15;
        _tmp_15 = __roomTypeConverters.booleanListToString(value.getWorkdays());
        if (_tmp_15 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_15);
        }
        // The id goes to the nullif(?, 0) placeholder, so an id of 0 becomes SQL NULL while any
        // other value is stored unchanged. Position 34 sits between workdays and the address
        // columns because that is where id appears in the column list.
        stmt.bindLong(34, value.getId());
        // The address is embedded in the same row rather than stored in a table of its own. Its
        // seven fields take positions 35 to 41.
        final Address _tmpAddress = value.getAddress();
        // When an Address exists, its string parts are bound with the usual null guard, while
        // latitude and longitude are primitive doubles and are always bound as numbers. This
        // affects reads: a written Address always leaves latitude and longitude non-NULL, so it
        // reads back as a non-null Address even if every string part was null.
        if (_tmpAddress != null) {
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddress.getCity());
          }
          // Worked case: an Address with latitude 0.0, longitude 0.0 and all strings null stores
          // 0.0, 0.0 and five NULLs. The read check needs all seven columns NULL before it yields
          // a null address, so this row comes back as an Address with zeros and nulls, not as
          // null.
          stmt.bindDouble(36, _tmpAddress.getLatitude());
          stmt.bindDouble(37, _tmpAddress.getLongitude());
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAddress.getState());
          }
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getStreet2() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAddress.getStreet2());
          }
          if (_tmpAddress.getZipcode() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAddress.getZipcode());
          }
        } else {
          // A Job without an address writes NULL to all seven address columns. That is the only
          // pattern the read side maps back to a null Address, so null survives the round trip.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Deletes every row whose externalId equals the bound value. If several rows share an
    // externalId, all of them are removed, since the statement has no limit.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job WHERE externalId = ?";
        return _query;
      }
    };
    // Removes every row in the job table. Each delete statement is compiled once and then reused
    // through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job";
        return _query;
      }
    };
    // Removes only rows whose isRecommended column equals the bound 1 or 0, leaving the other
    // group untouched.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job where isRecommended = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one Job in its own transaction through the shared adapter. A conflicting row is
   * replaced, as the insert query sets out. The call blocks until the write commits, so it must
   * run off the main thread if Room's main-thread check is on.
   */
  @Override
  public void insert(final Job job) {
    // Room's check that this blocking DAO call is not being made inside a suspending transaction,
    // where it could deadlock; it throws instead of running.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must come after the write and endTransaction must run in finally.
    // If insert throws, endTransaction runs without the success mark, the transaction rolls back
    // and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJob.insert(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. Either every Job is inserted or replaced, or, if one
   * bind or insert throws, none of them is committed. An empty list executes no inserts and
   * commits an empty transaction.
   */
  @Override
  public void insertAll(final List<Job> job_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's Iterable overload reuses a single acquired statement for every element,
      // rebinding all 41 parameters each time, so no values carry over from one Job to the next.
      __insertionAdapterOfJob.insert(job_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows by externalId inside a transaction. The argument is bound before the transaction
   * opens, which is fine because binding does not touch the table.
   */
  @Override
  public void delete(final String externalId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement if no other caller holds it, or a new one
    // otherwise. Every acquire must be matched by release, which the finally block below
    // guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null externalId binds SQL NULL, and externalId = NULL is never true in SQL, so
    // delete(null) removes nothing, not even rows whose externalId is NULL.
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is discarded, so a
      // delete that matched nothing looks the same to the caller as one that removed rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so no other caller can
      // rebind it while this one is still executing or rolling back.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Clears the whole job table in one transaction; an empty table simply commits with zero rows
   * affected.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes only recommended or only non-recommended jobs. true binds 1 and false binds 0,
   * matching how the insert adapter stores the flag, so deleteAll(true) deletes exactly the rows
   * written with isRecommended true.
   */
  @Override
  public void deleteAll(final boolean isRecommended) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Because the filter compares with = 1 or = 0, a row holding any other non-zero value would
    // read back as recommended yet be skipped by deleteAll(true). Rows written through this class
    // only ever hold 1 or 0.
    _tmp = isRecommended ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  /**
   * Returns a Single that looks up one job by externalId when subscribed. It succeeds with the
   * Job, or fails with EmptyResultSetException when no row matches, because a Single cannot emit
   * null. It behaves the same as getJob, which runs the same SQL.
   */
  @Override
  public Single<Job> get(final String externalId) {
    // LIMIT 1 with no ORDER BY means that if several rows share an externalId, SQLite returns one
    // of them in no guaranteed order.
    final String _sql = "SELECT * FROM job WHERE externalId = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. The argument is bound here, once, at
    // call time; each later subscription reuses the bound query, and it goes back to the pool only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null externalId binds SQL NULL, which matches no row, so get(null) always ends in
    // EmptyResultSetException and never yields a job with a NULL externalId.
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    // RxRoom runs call() each time the Single is subscribed, so re-subscribing queries the table
    // again and reflects rows written in between. Nothing runs at all if nobody subscribes.
    return RxRoom.createSingle(new Callable<Job>() {
      @Override
      public Job call() throws Exception {
        // Runs the bound query on the caller's scheduler thread. false asks for the cursor not to
        // be copied into memory first, and null means no cancellation signal. The cursor must be
        // closed, which the finally block handles.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row, so the code
          // does not depend on the column order of SELECT *. getColumnIndexOrThrow throws if a
          // column is missing, for example if the table schema lacks a column Job expects.
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // moveToFirst returns false on an empty result, which leaves _result null and leads to
          // the EmptyResultSetException below. Only the first row is read, which matches the LIMIT
          // 1.
          final Job _result;
          if(_cursor.moveToFirst()) {
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            // Integer columns are read with getInt without a null check, in line with the insert
            // path, which always binds a number for these fields.
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            // clockRadius was bound as a double and is narrowed back to float here, so a value
            // stored outside this class with more precision than a float holds loses that extra
            // precision.
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            // NULL becomes a null Long before conversion, so longToDate receives null rather than
            // 0 for a missing end time; how it maps null is up to the converter.
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            // Each flag is decoded as getInt != 0. Example: a stored 1 gives true and a stored 0
            // gives false, the reverse of the 1/0 encoding in the insert adapter's bind.
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            // The stored requirements text, or null, goes to stringToStringList. The same
            // converter instance serves every row, so it must not hold per-row state.
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            // An embedded Address is rebuilt only if at least one of its seven columns is
            // non-NULL. All seven NULL, which is exactly what the insert adapter writes for a null
            // address, gives a null Address.
            final Address _tmpAddress;
            // Worked case: a row with only latitude and longitude set to 0.0 fails this all-NULL
            // test, so a non-null Address is built with null strings and 0.0 coordinates.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              // latitude and longitude are read as plain doubles with no NULL guard, unlike the
              // string parts, since Address takes primitive doubles.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              // Constructor order here is city, latitude, longitude, state, street, street2,
              // zipcode, which must match the Address constructor's parameter order exactly,
              // because the Java types alone do not catch a swapped String argument.
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            // Job takes the address first and id not at all. Positional arguments of the same
            // type, such as the many Strings and booleans, are easy to swap without a compile
            // error, so this argument order must track the Job constructor.
            _result = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            // id is not a constructor parameter, so it is assigned after construction from the id
            // column. A row inserted with id 0 has whatever id the database assigned, not 0.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          // The empty case is turned into an error rather than a null value, because a Single
          // cannot succeed with null. The message includes the SQL text, which helps to tell which
          // lookup failed.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter or the
          // EmptyResultSetException throws after the query ran.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the Callable itself is garbage collected. This
      // keeps the bound query usable for any number of subscriptions to the returned Single, but
      // delays its reuse by the pool until collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single with every job in the table, each mapped the same way as in get. An empty
   * table gives an empty list, not an error.
   */
  @Override
  public Single<List<Job>> getAll() {
    final String _sql = "SELECT * FROM job";
    // Zero arguments: the query has no placeholders, so nothing is bound before the Callable is
    // created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Job>>() {
      @Override
      public List<Job> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // getCount is used only to pre-size the list so that adding rows does not need to grow
          // the backing array. The list's contents come solely from the loop that follows.
          final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one; a cursor
          // with no rows skips the loop and returns the empty list.
          while(_cursor.moveToNext()) {
            final Job _item;
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            final Address _tmpAddress;
            // Same all-seven-NULL rule as for a single lookup: only a row written with a null
            // address maps back to a null Address.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            _item = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            // The id is set on each item before it is added, so every Job in the result carries
            // the id stored in its row.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // The list is returned in the cursor's row order. The query has no ORDER BY, so callers
          // should not rely on any particular order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared, argument-free query object back to Room's pool once this Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup as get: one Job by externalId, or EmptyResultSetException when none matches. Both
   * methods build and bind identical queries, so either can be used with the same results.
   */
  @Override
  public Single<Job> getJob(final String externalId) {
    // LIMIT 1 makes the lookup stop at the first matching row; with duplicate externalIds, which
    // one is returned is not defined, since there is no ORDER BY.
    final String _sql = "SELECT * FROM job WHERE externalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    // Deferred like the other reads: the query runs in call() only when the Single is subscribed,
    // and runs again on each new subscription.
    return RxRoom.createSingle(new Callable<Job>() {
      @Override
      public Job call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final Job _result;
          // Reads just the first row; without one, _result stays null and the method fails with
          // EmptyResultSetException.
          if(_cursor.moveToFirst()) {
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            final Address _tmpAddress;
            // An Address is rebuilt whenever any of city, latitude, longitude, state, street,
            // street2 or zipcode is non-NULL.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            _result = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            // The id is applied after construction, as in every read path, because Job's
            // constructor does not accept it.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          // Converts "no row" into an error for the Single, so subscribers must handle
          // EmptyResultSetException rather than check for null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool once the Callable is garbage collected, after which the
      // returned Single should not be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every job whose isRecommended flag matches: true selects rows stored as 1 and false
   * selects rows stored as 0. No match gives an empty list rather than an error.
   */
  @Override
  public Single<List<Job>> getAll(final boolean isRecommended) {
    // Filters in SQL, so only matching rows are read and mapped, instead of loading the whole
    // table and filtering in Java.
    final String _sql = "SELECT * FROM job WHERE isRecommended = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is encoded the same way as on insert, 1 or 0, so that the equality test lines up
    // with stored values.
    _tmp = isRecommended ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // As with the other list reads, nothing runs until subscription; each subscription re-reads
    // the table with the same bound flag.
    return RxRoom.createSingle(new Callable<List<Job>>() {
      @Override
      public List<Job> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // Pre-sized from the number of matching rows; the loop below still fills it row by row.
          final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Job _item;
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            final Address _tmpAddress;
            // Address detection is identical in every read: all seven embedded columns NULL means
            // no address.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            // Each matched row becomes a new Job; rows are not de-duplicated, so two rows with the
            // same externalId produce two entries.
            _item = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // An empty list is a normal result here, unlike the single-row reads, which fail when
          // nothing matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound one-argument query once the Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns jobs whose stored startTime is at or before the given date, compared as the Long
   * values that dateToLong produces. Rows with a NULL startTime never match, because any
   * comparison with NULL is false in SQL.
   */
  @Override
  public Single<List<Job>> getPastJobs(final Date today) {
    // The comparison happens in SQL on the stored numbers, so it is only meaningful if dateToLong
    // keeps dates in order, which is also how the insert adapter stores startTime.
    final String _sql = "SELECT * FROM job WHERE startTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // today goes through the same converter used when startTime is written, so both sides of <=
    // are in the same form.
    _tmp = __roomTypeConverters.dateToLong(today);
    // If the converter gives null, for example when today is null, SQL NULL is bound, startTime <=
    // NULL is never true, and the result is an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Deferred: the date is fixed at call time when it is bound, not at subscription time, so
    // subscribing later still uses the original today value.
    return RxRoom.createSingle(new Callable<List<Job>>() {
      @Override
      public List<Job> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // Sized from the rows that passed the startTime filter.
          final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Job _item;
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            // The temporaries here are numbered one higher than in the other reads, because _tmp
            // already holds the bound date argument; they still map the same columns in the same
            // way.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp_1);
            final Date _tmpExpiresAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_2);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_3 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_4 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_5 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_6 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_7 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_8 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_9 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_10 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_11 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_12);
            final List<Workshift> _tmpShifts;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_13);
            final Date _tmpStartTime;
            final Long _tmp_14;
            // startTime is read like the other dates. Every row reaching this point had a non-NULL
            // startTime, since NULL fails the WHERE test.
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_14);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_15 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_16);
            final Address _tmpAddress;
            // Address rebuilding follows the shared rule: a null Address only when all seven
            // embedded columns are NULL.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            // Items are built exactly as in getAll; only the WHERE clause differs.
            _item = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // Returns the possibly empty list of matching jobs, in no guaranteed order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the query object back to the pool when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable that emits the job with the given externalId and re-queries whenever the
   * job table changes. Unlike get and getJob, the Callable returns null instead of throwing when
   * no row matches.
   */
  @Override
  public Flowable<Job> observe(final String externalId) {
    // Same single-row SQL as get. With duplicate externalIds, which row is emitted can change
    // between runs, since there is no ORDER BY.
    final String _sql = "SELECT * FROM job WHERE externalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    // RxRoom watches the job table through the database's invalidation tracker and runs call()
    // again after each change to it. false means the query is not wrapped in a transaction. Any
    // insert, replace or delete on the table, even of an unrelated job, triggers another run.
    return RxRoom.createFlowable(__db, false, new String[]{"job"}, new Callable<Job>() {
      @Override
      public Job call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final Job _result;
          // First row only. An empty result sets _result to null, and no exception is thrown on
          // this path.
          if(_cursor.moveToFirst()) {
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            final Address _tmpAddress;
            // Same address rule as the other reads; this code is repeated in every read method, so
            // a change to it must be made in each one.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            _result = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            // No match leaves _result null, and it is returned as null instead of raising
            // EmptyResultSetException, so this stream does not fail when the job is absent or is
            // later deleted.
            _result = null;
          }
          // Returns the mapped Job, or null if the lookup found nothing; the cursor is closed in
          // the finally block either way.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as this Callable, which the Flowable keeps for re-runs
      // after table changes; it is released only on garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the list of jobs whose isRecommended flag matches, first when subscribed and again after
   * each change to the job table. An empty match emits an empty list rather than nothing.
   */
  @Override
  public Flowable<List<Job>> observeAll(final boolean isRecommended) {
    // Same SQL as the boolean getAll; only how often it runs differs.
    final String _sql = "SELECT * FROM job WHERE isRecommended = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRecommended ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any write to the job table re-runs this query, including writes to rows of the other
    // recommendation group, so subscribers may receive a list equal to the previous one.
    return RxRoom.createFlowable(__db, false, new String[]{"job"}, new Callable<List<Job>>() {
      @Override
      public List<Job> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalInstructions");
          final int _cursorIndexOfClockInBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInBuffer");
          final int _cursorIndexOfClockOutBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOutBuffer");
          final int _cursorIndexOfClockRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "clockRadius");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dressCode");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
          final int _cursorIndexOfIsDrugScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrugScreen");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfIsPhoneScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneScreen");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfIsStandby = CursorUtil.getColumnIndexOrThrow(_cursor, "isStandby");
          final int _cursorIndexOfIsTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "isTerminal");
          final int _cursorIndexOfIsInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterview");
          final int _cursorIndexOfIsVIP = CursorUtil.getColumnIndexOrThrow(_cursor, "isVIP");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfMinLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "minLunch");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final int _cursorIndexOfShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "shifts");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfSupervisorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorNumber");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWage = CursorUtil.getColumnIndexOrThrow(_cursor, "wage");
          final int _cursorIndexOfOverrideTerminalLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTerminalLunch");
          final int _cursorIndexOfShiftsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftsCount");
          final int _cursorIndexOfWorkdays = CursorUtil.getColumnIndexOrThrow(_cursor, "workdays");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // Sized per run from the current matching row count.
          final List<Job> _result = new ArrayList<Job>(_cursor.getCount());
          // Walks every matching row; an empty cursor skips the loop and the empty list is
          // emitted.
          while(_cursor.moveToNext()) {
            final Job _item;
            final String _tmpArrivalInstructions;
            if (_cursor.isNull(_cursorIndexOfArrivalInstructions)) {
              _tmpArrivalInstructions = null;
            } else {
              _tmpArrivalInstructions = _cursor.getString(_cursorIndexOfArrivalInstructions);
            }
            final int _tmpClockInBuffer;
            _tmpClockInBuffer = _cursor.getInt(_cursorIndexOfClockInBuffer);
            final int _tmpClockOutBuffer;
            _tmpClockOutBuffer = _cursor.getInt(_cursorIndexOfClockOutBuffer);
            final float _tmpClockRadius;
            _tmpClockRadius = _cursor.getFloat(_cursorIndexOfClockRadius);
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDressCode;
            if (_cursor.isNull(_cursorIndexOfDressCode)) {
              _tmpDressCode = null;
            } else {
              _tmpDressCode = _cursor.getString(_cursorIndexOfDressCode);
            }
            final Date _tmpEndTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = __roomTypeConverters.longToDate(_tmp);
            final Date _tmpExpiresAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = __roomTypeConverters.longToDate(_tmp_1);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final boolean _tmpIsApplication;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsApplication);
            _tmpIsApplication = _tmp_2 != 0;
            final boolean _tmpIsDrugScreen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDrugScreen);
            _tmpIsDrugScreen = _tmp_3 != 0;
            final boolean _tmpIsOnsite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOnsite);
            _tmpIsOnsite = _tmp_4 != 0;
            final boolean _tmpIsPhoneScreen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneScreen);
            _tmpIsPhoneScreen = _tmp_5 != 0;
            final boolean _tmpIsRecommended;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmpIsRecommended = _tmp_6 != 0;
            final boolean _tmpIsStandby;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsStandby);
            _tmpIsStandby = _tmp_7 != 0;
            final boolean _tmpIsTerminal;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTerminal);
            _tmpIsTerminal = _tmp_8 != 0;
            final boolean _tmpIsInterview;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterview);
            _tmpIsInterview = _tmp_9 != 0;
            final boolean _tmpIsVIP;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVIP);
            _tmpIsVIP = _tmp_10 != 0;
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final int _tmpMinLunch;
            _tmpMinLunch = _cursor.getInt(_cursorIndexOfMinLunch);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            final List<String> _tmpRequirements;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRequirements);
            }
            _tmpRequirements = __roomTypeConverters.stringToStringList(_tmp_11);
            final List<Workshift> _tmpShifts;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShifts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfShifts);
            }
            _tmpShifts = __roomTypeConverters.stringToWorkshifts(_tmp_12);
            final Date _tmpStartTime;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomTypeConverters.longToDate(_tmp_13);
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpSupervisorNumber;
            if (_cursor.isNull(_cursorIndexOfSupervisorNumber)) {
              _tmpSupervisorNumber = null;
            } else {
              _tmpSupervisorNumber = _cursor.getString(_cursorIndexOfSupervisorNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWage;
            if (_cursor.isNull(_cursorIndexOfWage)) {
              _tmpWage = null;
            } else {
              _tmpWage = _cursor.getString(_cursorIndexOfWage);
            }
            final boolean _tmpOverrideTerminalLunch;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfOverrideTerminalLunch);
            _tmpOverrideTerminalLunch = _tmp_14 != 0;
            final int _tmpShiftsCount;
            _tmpShiftsCount = _cursor.getInt(_cursorIndexOfShiftsCount);
            final ArrayList<Boolean> _tmpWorkdays;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfWorkdays)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfWorkdays);
            }
            _tmpWorkdays = __roomTypeConverters.stringToBooleanList(_tmp_15);
            final Address _tmpAddress;
            // The embedded address is rebuilt only when at least one of its columns holds a value.
            if ((((((((_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfLatitude))) && (_cursor.isNull(_cursorIndexOfLongitude))) && (_cursor.isNull(_cursorIndexOfState))) && (_cursor.isNull(_cursorIndexOfStreet))) && (_cursor.isNull(_cursorIndexOfStreet2))) && (_cursor.isNull(_cursorIndexOfZipcode)))) {
              _tmpAddress = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpStreet2;
              if (_cursor.isNull(_cursorIndexOfStreet2)) {
                _tmpStreet2 = null;
              } else {
                _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
              }
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress = new Address(_tmpCity,_tmpLatitude,_tmpLongitude,_tmpState,_tmpStreet,_tmpStreet2,_tmpZipcode);
            }
            // Each run builds fresh Job objects, so objects emitted earlier are not updated in
            // place when the table changes.
            _item = new Job(_tmpAddress,_tmpArrivalInstructions,_tmpClockInBuffer,_tmpClockOutBuffer,_tmpClockRadius,_tmpCompanyId,_tmpCompanyName,_tmpDescription,_tmpDressCode,_tmpEndTime,_tmpExpiresAt,_tmpExternalId,_tmpIsApplication,_tmpIsDrugScreen,_tmpIsOnsite,_tmpIsPhoneScreen,_tmpIsRecommended,_tmpIsStandby,_tmpIsTerminal,_tmpIsInterview,_tmpIsVIP,_tmpLogo,_tmpMinLunch,_tmpPromoText,_tmpRequirements,_tmpShifts,_tmpStartTime,_tmpSupervisor,_tmpSupervisorNumber,_tmpTitle,_tmpWage,_tmpOverrideTerminalLunch,_tmpShiftsCount,_tmpWorkdays);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // The list is returned to RxRoom for emission; it is built anew on each table change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object once the Flowable's Callable is collected, after which the
      // pooled query can be reused by other DAO calls.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no converter instances need to be supplied to the database from outside. The one
   * converter this class uses is created directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
