/*
 * Holds one renderer and one player, both fed the same AnimationSequence built from a PageSource
 * of the sent paths. Five fragment pages share R.id.movieTools with only one visible, and each
 * gets this activity as its listener. Choice fields such as transferType, frameDuration and
 * selectedMusic take effect only when refreshMovie rebuilds the set, while the ratio goes straight
 * to the renderer. The player runs between onResume and onPause.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AA_MyFriend;

import java.io.File;
import java.io.IOException;

import app.media.CodecStrings;
import k9.MediaInfo;
import k9.MoviePlayer;
import k9.MovieRenderer;
import model.MusicItem;
import movie.fragments.MovieDurationFragment;
import movie.fragments.MovieRatioFragment;
import movie.fragments.MovieTransferFragment;
import movie.fragments.PanelFragment;
import movie.fragments.ToolFragment;
import pages.PageSource;
import sequence.AnimationSequence;

/**
 * Makes a movie of the photos that SelectedPhotoActivity sends ("moviePaths", in their order):
 * five pages choose its transition, filter, music, frame duration and ratio, the player shows it
 * with its length, and save writes it into the public Movies folder and opens AA_MyFriend.
 */
public class MovieActivity extends AppCompatActivity implements PanelFragment.PanelListener, ToolFragment.ToolListener,
        MovieTransferFragment.TransferChoiceListener, MovieDurationFragment.DurationListener,
        MovieRatioFragment.RatioListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The tab order must match the page order in onCreate and the casts that set each page's
     * listener.
     */
    private static final int[] TABS = {R.id.tabTransfer, R.id.tabFilter, R.id.tabMusic, R.id.tabDuration, R.id.tabRatio};

    public final MovieRenderer movieRenderer = new MovieRenderer();
    public final MediaInfo mediaInfo = new MediaInfo();
    public MoviePlayer player;
    public PageSource photos;
    // The first choice of each page: Random and 1.0 s.
    public int transferType = 1;
    public int frameDuration = 1000;
    public MusicItem selectedMusic;
    public TextView timeLabel;
    public SeekBar progressBar;
    public final Fragment[] pages = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        photos = new PageSource(getIntent().getStringArrayListExtra("moviePaths"));
        timeLabel = findViewById(R.id.timeLabel);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setOnSeekBarChangeListener(this);
        // The player is given the same renderer and mediaInfo this activity holds, plus the
        // preview view and the seek bar.
        player = new MoviePlayer(movieRenderer, mediaInfo, findViewById(R.id.moviePreview), progressBar);

        // The pages are added once; after a restart the fragment manager gives them back.
        Fragment[] created = {new MovieTransferFragment(), new PanelFragment(), new ToolFragment(),
                new MovieDurationFragment(), new MovieRatioFragment()};
        // The tags page0 to page4 tie each slot to its saved fragment, so the unused instances in
        // created are simply dropped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (pages[i] == null) {
                pages[i] = created[i];
                transaction.add(R.id.movieTools, pages[i], "page" + i);
            }
        }
        // commitNow attaches the pages at once, before the casts below and before showPage's
        // transaction hides and shows them. The listeners are set on every onCreate because a
        // restored fragment is a new object with a null listener field.
        transaction.commitNow();
        ((MovieTransferFragment) pages[0]).listener = this;
        ((PanelFragment) pages[1]).listener = this;
        ((ToolFragment) pages[2]).listener = this;
        ((MovieDurationFragment) pages[3]).listener = this;
        ((MovieRatioFragment) pages[4]).listener = this;
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        findViewById(R.id.btnSave).setOnClickListener(this);
        showPage(0);
        refreshMovie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.stop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            saveMovie();
            return;
        }
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == view.getId()) {
                showPage(i);
            }
        }
    }

    /** Shows one tool page and marks its tab. */
    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every page is shown or hidden and every tab recoloured in one pass, so exactly one page
        // and one tab are marked.
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.selected_border : R.color.un_selected_white));
        }
        transaction.commit();
    }

    /** Rebuilds the movie from the choices, hands it to the renderer and the player, and shows its length. */
    public void refreshMovie() {
        // Each call builds a new set, and the renderer and the player receive the same object, so
        // both work from the same parts.
        AnimationSequence animationSet = CodecStrings.createAnimationSet(photos, transferType, frameDuration);
        int music = selectedMusic == null ? 0 : selectedMusic.track;
        movieRenderer.setAnimationSet(animationSet);
        movieRenderer.setMusic(music);
        player.setAnimationSet(animationSet);
        player.setMusic(music);
        // TimeTask goes through runOnUiThread, which runs at once when already on the UI thread
        // and posts the work otherwise.
        new TimeTask(this).run();
    }

    public void selectMusic(int position) {
        // The position indexes ToolFragment's items list; this only records the choice, which
        // refreshMovie later reads.
        selectedMusic = ((ToolFragment) pages[2]).items.get(position);
    }

    /** frameDuration was set: the set's parts take their durations from it. */
    public void applyDuration() {
        refreshMovie();
    }

    /** The code is the ratio's digits: 11 is 1:1, 169 16:9, 916 9:16, 34 3:4 and 43 4:3. */
    public void changeRatio(int ratio) {
        // For example, 916 sets 9:16, while 11 and any unknown code fall to the default 1:1.
        switch (ratio) {
            case 169:
                movieRenderer.setRatio(16, 9);
                break;
            case 916:
                movieRenderer.setRatio(9, 16);
                break;
            case 34:
                movieRenderer.setRatio(3, 4);
                break;
            case 43:
                movieRenderer.setRatio(4, 3);
                break;
            default:
                movieRenderer.setRatio(1, 1);
                break;
        }
        // The player is seeked back to its own positionMs after the renderer's ratio changes.
        player.seekTo(player.positionMs);
    }

    /** Writes the movie as Movies/Movie_<time>.mp4 and opens the result screen with it. */
    public void saveMovie() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        // The name uses System.currentTimeMillis, so saves made a millisecond apart get different
        // files.
        File file = new File(folder, "Movie_" + System.currentTimeMillis() + ".mp4");
        try {
            movieRenderer.record(file, getResources());
        } catch (IOException e) {
            file.delete();
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, AA_MyFriend.class);
        intent.putExtra("VIDEO", Uri.fromFile(file));
        startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, at one second per step, so progress 5 seeks to 5000.
        if (fromUser) {
            player.seekTo(progress * 1000L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
