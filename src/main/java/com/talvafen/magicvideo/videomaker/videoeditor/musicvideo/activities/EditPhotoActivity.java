/*
 * Loads one photo, chosen by a list and index passed in the launching intent, into a photo editor
 * view. The user can add text, emoji, stickers and tune adjustments through four tabbed fragments,
 * then save the result as a JPEG. onCreate builds the PhotoEditor, sets this activity as its
 * callback and as the listener of every fragment, and routes the buttons to onClick. onClick
 * handles add-text, the exit dialog, saving, and undo and redo. Undo and redo move views between
 * the editor's addedViews and redoViews lists, and brush strokes between the brush view's two path
 * stacks.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor.PhotoEditorView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import e3.SaveListener;
import e3.TabChangeListener;

import app.editor.picker.TabsPagerAdapter;

import h3.ExitDialog;
import h3.PickerListener;

import app.photoeditor.ui.EmojiFragment;
import app.photoeditor.ui.TextStyleFragment;

import k3.StickerFragment;

import app.tune.TuneTabsFragment;

import n3.PhotoToolListener;

import q3.BrushView;
import q3.EditorCallback;
import q3.PhotoEditor;
import q3.PhotoEditorListener;
import q3.PhotoEditorRenderer;
import q3.RenderCallback;
import q3.SaveSettings;
import q3.SaveTask;
import q3.ViewTag;

import utils.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EditPhotoActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, q3.EditorCallback, TuneTabsFragment.TuneTabsListener, EmojiFragment.EditorHost, StickerFragment.StickerListener, PhotoToolListener, PickerListener.OnPickListener, editor.EditorActions {

    /**
     * Shared editing engine; undo and redo below work directly on its addedViews and redoViews
     * lists and its brushView.
     */
    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Target of setTextAlignment and setTextStyle; both dereference it without a null check, so it
     * must be assigned before either is called.
     */
    public TextView selectedTextView;

    public int startValue = 0, defaultScale = 1, defaultStep = 1;
    public Intent intent = null;

    /**
     * Holds the last style applied by setTextStyle, and only for styles 1 to 4; the all-caps cases
     * 5 and 6 leave it unchanged.
     */
    public int textStyle;
    /**
     * Replaced in onCreate by the intent's "PHOTO" list; position must be a valid index into that
     * list.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public int position = 0;
    /**
     * Gate for the add-text button; undo and redo reset it to the editor's addedViews size, so it
     * counts every added view, not only text.
     */
    public int addedViewCount;
    public int defaultPosition = 1;
    public int brightness, contrast, hue, saturation;

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        // Each button is dispatched by its view id and returns at once; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.btnAddText:
                // The check allows adding while fewer than six views are counted, so with a count
                // of 6 the tap only shows the limit toast.
                if (addedViewCount < 6) {
                    photoEditor.addText(getString(R.string.doubletap), getResources().getColor(android.R.color.white));
                    return;
                } else {
                    Toast.makeText(this, getString(R.string.maxtext), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btnBackPhoto:
                Dialog dialog = new ExitDialog(this);
                // A transparent window background leaves only the dialog layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            case R.id.btnFinishPhoto:
                // The public Pictures directory is used if it exists or can be created; otherwise
                // the file goes to the app cache directory.
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs();
                }
                File saveDir = picturesDir.exists() ? picturesDir : getCacheDir();
                // The name is "MI_" plus day, month, year, then hour, minute, second, so two saves
                // in the same second get the same path.
                File mediaFile = new File(saveDir.getPath() + File.separator + "MI_"
                        + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())
                        + ".jpg");
                try {
                    // Transparency and view clearing are switched on in the builder before
                    // SaveSettings copies them.
                    SaveSettings.Builder builder = new SaveSettings.Builder();
                    builder.transparencyEnabled = true;
                    builder.clearViewsEnabled = true;
                    SaveSettings saveSettings = new SaveSettings(builder);
                    // Saving starts only when write permission is granted. Otherwise no file is
                    // created and the permission is requested; the next tap saves.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // If the file already exists, createNewFile returns false and the result
                        // is ignored. An IOException here is caught below and reported with a
                        // toast.
                        mediaFile.createNewFile();
                        PhotoEditorView editorView = photoEditor.parentView;
                        // The task receives the absolute path and a SaveListener bound to this
                        // activity; it starts once a bitmap is handed to onBitmapReady.
                        q3.SaveTask task = new q3.SaveTask(photoEditor, mediaFile.getAbsolutePath(), saveSettings, new SaveListener(this));
                        // A visible filter view has to render its frame before the bitmap can be saved
                        if (editorView.filterView.getVisibility() == View.VISIBLE) {
                            q3.PhotoEditorRenderer photoEditorRenderer = editorView.filterView;
                            // The callback and the saveRequested flag are set before
                            // requestRender, so they are in place when the renderer draws the
                            // frame that is to be saved.
                            photoEditorRenderer.onSaveBitmap = new q3.RenderCallback(editorView, task);
                            photoEditorRenderer.saveRequested = true;
                            photoEditorRenderer.requestRender();
                        } else {
                            // Without a visible filter, the source image's bitmap is passed to the
                            // task directly.
                            task.onBitmapReady(editorView.imageSource.getBitmap());
                        }
                    } else {
                        // Request code 3 identifies this storage request in the permission result
                        // callback.
                        ActivityCompat.requestPermissions(this, PermissionRequest.STORAGE_PERMISSIONS, 3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.editor_save_failed), Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.btnRedo:
                // Redo takes the most recent entry of redoViews, mirroring undo, which pushes onto
                // the same list.
                if (photoEditor.redoViews.size() > 0) {
                    View lastView = photoEditor.redoViews.get(photoEditor.redoViews.size() - 1);
                    // For a brush stroke, the view is not re-added here. One path moves from
                    // redoPaths back to drawnPaths, the view is redrawn, and the editor is
                    // notified through onViewAdd.
                    if (lastView instanceof q3.BrushView) {
                        q3.BrushView brushView = photoEditor.brushView;
                        if (brushView != null) {
                            if (!brushView.redoPaths.empty()) {
                                brushView.drawnPaths.push(brushView.redoPaths.pop());
                                brushView.invalidate();
                            }
                            q3.PhotoEditorListener photoEditorListener = brushView.listener;
                            if (photoEditorListener != null) {
                                ((q3.PhotoEditor) photoEditorListener).onViewAdd(brushView);
                            }
                        }
                    } else {
                        // Other views are taken off the end of redoViews, re-attached to the
                        // parent view and appended to addedViews, restoring them in last-in,
                        // first-out order.
                        photoEditor.redoViews.remove(photoEditor.redoViews.size() - 1);
                        photoEditor.parentView.addView(lastView);
                        photoEditor.addedViews.add(lastView);
                        Object tag = lastView.getTag();
                        q3.EditorCallback editorCallback = photoEditor.editorCallback;
                        // The counter is refreshed only when the view's tag is a ViewTag. The
                        // editor callback is cast back to this activity, which onCreate
                        // registered.
                        if (editorCallback != null && tag != null && (tag instanceof q3.ViewTag)) {
                            ((EditPhotoActivity) editorCallback).addedViewCount = photoEditor.addedViews.size();
                        }
                    }
                }
                return;
            case R.id.btnUndo:
                // Undo only acts when addedViews is non-empty, and always on its last entry.
                if (photoEditor.addedViews.size() > 0) {
                    View lastView = photoEditor.addedViews.get(photoEditor.addedViews.size() - 1);
                    // For a brush stroke, one path moves from drawnPaths to redoPaths. Then the
                    // last addedViews entry is moved to redoViews, and it is detached from the
                    // parent only if it is not a BrushView. Example: with addedViews [text,
                    // brush], the brush loses its newest path, addedViews becomes [text],
                    // redoViews gains the brush, and the brush stays on screen.
                    if (lastView instanceof q3.BrushView) {
                        q3.BrushView brushView = photoEditor.brushView;
                        if (brushView != null) {
                            if (!brushView.drawnPaths.empty()) {
                                brushView.redoPaths.push(brushView.drawnPaths.pop());
                                brushView.invalidate();
                            }
                            q3.PhotoEditorListener photoEditorListener = brushView.listener;
                            if (photoEditorListener != null) {
                                q3.PhotoEditor brushEditor = (q3.PhotoEditor) photoEditorListener;
                                if (brushEditor.addedViews.size() > 0) {
                                    View removed = brushEditor.addedViews.remove(brushEditor.addedViews.size() - 1);
                                    if (!(removed instanceof q3.BrushView)) {
                                        brushEditor.parentView.removeView(removed);
                                    }
                                    brushEditor.redoViews.add(removed);
                                }
                                q3.EditorCallback editorCallback = brushEditor.editorCallback;
                                if (editorCallback != null) {
                                    ((EditPhotoActivity) editorCallback).addedViewCount = brushEditor.addedViews.size();
                                }
                            }
                        }
                    } else {
                        // Other views are removed from the end of addedViews, detached from the
                        // screen and pushed onto redoViews. The counter is refreshed
                        // unconditionally here, unlike in redo.
                        photoEditor.addedViews.remove(photoEditor.addedViews.size() - 1);
                        photoEditor.parentView.removeView(lastView);
                        photoEditor.redoViews.add(lastView);
                        q3.EditorCallback editorCallback = photoEditor.editorCallback;
                        if (editorCallback != null) {
                            ((EditPhotoActivity) editorCallback).addedViewCount = photoEditor.addedViews.size();
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_photo);
        // Fullscreen hides the status bar for the editor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdManager.getInstance();
        // Shows an app-open ad over this activity.
        AdManager.showAppOpenAd(EditPhotoActivity.this);


        photoEditorView = findViewById(R.id.imgPhotoEditor);
        // Text added by the editor can be pinch-scaled and uses the slabo.ttf typeface from the
        // assets.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.pinchTextScalable = true;
        builder.textTypeface = Typeface.createFromAsset(getAssets(), "slabo.ttf");
        photoEditor = new PhotoEditor(builder);
        // Registering this activity as callback is what lets the undo and redo casts to
        // EditPhotoActivity succeed.
        photoEditor.editorCallback = this;
        tabLayout = findViewById(R.id.tablayoutPhoto);
        viewPager = findViewById(R.id.viewpagerPhoto);
        // Tabs are created from the adapter's pages once setAdapter runs below, which is why
        // getTabAt(0) to getTabAt(3) are available afterwards.
        tabLayout.setupWithViewPager(viewPager);
        // Page order is Text, Tunes, Emoji, Sticker. The tab indices 0 to 3 used below depend on
        // this order.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        TextStyleFragment textFragment = new TextStyleFragment();
        textFragment.listener = this;
        adapter.addFragment(textFragment, "Text");
        TuneTabsFragment tuneFragment = new TuneTabsFragment();
        tuneFragment.listener = this;
        adapter.addFragment(tuneFragment, "Tunes");
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.host = this;
        adapter.addFragment(emojiFragment, "Emoji");
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.listener = this;
        adapter.addFragment(stickerFragment, "Sticker");
        viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every fragment alive, so their listener fields set
        // above are not lost to page recreation.
        viewPager.setOffscreenPageLimit(4);
        // Each tab gets a custom view with an icon above its label; the label text here overrides
        // the page title, for example "Tune" rather than "Tunes".
        TextView textTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        textTab.setText("Text");
        textTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_font, 0, 0);
        tabLayout.getTabAt(0).setCustomView(textTab);
        TextView tuneTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tuneTab.setText("Tune");
        tuneTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tune, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tuneTab);
        TextView emojiTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        emojiTab.setText("Emoji");
        emojiTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_emoji, 0, 0);
        tabLayout.getTabAt(2).setCustomView(emojiTab);
        TextView stickerTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        stickerTab.setText("Sticker");
        stickerTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sticker, 0, 0);
        tabLayout.getTabAt(3).setCustomView(stickerTab);
        tabLayout.addOnTabSelectedListener(new TabChangeListener());
        findViewById(R.id.btnFinishPhoto).setOnClickListener(this);
        findViewById(R.id.btnUndo).setOnClickListener(this);
        findViewById(R.id.btnRedo).setOnClickListener(this);
        findViewById(R.id.btnAddText).setOnClickListener(this);
        findViewById(R.id.btnBackPhoto).setOnClickListener(this);
        intent = getIntent();
        // The launching intent must carry the "PHOTO" list and a "POSITION" index within it; the
        // index defaults to 0 when absent.
        photoPaths = intent.getStringArrayListExtra("PHOTO");
        position = intent.getIntExtra("POSITION", 0);
        // Glide loads the chosen photo asynchronously into the editor's source image view.
        Glide.with(this).load(photoPaths.get(position)).into(photoEditorView.getSource());

        // for double tap text
        photoEditor.addText(getString(R.string.doubletap), getResources().getColor(android.R.color.holo_red_light));
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        // Tune is the tab shown when the editor opens.
        tabLayout.getTabAt(1).select();
    }

    /**
     * Values 1, 2 and 3 map to left, center and right gravity. Any other value changes nothing. selectedTextView must be set before this
     * is called.
     */
    @Override
    public void setTextAlignment(int alignment) {
        if (alignment == 1) {
            selectedTextView.setGravity(Gravity.LEFT);
        } else if (alignment == 2) {
            selectedTextView.setGravity(Gravity.CENTER);
        } else if (alignment == 3) {
            selectedTextView.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Styles 1 to 3 reapply the current typeface as bold-italic, bold or italic. Style 4 creates a
     * normal-weight version of it. Styles 5 and 6 turn all caps on or off, and any other value
     * changes nothing.
     */
    @Override
    public void setTextStyle(int style) {
        switch (style) {
            case 1:
                selectedTextView.setTypeface(selectedTextView.getTypeface(), Typeface.BOLD_ITALIC);
                textStyle = style;
                return;
            case 2:
                selectedTextView.setTypeface(selectedTextView.getTypeface(), Typeface.BOLD);
                textStyle = style;
                return;
            case 3:
                selectedTextView.setTypeface(selectedTextView.getTypeface(), Typeface.ITALIC);
                textStyle = style;
                return;
            case 4:
                selectedTextView.setTypeface(Typeface.create(selectedTextView.getTypeface(), Typeface.NORMAL));
                textStyle = style;
                return;
            case 5:
                selectedTextView.setAllCaps(true);
                return;
            case 6:
                selectedTextView.setAllCaps(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After teardown this only suggests a garbage collection, which the runtime may ignore.
        Runtime.getRuntime().gc();
    }
}
