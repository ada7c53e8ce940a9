/*
 * Runnable that runs while owner.i() is true and f.d(owner) is non-null. It calls b with owner.g()
 * and owner.h(), then removes any pending copy of itself and reposts itself on f.d(owner).f() one
 * second later. Once either test fails, it stops rescheduling.
 */
package haptic;

import com.immersion.a.a.f;

public class RefreshTask implements Runnable {
	public RefreshTask(f paramf) {
		this.owner = paramf;
	}

	public void run() {
		if ((this.owner.i()) && (f.d(this.owner) != null)) {
			f.d(this.owner).b(this.owner.g(), this.owner.h());
			f localf = this.owner;
			// Reschedules itself once a second.
			f.d(localf).f()
					.removeCallbacks(this);
			f.d(this.owner).f()
					.postDelayed(this, 1000L);
		}
	}

	public final f owner;
}
