/*
 * Draws every instance of the home-screen widget from the stored "notone" flag, showing widget_on
 * when it is true and widget_off otherwise. Each view gets a click that broadcasts "switchimage".
 * The provider then starts WidgetService, which registers the SwitchImageReceiver that handles
 * that broadcast.
 */
package com.sollanix.simplemute;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

public class PlayRingWidget extends AppWidgetProvider  {

	private SharedPreferences prefs;
	
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds){
		
		prefs = context.getSharedPreferences("switch_setting", Context.MODE_PRIVATE);
		
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		
		final int N = appWidgetIds.length;
		for (int i = 0; i < N; i++) {			
			int appWidgetId = appWidgetIds[i];
			
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.widget);

			if(prefs.getBoolean("notone", false))
				views.setImageViewResource(R.id.image_Widget, R.drawable.widget_on);
			else
				views.setImageViewResource(R.id.image_Widget, R.drawable.widget_off);		
			
			// Each instance gets the same broadcast with request code 0, so a click on any copy
			// reaches the same receiver.
			views.setOnClickPendingIntent(R.id.btn_Widget, PendingIntent.getBroadcast(context, 0, new Intent("switchimage"), 0));
						
			manager.updateAppWidget(appWidgetId, views);			
		}
		
		// Starting the service on every update keeps the "switchimage" receiver registered; an
		// already running service does not run onCreate again.
		Intent intent = new Intent(context, WidgetService.class);        		
	    context.startService(intent);
		
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
