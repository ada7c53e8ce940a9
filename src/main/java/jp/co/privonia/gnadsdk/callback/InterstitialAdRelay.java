/*
 * Forwards interstitial ad error and close events to one replaceable RelayListener, and after
 * either event clears a flag marking the ad as shown.
 */
package jp.co.privonia.gnadsdk.callback;

import jp.co.privonia.gnadsdk.interstitial.InterstitialAd.InterstitialAdCallback;
import jp.co.privonia.gnadsdk.interstitial.InterstitialAd.InterstitialAdListener;

public class InterstitialAdRelay implements InterstitialAdListener, InterstitialAdCallback {
    private static InterstitialAdRelay instance = null;
    private RelayListener listener;
    /**
     * Set by callers through setShown; both event handlers reset it to false.
     */
    private boolean shown;

    public RelayListener getListener() {
        return listener;
    }

    public void setListener(RelayListener listener) {
        this.listener = listener;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public void onError(final int errorCode) {
        // With no listener set, the event is dropped, but the shown flag is still cleared below.
        if (getListener() != null) {
            getListener().onError(errorCode);
        }
        setShown(false);
    }

    @Override
    public void onClosed() {
        if (getListener() != null) {
            getListener().onClosed();
        }
        setShown(false);
    }

    /**
     * Receives the events forwarded by this relay.
     */
    public interface RelayListener {
        void onClosed();

        void onError(final int errorCode);
    }
}
