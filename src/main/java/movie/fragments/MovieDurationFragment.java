/*
 * Inflates a radio group of per-frame durations and reacts to each selection. It writes the chosen
 * value in milliseconds to the listener, cast to MovieActivity, then asks that activity to apply
 * it. The listener must be set, and must be a MovieActivity, before a choice is made. If it is not
 * set, a retry toast is shown and nothing changes.
 */
package movie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;

import androidx.fragment.app.Fragment;

public class MovieDurationFragment extends Fragment {
    /**
     * Set by the host from outside; while null, every selection only shows the retry toast.
     */
    public DurationListener listener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_movie_duration, viewGroup, false);
        ((RadioGroup) view.findViewById(R.id.rdgDuration)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Read once per change, so the null check and every cast below use the same
                // reference.
                DurationListener durationListener = MovieDurationFragment.this.listener;
                if (durationListener == null) {
                    Toast.makeText(MovieDurationFragment.this.getActivity(), MovieDurationFragment.this.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (checkedId) {
                    // Each case stores the duration before calling applyDuration, so the activity
                    // applies the new value; rd15, for example, sets 1500 ms.
                    case R.id.rd10:
                        ((MovieActivity) durationListener).frameDuration = 1000;
                        ((MovieActivity) durationListener).applyDuration();
                        return;
                    case R.id.rd15:
                        ((MovieActivity) durationListener).frameDuration = 1500;
                        ((MovieActivity) durationListener).applyDuration();
                        return;
                    case R.id.rd20:
                        ((MovieActivity) durationListener).frameDuration = 2000;
                        ((MovieActivity) durationListener).applyDuration();
                        return;
                    case R.id.rd25:
                        ((MovieActivity) durationListener).frameDuration = 2500;
                        ((MovieActivity) durationListener).applyDuration();
                        return;
                    case R.id.rd30:
                        ((MovieActivity) durationListener).frameDuration = 3000;
                        ((MovieActivity) durationListener).applyDuration();
                        return;
                    // Any other id, such as -1 when the group's check is cleared, leaves the
                    // duration unchanged.
                    default:
                        return;
                }
            }
        });
        return view;
    }

    public interface DurationListener {}
}
