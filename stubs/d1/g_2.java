package d1;

/**
 * Stand-in for the ad SDK's (Google Mobile Ads) full-screen callback: k when the ad is dismissed,
 * m when it fails to show, p when it shows.
 */
public abstract class g_2 {
    public g_2(int unused) {
    }

    public void k() {
    }

    public void m() {
    }

    public void p() {
    }
}
