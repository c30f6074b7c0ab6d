/*
 * Reads and writes Profile rows for a Room database, mapping each Profile property to one of
 * sixteen columns. The constructor builds three reusable statements on the same database: an
 * insert, an update keyed by id, and a delete by id. insert and update run their adapter inside a
 * transaction. getById, getAll and nextUserOrder each run a query, copy the result into Profile
 * objects or a Long, and in every case close the cursor and release the query in finally. Booleans
 * are stored as 0 or 1, and a null remotePort stays null both when written and when read.
 */
package com.github.shadowsocks.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ProfileDaoImpl implements Profile.ProfileDao {
  private final RoomDatabase database;

  /**
   * Reused by every insert call: createQuery supplies the SQL once, and bind fills the
   * placeholders for each Profile.
   */
  private final EntityInsertionAdapter<Profile> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Profile> updateAdapter;

  /**
   * Holds a DELETE that matches one row by id through a single placeholder.
   */
  private final SharedSQLiteStatement deletionAdapter;

  public ProfileDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Profile>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0, so a Profile with id 0 is inserted
        // without an explicit id, while any other id is written as given. OR ABORT makes a
        // constraint conflict raise an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Profile`(`id`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`,`bypass`,`udpdns`,`ipv6`,`individual`,`tx`,`rx`,`userOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Placeholder indexes follow the column list in createQuery (1 id, 2 name, up to 16
        // userOrder), so changing the order on one side without the other puts values into the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string is written with bindNull
        // instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHost() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHost());
        }
        // remotePort is an Integer, so a missing port is stored as NULL rather than as 0.
        if (value.getRemotePort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRemotePort().intValue());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMethod());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
        if (value.getRemoteDns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemoteDns());
        }
        final int _tmp;
        // Booleans are written as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.isProxyApps() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBypass() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUdpdns() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isIpv6() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getIndividual() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIndividual());
        }
        stmt.bindLong(14, value.getTx());
        stmt.bindLong(15, value.getRx());
        stmt.bindLong(16, value.getUserOrder());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Profile>(database) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the Profile, and the WHERE clause matches
        // on that same id, so the row's id is never changed by this statement.
        return "UPDATE OR ABORT `Profile` SET `id` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`individual` = ?,`tx` = ?,`rx` = ?,`userOrder` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Indexes 1 to 16 mirror the insert binding; the extra index 17 feeds the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHost() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHost());
        }
        if (value.getRemotePort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRemotePort().intValue());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMethod());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
        if (value.getRemoteDns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemoteDns());
        }
        final int _tmp;
        _tmp = value.isProxyApps() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBypass() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUdpdns() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isIpv6() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getIndividual() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIndividual());
        }
        stmt.bindLong(14, value.getTx());
        stmt.bindLong(15, value.getRx());
        stmt.bindLong(16, value.getUserOrder());
        // This is the same getId() value as index 1, which is what keeps the stored id unchanged.
        stmt.bindLong(17, value.getId());
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Profile` WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(Profile profile) {
    // setTransactionSuccessful runs only after the adapter returns normally. endTransaction runs
    // in finally on every path, including when the insert throws.
    database.beginTransaction();
    try {
      // Returns the row id of the inserted row, as reported by the adapter.
      long _result = insertionAdapter.insertAndReturnId(profile);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Looks up one Profile by id through a query that has a single bound argument.
   */
  @Override
  public Profile getById(long id) {
    final String _sql = "SELECT * FROM `Profile` WHERE `id` = ?";
    // acquire takes the SQL and its placeholder count, here 1, and the release in finally returns
    // the query so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, and the finally block still cleans up in that case.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
      final int _cursorIndexOfRemotePort = _cursor.getColumnIndexOrThrow("remotePort");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
      final int _cursorIndexOfRemoteDns = _cursor.getColumnIndexOrThrow("remoteDns");
      final int _cursorIndexOfProxyApps = _cursor.getColumnIndexOrThrow("proxyApps");
      final int _cursorIndexOfBypass = _cursor.getColumnIndexOrThrow("bypass");
      final int _cursorIndexOfUdpdns = _cursor.getColumnIndexOrThrow("udpdns");
      final int _cursorIndexOfIpv6 = _cursor.getColumnIndexOrThrow("ipv6");
      final int _cursorIndexOfIndividual = _cursor.getColumnIndexOrThrow("individual");
      final int _cursorIndexOfTx = _cursor.getColumnIndexOrThrow("tx");
      final int _cursorIndexOfRx = _cursor.getColumnIndexOrThrow("rx");
      final int _cursorIndexOfUserOrder = _cursor.getColumnIndexOrThrow("userOrder");
      final Profile _result;
      // Only the first row is read, and if no row has this id the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Profile();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        // For a NULL column getString returns null, and that null is passed to the setter as it
        // is.
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setHost(_cursor.getString(_cursorIndexOfHost));
        final Integer _tmp;
        // isNull is checked first so that a NULL port becomes null instead of a number.
        if (_cursor.isNull(_cursorIndexOfRemotePort)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemotePort);
        }
        _result.setRemotePort(_tmp);
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setMethod(_cursor.getString(_cursorIndexOfMethod));
        _result.setRoute(_cursor.getString(_cursorIndexOfRoute));
        _result.setRemoteDns(_cursor.getString(_cursorIndexOfRemoteDns));
        final boolean _tmp_1;
        // Any nonzero stored value, such as 1 or 2, reads as true, and only 0 reads as false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfProxyApps) != 0;
        _result.setProxyApps(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBypass) != 0;
        _result.setBypass(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUdpdns) != 0;
        _result.setUdpdns(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIpv6) != 0;
        _result.setIpv6(_tmp_4);
        _result.setIndividual(_cursor.getString(_cursorIndexOfIndividual));
        _result.setTx(_cursor.getLong(_cursorIndexOfTx));
        _result.setRx(_cursor.getLong(_cursorIndexOfRx));
        _result.setUserOrder(_cursor.getLong(_cursorIndexOfUserOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and release is called on the statement even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Profile> getAll() {
    // Rows come back sorted by userOrder, smallest first; rows with equal userOrder have no
    // defined order.
    final String _sql = "SELECT * FROM `Profile` ORDER BY `userOrder`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfHost = _cursor.getColumnIndexOrThrow("host");
      final int _cursorIndexOfRemotePort = _cursor.getColumnIndexOrThrow("remotePort");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
      final int _cursorIndexOfRemoteDns = _cursor.getColumnIndexOrThrow("remoteDns");
      final int _cursorIndexOfProxyApps = _cursor.getColumnIndexOrThrow("proxyApps");
      final int _cursorIndexOfBypass = _cursor.getColumnIndexOrThrow("bypass");
      final int _cursorIndexOfUdpdns = _cursor.getColumnIndexOrThrow("udpdns");
      final int _cursorIndexOfIpv6 = _cursor.getColumnIndexOrThrow("ipv6");
      final int _cursorIndexOfIndividual = _cursor.getColumnIndexOrThrow("individual");
      final int _cursorIndexOfTx = _cursor.getColumnIndexOrThrow("tx");
      final int _cursorIndexOfRx = _cursor.getColumnIndexOrThrow("rx");
      final int _cursorIndexOfUserOrder = _cursor.getColumnIndexOrThrow("userOrder");
      // getCount only sets the starting capacity; the loop below adds one Profile for each row.
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. An empty
      // table gives an empty list, not null.
      while(_cursor.moveToNext()) {
        final Profile _item;
        _item = new Profile();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setHost(_cursor.getString(_cursorIndexOfHost));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemotePort)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemotePort);
        }
        _item.setRemotePort(_tmp);
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setMethod(_cursor.getString(_cursorIndexOfMethod));
        _item.setRoute(_cursor.getString(_cursorIndexOfRoute));
        _item.setRemoteDns(_cursor.getString(_cursorIndexOfRemoteDns));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProxyApps) != 0;
        _item.setProxyApps(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBypass) != 0;
        _item.setBypass(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUdpdns) != 0;
        _item.setUdpdns(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIpv6) != 0;
        _item.setIpv6(_tmp_4);
        _item.setIndividual(_cursor.getString(_cursorIndexOfIndividual));
        _item.setTx(_cursor.getLong(_cursorIndexOfTx));
        _item.setRx(_cursor.getLong(_cursorIndexOfRx));
        _item.setUserOrder(_cursor.getLong(_cursorIndexOfUserOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(Profile profiles) {
    // Same bracket as insert: setTransactionSuccessful only after the adapter returns,
    // endTransaction always. The returned count comes from the adapter.
    database.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, which is 0 when no row has this id; in
      // that case nothing is inserted.
      _total += updateAdapter.handle(profiles);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the next userOrder, one more than the largest stored value.
   */
  @Override
  public Long nextUserOrder() {
    // MAX over an empty table is NULL, and NULL + 1 stays NULL, so an empty table gives null
    // rather than 1. With stored orders 0, 3 and 7 the result is 8.
    final String _sql = "SELECT MAX(`userOrder`) + 1 FROM `Profile`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // This check comes before getLong so that the empty-table NULL comes back as null instead
        // of 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
