package unnamed;

public interface InterstitialStatusListener {
    void onAdClosed();

    void onAdShown();
}
