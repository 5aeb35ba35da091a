/*
 * Looks up a resource id by name, type and package through Resources.getIdentifier, as one static
 * call.
 */
package com.torrovel.starlib.adapters;

import android.content.res.Resources;

public class HelperAdapter
{
	/**
	 * The id of the resource of that name, type and package; 0 when there is none.
	 */
	public static int getIconResId(Resources resources, String name, String type, String packageName)
	{
		return resources.getIdentifier(name, type, packageName);
	}
}
