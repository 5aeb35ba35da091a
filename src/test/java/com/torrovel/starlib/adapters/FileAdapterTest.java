/*
 * Exercises FSPlugin through the bridge against the activity's files folder, checking both the
 * answers and the files on disk.
 */
package com.torrovel.starlib.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrovel.starlib.PageHarness;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileAdapterTest extends PageHarness
{
	private String read(String path) throws Exception
	{
		// Reads a file under getFilesDir as UTF-8, so tests compare what the plugin really wrote.
		return new String(Files.readAllBytes(new File(activity.getFilesDir(), path).toPath()), "UTF-8");
	}

	@Test
	public void writesAndQueriesFilesUnderTheFilesFolder() throws Exception
	{
		call("FSPlugin", "writeFile", "1", "{\"path\":\"a.txt\",\"data\":\"hi there\",\"needBase64\":false}");
		assertEquals(response("1", 1, "ok", ""), last());
		assertEquals("hi there", read("a.txt"));
		// needBase64 true makes the plugin decode the data before writing, as the read-back of
		// b.bin shows.
		call("FSPlugin", "writeFile", "2", "{\"path\":\"b.bin\",\"data\":\"aGk=\",\"needBase64\":true}");
		assertEquals("hi", read("b.bin"));

		call("FSPlugin", "exists", "3", "{\"path\":\"a.txt\"}");
		assertEquals(response("3", 2, "ok", "true"), last());
		call("FSPlugin", "isDirectory", "4", "{\"path\":\"a.txt\"}");
		assertEquals(response("4", 2, "ok", "false"), last());
		call("FSPlugin", "realpath", "5", "{\"path\":\"Bob's.txt\"}");
		// The answer is the absolute path with the quote escaped as \', so it fits inside the
		// single-quoted answer argument.
		assertEquals(response("5", 2, "ok", activity.getFilesDir() + "/Bob\\'s.txt"), last());

		call("FSPlugin", "unlink", "6", "{\"path\":\"a.txt\"}");
		assertFalse(new File(activity.getFilesDir(), "a.txt").exists());
	}

	@Test
	public void makesAndRemovesFoldersWithTheirFiles()
	{
		call("FSPlugin", "mkdir", "1", "{\"path\":\"d\"}");
		call("FSPlugin", "mkdir", "2", "{\"path\":\"d/e\"}");
		call("FSPlugin", "open", "3", "{\"path\":\"d/e/f\"}");
		call("FSPlugin", "isDirectory", "4", "{\"path\":\"d/e\"}");
		assertEquals(response("4", 2, "ok", "true"), last());
		// open leaves a regular file at d/e/f.
		assertTrue(new File(activity.getFilesDir(), "d/e/f").isFile());
		call("FSPlugin", "writeFile", "6", "{\"path\":\"d/e\",\"data\":\"x\",\"needBase64\":false}");
		// Writing to a path that is a folder answers err with write error.
		assertEquals(response("6", 2, "err", "write error"), last());

		call("FSPlugin", "rmdir", "7", "{\"path\":\"d\"}");
		assertEquals(response("7", 1, "ok", ""), last());
		// rmdir removes d even though it still holds e and f.
		assertFalse(new File(activity.getFilesDir(), "d").exists());
	}

	@Test
	public void refusesPathsOutsideTheFilesFolderAndMissingKeys() throws Exception
	{
		File outside = new File(activity.getFilesDir().getParentFile(), "outside.txt");
		Files.write(outside.toPath(), "keep".getBytes("UTF-8"));

		// outside.txt sits next to the files folder, so ../ reaches it. exists answers false, and
		// the write and unlink below must leave its content as keep.
		call("FSPlugin", "exists", "1", "{\"path\":\"../outside.txt\"}");
		assertEquals(response("1", 2, "ok", "false"), last());
		call("FSPlugin", "writeFile", "2", "{\"path\":\"../outside.txt\",\"data\":\"x\",\"needBase64\":false}");
		call("FSPlugin", "unlink", "3", "{\"path\":\"../outside.txt\"}");
		assertEquals("keep", new String(Files.readAllBytes(outside.toPath()), "UTF-8"));

		call("FSPlugin", "exists", "4", "{}");
		// A call missing the path key answers the JSON exception error.
		assertEquals(response("4", 2, "err", "JSON exception"), last());
	}
}
