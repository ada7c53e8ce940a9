package com.immersion.a.a;

import android.os.Handler;

/**
 * Stand-in for the haptics SDK's player: it drives no vibration device and only keeps whether it
 * plays and the last two values pushed to it.
 */
public class c {

	public boolean playing;
	public int magnitude;
	public int period;
	final Handler handler;

	public c(Handler handler) {
		this.handler = handler;
	}

	/** Starts playback. */
	public static void k(c player) {
		player.playing = true;
	}

	/** Stops playback. */
	public static void c(c player) {
		player.playing = false;
	}

	public void b(int magnitude, int period) {
		this.magnitude = magnitude;
		this.period = period;
	}

	/** The Handler that refreshes are posted on. */
	public Handler f() {
		return handler;
	}
}
