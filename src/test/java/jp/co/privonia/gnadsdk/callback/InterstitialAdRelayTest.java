/*
 * Checks that the relay passes error and close events to the listener set on it, in the order they
 * arrive, and drops them while no listener is set.
 */
package jp.co.privonia.gnadsdk.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class InterstitialAdRelayTest {

	@Test
	public void forwardsToItsListenerAndDropsWithoutOne() throws Exception {
		InterstitialAdRelay relay = new InterstitialAdRelay();
		// These calls come before any listener is set and must neither throw nor be stored for
		// later.
		relay.onError(1);
		relay.onClosed();

		List<String> heard = new ArrayList<>();
		relay.setListener(new InterstitialAdRelay.RelayListener() {
			public void onClosed() {
				heard.add("closed");
			}

			public void onError(int errorCode) {
				heard.add("error " + errorCode);
			}
		});
		relay.setShown(true);
		relay.onError(7);
		relay.onClosed();
		assertEquals(List.of("error 7", "closed"), heard);

		// The private shown flag is read by reflection: after the events it is false again,
		// although setShown(true) was called before them.
		Field shown = InterstitialAdRelay.class.getDeclaredField("shown");
		shown.setAccessible(true);
		assertFalse(shown.getBoolean(relay));
	}
}
