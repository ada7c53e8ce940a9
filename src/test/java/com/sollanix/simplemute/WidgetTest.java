/*
 * Tests the PlayRingWidget home-screen widget together with WidgetService and the main screen's
 * switch, with two widgets in each test so that redraws are seen to reach every instance. The
 * LauncherHost shadow makes a provider-wide update reach each widget id, and the redraw checks
 * depend on it. Creating widgets draws the stored 'notone' state and starts WidgetService. A
 * widget tap broadcasts switchimage, which a created service turns into a flip, a toast and a
 * redraw. A switch_widget broadcast redraws the widgets and stores the flag.
 */
package com.sollanix.simplemute;

import static com.sollanix.simplemute.MainActivityTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.LauncherHost.class)
public class WidgetTest {

	/** Robolectric leaves updateAppWidget(ComponentName, ...) undone; a launcher updates each of the provider's widgets. */
	@Implements(AppWidgetManager.class)
	public static class LauncherHost extends ShadowAppWidgetManager {
		@RealObject
		private AppWidgetManager manager;

		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// getAppWidgetIds lists the ids bound to this provider, so every one gets the views;
			// if none are bound the array is empty and nothing is drawn.
			manager.updateAppWidget(manager.getAppWidgetIds(provider), views);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("switch_setting", 0);
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	private int widgetImage(int widgetId) {
		return imageOf(widgets.getViewFor(widgetId).findViewById(R.id.image_Widget));
	}

	private static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void updateDrawsStoredStateWiresTapAndStartsService() {
		prefs.edit().putBoolean("notone", true).commit();
		// Creating the widgets runs the provider's update, so the images and the service start
		// both come from this one call.
		int[] ids = widgets.createWidgets(PlayRingWidget.class, R.layout.widget, 2);
		assertEquals(R.drawable.widget_on, widgetImage(ids[0]));
		assertEquals(R.drawable.widget_on, widgetImage(ids[1]));
		assertEquals(WidgetService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		tap(widgets.getViewFor(ids[1]).findViewById(R.id.btn_Widget));
		// No service has been created in this test, so the tap is seen only as the switchimage
		// broadcast.
		assertEquals("switchimage", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void switchInTheAppRedrawsEveryWidget() {
		int[] ids = widgets.createWidgets(PlayRingWidget.class, R.layout.widget, 2);
		View button = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_switch);
		// The first tap of the app's switch turns both widgets on and the second turns them off.
		tap(button);
		assertEquals(R.drawable.widget_on, widgetImage(ids[0]));
		assertEquals(R.drawable.widget_on, widgetImage(ids[1]));
		tap(button);
		assertEquals(R.drawable.widget_off, widgetImage(ids[0]));

		// A switch_widget broadcast sent from outside the activity both redraws and stores the
		// 'switch' extra as 'notone'.
		app.sendBroadcast(new Intent("switch_widget").putExtra("switch", true));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.widget_on, widgetImage(ids[1]));
		assertTrue(prefs.getBoolean("notone", false));
	}

	@Test
	public void widgetTapFlipsThroughTheServiceUntilItIsDestroyed() {
		int[] ids = widgets.createWidgets(PlayRingWidget.class, R.layout.widget, 2);
		// The service is built from the intent the provider started, and only onCreate runs; the
		// taps below show that this is enough to flip the switch.
		ServiceController<WidgetService> service = Robolectric
				.buildService(WidgetService.class, shadowOf(app).getNextStartedService()).create();
		View widget = widgets.getViewFor(ids[0]).findViewById(R.id.btn_Widget);

		tap(widget);
		assertTrue(prefs.getBoolean("notone", false));
		assertEquals(R.drawable.widget_on, widgetImage(ids[1]));
		assertEquals(app.getString(R.string.off), ShadowToast.getTextOfLatestToast());
		tap(widget);
		assertFalse(prefs.getBoolean("notone", true));
		assertEquals(R.drawable.widget_off, widgetImage(ids[1]));
		assertEquals(app.getString(R.string.on), ShadowToast.getTextOfLatestToast());

		// After destroy nothing handles the tap's broadcast, so 'notone' keeps the false set by
		// the second tap.
		service.destroy();
		tap(widget);
		assertFalse(prefs.getBoolean("notone", false));
	}

	@Test
	public void receiversDrawAndStoreNothingWithoutWidgets() {
		// With a created service but no widgets, neither broadcast may write 'notone'; contains
		// checks that the key was never written at all.
		Robolectric.buildService(WidgetService.class).create();
		app.sendBroadcast(new Intent("switchimage"));
		app.sendBroadcast(new Intent("switch_widget"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.contains("notone"));
	}
}
