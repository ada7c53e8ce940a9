package com.menue.adlibs.openxad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: an empty view that fetches and shows no ad.
 */
public class OpenXAdView extends View {

	public OpenXAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
