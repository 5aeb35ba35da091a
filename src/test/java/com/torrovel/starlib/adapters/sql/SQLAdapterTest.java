/*
 * Sends SQLitePlugin's open, executeSql, close and delete actions through the page harness against
 * a database named d, and compares the page's answers exactly. Statements bind their params in
 * order. Reads answer with an array of row objects, and writes answer with rowsAffected and
 * insertId. A statement on a database that is not open, and bad SQL, both answer err.
 */
package com.torrovel.starlib.adapters.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrovel.starlib.PageHarness;

import org.junit.Test;

public class SQLAdapterTest extends PageHarness
{
	private void sql(String id, String sql, String params)
	{
		// The args are a JS-style literal with unquoted keys and single-quoted strings, so the
		// plugin's parser must accept that form. The SQL sits inside double quotes and so must not
		// contain one. Params, when given, bring their own leading comma, as in ",params:[0]".
		call("SQLitePlugin", "executeSql", id, "{name:'d',sql:\"" + sql + "\"" + params + "}");
	}

	/** The answer expected for JSON written with ' for ". */
	private static String ok(String id, int type, String json)
	{
		// For example, ok("6", 3, "[{'v':'c'}]") expects the payload [{"v":"c"}]. Expected values
		// therefore cannot contain a literal apostrophe.
		return response(id, type, "ok", json.replace("'", "\""));
	}

	@Test
	public void createsInsertsSelectsAndUpdatesWithBoundValues()
	{
		call("SQLitePlugin", "open", "1", "{name:'d'}");
		assertEquals(response("1", 1, "ok", ""), last());
		sql("2", "CREATE TABLE t(id INTEGER PRIMARY KEY, v TEXT, n REAL)", "");
		assertTrue(last().startsWith("cordova.response(2, 4, 'ok', '{\"rowsAffected\":0,"));
		sql("3", "INSERT INTO t(v, n) VALUES(?, ?), (?, ?)", ",params:['a b', 1.5, null, 7]");
		// Two rows are inserted, and insertId is the rowid of the last one, 2.
		assertEquals(ok("3", 4, "{'rowsAffected':2,'insertId':2}"), last());
		sql("4", "SELECT v, n FROM t WHERE id > ? ORDER BY id", ",params:[0]");
		// Row 1 holds 'a b' and 1.5, and row 2 holds the bound null and 7.
		assertEquals(ok("4", 3, "[{'v':'a b','n':1.5},{'v':null,'n':7}]"), last());
		sql("5", "UPDATE t SET v = ? WHERE id = ?", ",params:['c', 2]");
		// insertId still reads 2 because an UPDATE does not change SQLite's last inserted rowid.
		assertEquals(ok("5", 4, "{'rowsAffected':1,'insertId':2}"), last());
		sql("6", "SELECT v FROM t WHERE id = 2", "");
		assertEquals(ok("6", 3, "[{'v':'c'}]"), last());
	}

	@Test
	public void errorsClosedNamesAndDelete()
	{
		sql("1", "SELECT 1", "");
		// Executing before open is refused with an err answer.
		assertEquals(response("1", 2, "err", "database not open"), last());
		call("SQLitePlugin", "open", "2", "{name:'d'}");
		sql("3", "SELEC 1", "");
		// The exact wording comes from SQLite, so only the "syntax error" part is matched.
		assertTrue(last().startsWith("cordova.response(3, 2, 'err', '") && last().contains("syntax error"));
		sql("4", "CREATE TABLE t(v)", "");
		call("SQLitePlugin", "close", "5", "{name:'d'}");
		assertEquals(response("5", 1, "ok", ""), last());
		sql("6", "SELECT * FROM t", "");
		assertEquals(response("6", 2, "err", "database not open"), last());

		call("SQLitePlugin", "open", "7", "{name:'d'}");
		call("SQLitePlugin", "delete", "8", "{name:'d'}");
		assertEquals(response("8", 1, "ok", ""), last());
		// Delete removes the file even though the database was open just before.
		assertFalse(activity.getDatabasePath("d").exists());
		call("SQLitePlugin", "open", "9", "{name:'d'}");
		sql("10", "SELECT count(*) c FROM sqlite_master WHERE name = 't'", "");
		// After delete and reopen, table t from earlier is gone, since the new file has no entry
		// for it in sqlite_master.
		assertEquals(ok("10", 3, "[{'c':0}]"), last());
	}
}
