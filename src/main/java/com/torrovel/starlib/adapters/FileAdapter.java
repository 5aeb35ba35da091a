/*
 * Gives page JavaScript file operations limited to the app's private files directory. execute
 * reads an object with path, plus data and needBase64 for writeFile, runs one operation and
 * replies through the JSAdapter. Paths are relative to rootPath. resolve canonicalises each path
 * and returns null for one outside the root, so every operation except realpath treats such a path
 * as absent or failed. globalAdapter holds the latest caller's JSAdapter for disableCallback.
 */
package com.torrovel.starlib.adapters;

import android.util.Base64;
import android.util.Log;

import com.torrovel.starlib.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileAdapter
{
	JSAdapter globalAdapter;
	private String rootPath;
	private MainActivity activity;

	private static enum Action
	{
		exists, realpath, unlink, mkdir, open, isDirectory, writeFile, rmdir, Empty
	}

	public FileAdapter(MainActivity _activity)
	{
		activity = _activity;
		// The root is fixed at construction; all relative paths are joined to it.
		rootPath = activity.getFilesDir().toString();
	}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter)
	{
		globalAdapter = adapter;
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
			// Every action needs path; without it the JSON exception branch replies with an error.
			String path = o.getString("path");
			boolean exists = false;
			boolean isDir = false;
			String data;
			switch (action)
			{
				case exists:
					exists = fileExists(path);
					// Booleans are sent as the strings true or false.
					adapter.success("" + exists);
					break;

				case mkdir:
					createFolder(path);
					// mkdir and open always reply success, even if resolve rejects the path or
					// creation fails.
					adapter.success();
					break;

				case open:
					createOrOpen(path);
					adapter.success();
					break;

				case realpath:
					adapter.success(systemPath(path));
					break;

				case writeFile:
					data = o.getString("data");
					// needBase64 picks writeBlob, which decodes to raw bytes, over writeFile,
					// which writes the text as is.
					boolean needBase64 = o.getBoolean("needBase64");
					boolean written;
					if (!needBase64) written = writeFile(data, path);
					else
						written = writeBlob(data, path);
					if (written) adapter.success();
					else
						adapter.error("write error");
					break;
				case isDirectory:
					isDir = isDir(path);
					adapter.success("" + isDir);
					break;

				case unlink:
					if (deleteFile(path)) adapter.success();
					else
						adapter.error("unlink error");
					break;

				case rmdir:
					if (removeFolder(path)) adapter.success();
					else
						adapter.error("rmdir error");
					break;

				default:
					break;
			}
		}
		catch (JSONException e)
		{
			adapter.error("JSON exception");
		}
	}

	public String systemPath(String path)
	{
		// Joins without resolve, so the path comes back as given; for example, a/b becomes
		// rootPath + "/a/b".
		return rootPath + "/" + path;
	}

	public boolean fileExists(String path)
	{
		File f = resolve(path);
		return f != null && f.exists();
	}

	private File resolve(String path)
	{
		File f = new File(rootPath + File.separator + path);
		try
		{
			String basePath = new File(rootPath).getCanonicalPath();
			String filePath = f.getCanonicalPath();
			// The separator check keeps sibling folders apart. For a root of .../files, the path
			// .../files2/x starts with .../files but not with .../files/, so it is rejected.
			if (filePath.equals(basePath) || filePath.startsWith(basePath + File.separator)) return f;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void createOrOpen(String path)
	{
		if (!fileExists(path))
		{
			File f = resolve(path);
			if (f == null) return;
			try
			{
				f.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void createFolder(String path)
	{
		File dir = resolve(path);
		if (dir != null && !dir.exists())
		{
			try
			{
				// mkdir makes a single level; if a parent is missing it returns false, and that
				// result is ignored.
				dir.mkdir();
			}
			catch (SecurityException e)
			{
				e.printStackTrace();
			}
		}
	}

	public boolean isFile(String path)
	{
		File f = resolve(path);
		if (f != null && f.isFile() && f.exists()) return true;
		else
			return false;
	}

	public boolean isDir(String path)
	{
		File f = resolve(path);
		if (f != null && f.isDirectory() && f.exists()) return true;
		else
			return false;
	}

	public boolean deleteFile(String path)
	{
		File f = resolve(path);
		if (f == null) return false;
		// File.delete removes files and empty directories only.
		return f.delete();
	}

	public boolean removeFolder(String path)
	{
		File f = resolve(path);
		if (f == null) return false;
		// listFiles gives null for a plain file, which then goes straight to delete.
		File[] contents = f.listFiles();
		if (contents != null)
		{
			// Children are removed depth first and their results ignored. A child that stays
			// behind shows up as the final delete failing on a folder that is not empty.
			for (File ff : contents)
			{
				// paths stay relative to rootPath
				removeFolder(path + File.separator + ff.getName());
			}
		}
		return f.delete();
	}

	public void disableCallback()
	{
		globalAdapter.disable();
	}

	public boolean writeFile(String data, String path)
	{
		// Makes sure the file exists. FileWriter without an append flag then replaces its
		// contents.
		createOrOpen(path);
		File f = resolve(path);
		if (f == null) return false;
		try
		{
			FileWriter fw = new FileWriter(f.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			try
			{
				bw.write(data);
			}
			finally
			{
				// Closing in finally flushes the buffer, and still closes the writer if write
				// throws.
				bw.close();
			}
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public boolean writeBlob(String data, String path)
	{
		boolean ret = false;

		createOrOpen(path);
		File f = resolve(path);
		if (f == null) return ret;

		byte[] bytes = Base64.decode(data, Base64.DEFAULT);
		try
		{
			FileOutputStream os = new FileOutputStream(f.getAbsolutePath());
			try
			{
				os.write(bytes);
			}
			finally
			{
				os.close();
			}
			ret = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return ret;
	}
}
