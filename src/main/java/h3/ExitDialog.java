/*
 * A confirmation dialog with no title, bound to an activity. Both buttons share one click handler,
 * which always dismisses the dialog and finishes the activity only for the yes button.
 */
package h3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

/**
 * Asks whether to leave the editor: yes finishes the activity, no keeps editing.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btnExitYes).setOnClickListener(this);
        findViewById(R.id.btnExitNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs for both buttons. The dialog is dismissed before the activity finishes, so its
        // window is already closed at that point.
        dismiss();
        if (view.getId() == R.id.btnExitYes) {
            activity.finish();
        }
    }
}
