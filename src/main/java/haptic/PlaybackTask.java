/*
 * Wraps a c instance as a Runnable whose run passes it to the static method c.k.
 */
package haptic;

import com.immersion.a.a.c;

public class PlaybackTask implements Runnable {
	public PlaybackTask(c paramc) {
		this.target = paramc;
	}

	public void run() {
		c localc = this.target;
		c.k(localc);
	}

	public final c target;
}
