/*
 * Runs the three reporting tasks of ng in order b, c, d and collects each Bundle, so indexes 0, 1
 * and 2 hold webview_cache_version, content_url_opted_out and content_url_hashes. The test checks
 * the defaults on an empty file, then values written through ng.a, then that a null callback is
 * accepted.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ngTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Callbacks run before each method returns, so the list order follows the call order.
	 */
	private List<Bundle> runAll() {
		List<Bundle> bundles = new ArrayList<>();
		ng.b(context, bundles::add);
		ng.c(context, bundles::add);
		ng.d(context, bundles::add);
		return bundles;
	}

	@Test
	public void tasksReportStoredValuesOrDefaults() {
		List<Bundle> defaults = runAll();
		assertEquals(0, defaults.get(0).getInt("webview_cache_version", -1));
		// The default given to getBoolean is false, so this passes only if the task put true in
		// the Bundle.
		assertTrue(defaults.get(1).getBoolean("content_url_opted_out", false));
		assertEquals("", defaults.get(2).getString("content_url_hashes"));

		ng.a(context).edit().putInt("webview_cache_version", 3).putBoolean("content_url_opted_out", false)
				.putString("content_url_hashes", "a1,b2").commit();
		List<Bundle> stored = runAll();
		assertEquals(3, stored.get(0).getInt("webview_cache_version"));
		assertFalse(stored.get(1).getBoolean("content_url_opted_out", true));
		assertEquals("a1,b2", stored.get(2).getString("content_url_hashes"));

		// A null callback must not throw, and nothing is asserted afterwards, so finishing this
		// step is the check.
		ng.b(context, null);
		ng.c(context, null);
		ng.d(context, null);
	}
}
