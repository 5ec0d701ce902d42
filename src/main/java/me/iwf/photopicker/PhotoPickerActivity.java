/*
 * Turns launch extras into PhotoPickerFragment arguments, reuses the fragment through its "tag"
 * when the activity is recreated, and drives the Done button from the fragment's adapter. The
 * adapter's maxCount and selectionListener are set every time the activity is created, so each
 * change in selection refreshes the button's label and enabled state. Done copies the selected
 * paths into a new list for the result.
 */
package me.iwf.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.picker.PhotoPickerFragment;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import java.util.ArrayList;

/**
 * Hosts PhotoPickerFragment. Reads MAX_COUNT, SHOW_CAMERA, SHOW_GIF, PREVIEW_ENABLED and
 * ORIGINAL_PHOTOS; "Done" returns the chosen paths as SELECTED_PHOTOS with RESULT_OK, and back
 * leaves RESULT_CANCELED.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public PhotoPickerFragment pickerFragment;
    public Button doneButton;
    public int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__picker_activity_photo_picker);
        Intent intent = getIntent();
        // Defaults to 9 when the caller gives no MAX_COUNT.
        maxCount = intent.getIntExtra("MAX_COUNT", 9);

        // When the activity is recreated, the fragment manager brings back the fragment, so it is
        // looked up by tag before a new one is made.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pickerFragment == null) {
            Bundle args = new Bundle();
            args.putStringArrayList("origin", intent.getStringArrayListExtra("ORIGINAL_PHOTOS"));
            args.putInt("column", 3);
            // Camera and preview default to on and GIFs to off when the extras are missing. The
            // grid always gets 3 columns.
            args.putBoolean("camera", intent.getBooleanExtra("SHOW_CAMERA", true));
            args.putBoolean("PREVIEW_ENABLED", intent.getBooleanExtra("PREVIEW_ENABLED", true));
            args.putBoolean("gif", intent.getBooleanExtra("SHOW_GIF", false));
            pickerFragment = new PhotoPickerFragment();
            pickerFragment.setArguments(args);
            // commitNow runs the transaction at once rather than later, before the fragment's
            // adapter is accessed below.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, pickerFragment, "tag").commitNow();
        }
        // Set outside the if, so a fragment brought back by the manager also gets the current
        // limit and listener.
        pickerFragment.photoAdapter.maxCount = maxCount;
        pickerFragment.photoAdapter.selectionListener = new Runnable() {
            @Override
            public void run() {
                updateDoneButton();
            }
        };

        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Copies selectedPaths into a new list so the result does not hold the adapter's
                // own collection.
                data.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(pickerFragment.photoAdapter.selectedPaths));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Sets the first state. For example, with nothing selected and the default limit, the
        // button is disabled and its label counts 0 of 9.
        updateDoneButton();
    }

    /** Done is enabled once a photo is chosen, and shows how many of maxCount are. */
    public void updateDoneButton() {
        int count = pickerFragment.photoAdapter.selectedPaths.size();
        doneButton.setEnabled(count > 0);
        doneButton.setText(getString(R.string.__picker_done_with_count, count, maxCount));
    }
}
