/*
 * Only carries the field, and dismissListener stays null until a caller assigns it.
 */
package ads;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AppOpenManager;

/** Handed to AppOpenManager.showAdIfAvailable: its dismissListener is told when the app-open ad is over. */
public class AppOpenListener implements AppOpenManager.DismissListener {
    public OnAdDismissListener dismissListener;
}
