package com.raldador.lib.util;

import android.util.Log;

/**
 * Finds the game's resources by name, so the library needs no R of its own: each id is read by
 * reflection from packageName + ".R$type".
 */
public class CommUtils {

	public static int getResString(String packageName, String name) {
		return getRes(packageName, "string", name);
	}

	public static int getResArray(String packageName, String name) {
		return getRes(packageName, "array", name);
	}

	public static int getResLayout(String packageName, String name) {
		return getRes(packageName, "layout", name);
	}

	public static int getResId(String packageName, String name) {
		return getRes(packageName, "id", name);
	}

	/** The id of that resource, or 0 where the game has none by that name. */
	private static int getRes(String packageName, String type, String name) {
		try {
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			Log.e("GLib", "no resource " + type + "/" + name + " in " + packageName);
			return 0;
		}
	}
}
