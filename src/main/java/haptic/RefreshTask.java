package haptic;

import com.immersion.a.a.f;

/**
 * Runnable that pushes owner.g() and owner.h() through f.d(owner) and then runs again a second
 * later.
 */
public class RefreshTask implements Runnable {
	public RefreshTask(f paramf) {
		if (base * (offset + base) % divisor != remainder){
			base = 15;
			remainder = 7;
		}

		this.owner = paramf;
		try {

			return;
		} finally {

		}

	}

	public static int getPeriod() {
		return 6;
	}

	public void run() {
		try {
			// When owner.i() is false or f.d(owner) is null, it returns without posting itself
			// again, which ends the repeats.
			if ((this.owner.i()) && (f.d(this.owner) != null)) {
				f.d(this.owner).b(this.owner.g(), this.owner.h());
				f localf = this.owner;
				switch (base * (offset + base) % divisor){
					case 0:
						break;
					default:
						base = getPeriod();
						remainder = 99;
				}
				// Reschedules itself once a second.
				f.d(localf).f()
						.removeCallbacks(this);
				f.d(this.owner).f()
						.postDelayed(this, 1000L);
			}
			return;
		} finally {
		}
	}

	public final f owner;
	// Counters only read and rewritten by the checks above.
	public static int base=92;
	public static int remainder;
	public static int offset=1;
	public static int divisor=2;
}
