/*
 * onDismiss takes no arguments, so all three outcomes look the same.
 */
package ads;

/** Told when an app-open ad is dismissed, failed to show or was not there. */
public interface OnAdDismissListener {
    void onDismiss();
}
