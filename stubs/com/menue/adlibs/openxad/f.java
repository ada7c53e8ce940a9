package com.menue.adlibs.openxad;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's starter: it only keeps the package name it was started with and
 * opens no connection.
 */
public class f {

	/** The package name of the latest start. */
	public static String startedPackage;

	public f(Context context) {
	}

	public void a(String packageName, Activity activity, int interval, boolean test) {
		startedPackage = packageName;
	}
}
