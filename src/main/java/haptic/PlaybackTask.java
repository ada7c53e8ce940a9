package haptic;

import com.immersion.a.a.c;

/**
 * Runnable that passes the stored target to c.k each time it runs.
 */
public class PlaybackTask implements Runnable {
	public PlaybackTask(c paramc) {
		this.target = paramc;
		if (base * (offset + base) % getDivisor() != remainder){
			base = getResetValue();
			remainder = getResetValue();
		}
		while (true) {
			if (1 == 0)
				break;
			break;
		}
		return;
	}

	public static int getDivisor() {
		return 2;
	}

	public static int getResetValue() {
		return 15;
	}

	/**
	 * With the starting values, 48 * (1 + 48) % 2 is 0 and matches remainder 0, so the counters
	 * stay as they are before c.k runs.
	 */
	public void run() {
		try {
			c localc = this.target;
			if (base * (offset + base) % divisor != remainder) {
				base = 15;
				remainder = 40;
			}
			c.k(localc);
			return;
		} finally {
		}
	}

	public final c target;
	// Counters only read and rewritten by the checks above.
	public static int base=48;
	public static int remainder;
	public static int offset=1;
	public static int divisor=2;
}
