/*
 * Tests the app's haptic helpers against the player and effect classes: the Parcelable creator,
 * tasks that start and stop a player, and a refresh task that applies an effect's two values to
 * its player again. The player posts on the main looper's Handler, so Robolectric's paused looper
 * controls when a queued refresh runs.
 */
package haptic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.immersion.a.a.c;
import com.immersion.a.a.f;
import com.immersion.a.b.a_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HapticTest {

	private final c player = new c(new Handler(Looper.getMainLooper()));

	@Test
	public void creatorRebuildsFromParcelAndMakesEmptyArrays() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInt(42);
		parcel.setDataPosition(0);
		// The creator reads the one int back out of the parcel.
		assertEquals(42, ((a_2) new HapticCreator().createFromParcel(parcel)).value);

		Object[] array = new HapticCreator().newArray(3);
		assertTrue(array instanceof a_2[]);
		assertEquals(3, array.length);
		assertNull(array[2]);
	}

	@Test
	public void playbackAndStopTasksDriveTheirPlayer() {
		new PlaybackTask(player).run();
		assertTrue(player.playing);
		new StopTask(player).run();
		assertFalse(player.playing);
	}

	@Test
	public void refreshRepeatsEverySecondWhilePlaying() {
		c.k(player);
		RefreshTask task = new RefreshTask(new f(player, 5, 7));
		task.run();
		assertEquals(5, player.magnitude);
		assertEquals(7, player.period);

		// The values are cleared so that the next checks show whether the refresh ran again.
		player.b(0, 0);
		// At 999 ms the queued refresh has not run; one more millisecond reaches one second and
		// the magnitude is 5 again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(0, player.magnitude);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(5, player.magnitude);

		// After stopping, a further second passes with no values applied and no refresh left
		// queued for this task.
		c.c(player);
		player.b(0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, player.magnitude);
		assertFalse(player.f().hasCallbacks(task));
	}
}
