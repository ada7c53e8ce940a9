/*
 * Checks the main screen under Robolectric, starting it through the package's launch intent the
 * way a launcher does. It covers the on/off switch, which stores 'notone' in switch_setting, shows
 * a toast and broadcasts switch_widget. It also covers the ad view and ad starter set up at
 * launch, and the options menu items for more apps, exit and feedback. Menu items go through
 * choose, which idles the main looper before and after the action so that queued UI work has run.
 */
package com.sollanix.simplemute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.menue.adlibs.openxad.OpenXAdView;
import com.menue.adlibs.openxad.f;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("switch_setting", 0);

	/** Starts the activity that the launcher starts. */
	private MainActivity launch() {
		// This fails if the manifest's launcher entry is not MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static void choose(MainActivity activity, int itemId) {
		// The first idle lets the options menu be created before the item is looked up, and the
		// second runs whatever the item posted.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).getOptionsMenu().performIdentifierAction(itemId, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Turns the drawable an ImageView shows back into its resource id; WidgetTest also uses it for
	 * widget images.
	 */
	static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithStoredSwitchAdViewAndAdSdk() {
		// Stored before launch, so the switch has to show the 'on' drawable read from preferences.
		prefs.edit().putBoolean("notone", true).commit();
		MainActivity activity = launch();
		assertEquals(R.drawable.on, imageOf(activity.findViewById(R.id.btn_switch)));
		ViewGroup adArea = activity.findViewById(R.id.openxad);
		// The ad view sits two levels down, as the first child of the container's first child.
		assertTrue(((ViewGroup) adArea.getChildAt(0)).getChildAt(0) instanceof OpenXAdView);
		// The ad starter records the package name it was started with, and this must be the app's
		// own package.
		assertEquals("com.sollanix.simplemute", f.startedPackage);
	}

	@Test
	public void switchFlipsStoresToastsAndBroadcasts() {
		MainActivity activity = launch();
		ImageView button = activity.findViewById(R.id.btn_switch);
		assertEquals(R.drawable.off, imageOf(button));

		button.performClick();
		assertTrue(prefs.getBoolean("notone", false));
		assertEquals(R.drawable.on, imageOf(button));
		// Storing true shows the 'on' drawable but the R.string.off toast; the second click
		// reverses both.
		assertEquals(activity.getString(R.string.off), ShadowToast.getTextOfLatestToast());

		button.performClick();
		assertFalse(prefs.getBoolean("notone", true));
		assertEquals(R.drawable.off, imageOf(button));
		assertEquals(activity.getString(R.string.on), ShadowToast.getTextOfLatestToast());

		// Each click broadcasts switch_widget with the new value in the 'switch' extra, in click
		// order.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("switch_widget", sent.get(0).getAction());
		assertTrue(sent.get(0).getBooleanExtra("switch", false));
		assertFalse(sent.get(1).getBooleanExtra("switch", true));
	}

	@Test
	public void moreOpensTheAppsPage() {
		MainActivity activity = launch();
		choose(activity, R.id.more);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://moreapps.example/", view.getDataString());
	}

	@Test
	public void exitFinishesAndEndsTheProcess() {
		MainActivity activity = launch();
		SecurityManager previous = System.getSecurityManager();
		// Refusing checkExit turns System.exit into a SecurityException carrying the status, which
		// the test catches; checkPermission does nothing, so installing this manager and restoring
		// the old one are both allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			choose(activity, R.id.exit);
			fail("the process was not ended");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored in finally so that later tests in the same JVM are not left with exit
			// blocked.
			System.setSecurityManager(previous);
		}
		// Exit threw before the handler could go on, so finishing must happen before the exit
		// call.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackSendsMailOrOnlyCloses() {
		MainActivity activity = launch();
		choose(activity, R.id.feedback);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.feedback), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.feedback_info), shadowOf(dialog).getMessage());
		// The positive button starts a mail draft to the feedback address with a fixed subject.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@mail.example", mail.getDataString());
		assertEquals("SimpleMute support", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		choose(activity, R.id.feedback);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only dismisses the dialog, and no activity is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
