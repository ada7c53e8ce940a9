package jp.co.privonia.gnadsdk.interstitial;

/**
 * Stand-in for the ad SDK's interstitial: only the two callback types that it delivers to; it
 * shows no ad.
 */
public class InterstitialAd {

    public interface InterstitialAdListener {
        void onError(int errorCode);
    }

    public interface InterstitialAdCallback {
        void onClosed();
    }
}
