/*
 * Shows one seek bar page that sets the photo's hue and reapplies the combined colour filter on
 * every change. The bar's listener reaches the editing activity by walking from the pager adapter
 * to its host, then to the tabs fragment. The listener field must be set before the view is
 * created, as TunePagerAdapter does.
 */
package app.tune;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.CustomSeekBar;

import internal.ColorFilters;
import androidx.fragment.app.Fragment;

public class HueFragment extends Fragment {
    public CustomSeekBar seekBar;
    public TextView progressText;

    public TunePageListener listener;
    public interface TunePageListener {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tune_seekbar, container, false);

        seekBar = view.findViewById(R.id.seekbar_tune);
        progressText = view.findViewById(R.id.tvTuneProgress);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The value is shifted so that progress 50 reads 0 and progress 10 reads -40; the
                // shifted value is both shown and stored.
                progress -= 50;
                progressText.setText(String.valueOf(progress));
                // Each cast must hold: listener is the TunePagerAdapter, its host a TuneHost, and
                // that fragment's listener the EditPhotoActivity, or a ClassCastException is
                // thrown.
                EditPhotoActivity activity = (EditPhotoActivity) ((TuneTabsFragment.TuneHost) ((TunePagerAdapter) listener).host).outer.listener;
                activity.hue = progress;
                // The filter is rebuilt from all four stored values, so settings made on the other
                // pages are kept.
                activity.photoEditorView.getSource().setColorFilter(ColorFilters.adjust(activity.brightness, activity.saturation, activity.contrast, activity.hue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;

    }
}
