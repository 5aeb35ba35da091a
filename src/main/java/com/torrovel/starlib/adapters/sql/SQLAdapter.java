/*
 * Keeps SQLite databases open by name for the page. open creates or reuses one, executeSql runs a
 * statement on an opened one, and close or delete drop it from the map. Every action reads name
 * from args[0] before the switch, so a call without it answers JSON exception whatever the action.
 * SQL errors answer with their message.
 */
package com.torrovel.starlib.adapters.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SQLAdapter
{
	private MainActivity activity;
	/**
	 * Holds one handle per name. open on a name already here keeps the existing handle and still
	 * answers success.
	 */
	private HashMap<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

	private static enum Action
	{
		open, executeSql, close, delete, Empty
	}

	public SQLAdapter(MainActivity _activity)
	{
		activity = _activity;
	}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter)
	{
		Action action = Action.Empty;
		try
		{
			action = Action.valueOf(actionAsString);
		}
		catch (java.lang.IllegalArgumentException e)
		{
			Log.e("PLUGIN", "unexpected error", e);
		}

		try
		{
			JSONObject o = args.getJSONObject(0);
			String name = o.getString("name");
			SQLiteDatabase db;
			switch (action)
			{
				case open:
					if (!databases.containsKey(name)) databases.put(name, activity.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
					adapter.success();
					break;

				case executeSql:
					db = databases.get(name);
					if (db == null)
					{
						adapter.error("database not open");
						break;
					}
					String sql = o.getString("sql");
					JSONArray params = o.isNull("params") ? null : o.getJSONArray("params");
					executeSql(db, sql, params, adapter);
					break;

				case close:
					// close and delete answer success even for a name that was never opened;
					// delete also removes the file in that case.
					db = databases.remove(name);
					if (db != null) db.close();
					adapter.success();
					break;

				case delete:
					db = databases.remove(name);
					if (db != null) db.close();
					activity.deleteDatabase(name);
					adapter.success();
					break;

				default:
					break;
			}
		}
		catch (JSONException e)
		{
			adapter.error("JSON exception");
		}
		catch (SQLException e)
		{
			adapter.error(e.getMessage());
		}
	}

	/**
	 * Runs one statement with the params bound: rows answer as a JSON array of objects,
	 * a statement without result columns as {rowsAffected, insertId}.
	 */
	private void executeSql(SQLiteDatabase db, String sql, final JSONArray params, JSAdapter adapter) throws JSONException
	{
		// The factory binds params into the query before the cursor is built, so
		// rawQueryWithFactory gets typed values instead of string selection args.
		SQLiteDatabase.CursorFactory binder = new SQLiteDatabase.CursorFactory()
		{
			public Cursor newCursor(SQLiteDatabase d, SQLiteCursorDriver driver, String table, SQLiteQuery query)
			{
				bind(query, params);
				return new SQLiteCursor(driver, table, query);
			}
		};
		Cursor c = db.rawQueryWithFactory(binder, sql, null, null);
		try
		{
			// Having any result column chooses the row path even when no rows come back, so a
			// SELECT matching nothing answers [].
			if (c.getColumnCount() > 0)
			{
				JSONArray rows = new JSONArray();
				while (c.moveToNext())
				{
					JSONObject row = new JSONObject();
					for (int i = 0; i < c.getColumnCount(); i++)
						row.put(c.getColumnName(i), value(c, i));
					rows.put(row);
				}
				adapter.success(rows);
				return;
			}
		}
		finally
		{
			c.close();
		}

		// With no result columns, the SQL is compiled again as a statement and run, so that the
		// change count and the last rowid can be read.
		SQLiteStatement st = db.compileStatement(sql);
		try
		{
			bind(st, params);
			// changes() keeps the last insert/update/delete's count through other statements: count this one's
			long before = DatabaseUtils.longForQuery(db, "SELECT total_changes()", null);
			st.execute();
			JSONObject res = new JSONObject();
			// For example, total_changes of 10 before an UPDATE of 3 rows and 13 after gives
			// rowsAffected 3.
			res.put("rowsAffected", DatabaseUtils.longForQuery(db, "SELECT total_changes()", null) - before);
			// A statement that inserts nothing reports the rowid of the connection's latest
			// earlier insert, or 0 when there was none.
			res.put("insertId", DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null));
			adapter.success(res);
		}
		finally
		{
			st.close();
		}
	}

	private static void bind(SQLiteProgram p, JSONArray params)
	{
		if (params == null) return;
		// Binding is 1-based. For [5, 2.5, null, true] it binds long 5 to 1, double 2.5 to 2, null
		// to 3 and the string true to 4.
		for (int i = 0; i < params.length(); i++)
		{
			Object v = params.opt(i);
			if (v == null || v == JSONObject.NULL) p.bindNull(i + 1);
			else if (v instanceof Integer || v instanceof Long) p.bindLong(i + 1, ((Number) v).longValue());
			else if (v instanceof Number) p.bindDouble(i + 1, ((Number) v).doubleValue());
			else
				p.bindString(i + 1, v.toString());
		}
	}

	private static Object value(Cursor c, int i)
	{
		// Integers come back as long and floats as double, so the JSON keeps the number types; the
		// default branch reads the column as a string.
		switch (c.getType(i))
		{
			case Cursor.FIELD_TYPE_NULL:
				return JSONObject.NULL;
			case Cursor.FIELD_TYPE_INTEGER:
				return c.getLong(i);
			case Cursor.FIELD_TYPE_FLOAT:
				return c.getDouble(i);
			default:
				return c.getString(i);
		}
	}
}
