package com.immersion.a.a;

/**
 * Stand-in for the haptics SDK's effect: two fixed values for its player, running while the
 * player plays.
 */
public class f {

	final c player;
	final int magnitude;
	final int period;

	public f(c player, int magnitude, int period) {
		this.player = player;
		this.magnitude = magnitude;
		this.period = period;
	}

	public static c d(f effect) {
		return effect.player;
	}

	public int g() {
		return magnitude;
	}

	public int h() {
		return period;
	}

	public boolean i() {
		return player.playing;
	}
}
