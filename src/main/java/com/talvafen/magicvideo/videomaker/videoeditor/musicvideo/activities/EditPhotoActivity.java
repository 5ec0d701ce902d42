package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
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

    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView selectedTextView;

    public int startValue = 0, defaultScale = 1, defaultStep = 1;
    public Intent intent = null;

    public int textStyle;
    public ArrayList<String> photoPaths = new ArrayList<>();
    public int position = 0;
    public int addedViewCount;
    public int defaultPosition = 1;
    public int brightness, contrast, hue, saturation;

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddText:
                // addedViewCount mirrors the size of the editor's addedViews, so stickers, emoji
                // and brush entries also count toward this cap of 6 text additions.
                if (addedViewCount < 6) {
                    photoEditor.addText(getString(R.string.doubletap), getResources().getColor(android.R.color.white));
                    return;
                } else {
                    Toast.makeText(this, getString(R.string.maxtext), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btnBackPhoto:
                Dialog dialog = new ExitDialog(this);
                // A transparent window background lets only the dialog layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            case R.id.btnFinishPhoto:
                File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                // If the public Pictures folder is missing even after mkdirs, the image goes to
                // the app cache directory instead.
                File file2 = file1.exists() ? file1 : getCacheDir();
                // The name has second resolution, for example MI_ followed by day, month and year,
                // an underscore, then hour, minute and second. Two saves within the same second
                // map to the same path.
                File mediaFile = new File(file2.getPath() + File.separator + "MI_"
                        + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())
                        + ".jpg");
                try {
                    SaveSettings.Builder builder = new SaveSettings.Builder();
                    builder.transparencyEnabled = true;
                    builder.clearViewsEnabled = true;
                    SaveSettings saveSettings = new SaveSettings(builder);
                    // Saving starts only when write permission is granted. Otherwise no file is
                    // created and the permission is requested; the next tap saves.
                    if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        mediaFile.createNewFile();
                        PhotoEditor photoEditor1 = photoEditor;
                        String absolutePath = mediaFile.getAbsolutePath();
                        SaveListener saveListener = new SaveListener(this);
                        PhotoEditorView editorView = photoEditor1.parentView;
                        q3.SaveTask task = new q3.SaveTask(photoEditor1, absolutePath, saveSettings, saveListener);
                        // A visible filter view has to render its frame before the bitmap can be saved
                        if (editorView.filterView.getVisibility() == 0) {
                            // The callback and saveRequested must be set before requestRender so
                            // the next rendered frame hands its bitmap to the save task.
                            q3.PhotoEditorRenderer photoEditorRenderer = editorView.filterView;
                            photoEditorRenderer.onSaveBitmap = new q3.RenderCallback(editorView, task);
                            photoEditorRenderer.saveRequested = true;
                            photoEditorRenderer.requestRender();
                        } else {
                            // Without a visible filter, the bitmap of the image source is saved as
                            // is.
                            task.onBitmapReady(editorView.imageSource.getBitmap());
                        }
                    } else {
                        ActivityCompat.requestPermissions(this, PermissionRequest.STORAGE_PERMISSIONS, 3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.editor_save_failed), Toast.LENGTH_SHORT).show();
                }
                return;
            // Redo mirrors undo on the newest redoViews entry. For a brush entry this branch
            // restores one stroke and notifies the PhotoEditor through onViewAdd, but it does not
            // remove the entry from redoViews itself.
            case R.id.btnRedo:
                q3.PhotoEditor editor2 = photoEditor;
                if (editor2.redoViews.size() > 0) {
                    ArrayList<View> arrayList = editor2.redoViews;
                    View view2 = arrayList.get(arrayList.size() - 1);
                    if (view2 instanceof q3.BrushView) {
                        q3.BrushView brushView = editor2.brushView;
                        if (brushView != null) {
                            if (!brushView.redoPaths.empty()) {
                                brushView.drawnPaths.push(brushView.redoPaths.pop());
                                brushView.invalidate();
                            }
                            q3.PhotoEditorListener photoEditorListener = brushView.listener;
                            if (photoEditorListener != null) {
                                ((q3.PhotoEditor) photoEditorListener).onViewAdd(brushView);
                            }
                            if (brushView.redoPaths.empty()) {
                            }
                        }
                    } else {
                        ArrayList<View> arrayList2 = editor2.redoViews;
                        arrayList2.remove(arrayList2.size() - 1);
                        // The view goes back both into the layout and into addedViews. The count
                        // below is refreshed only when the view carries a ViewTag.
                        editor2.parentView.addView(view2);
                        editor2.addedViews.add(view2);
                        Object tag1 = view2.getTag();
                        q3.EditorCallback editorCallback = editor2.editorCallback;
                        if (editorCallback != null && tag1 != null && (tag1 instanceof q3.ViewTag)) {
                            q3.ViewTag viewTag = (q3.ViewTag) tag1;
                            int size = editor2.addedViews.size();
                            ((EditPhotoActivity)editorCallback).addedViewCount = size;
                        }
                    }
                }
                int size2 = editor2.redoViews.size();
                return;
            // Undo takes the newest entry of addedViews. A brush entry undoes only its latest
            // stroke, and the shared BrushView stays attached to the parent as the drawing layer.
            // Any other view is detached and moved to redoViews so redo can re-attach the same
            // instance.
            case R.id.btnUndo:
                q3.PhotoEditor editor = photoEditor;
                if (editor.addedViews.size() > 0) {
                    ArrayList<View> arrayList3 = editor.addedViews;
                    View view3 = arrayList3.get(arrayList3.size() - 1);
                    if (view3 instanceof q3.BrushView) {
                        q3.BrushView brushView2 = editor.brushView;
                        if (brushView2 != null) {
                            if (!brushView2.drawnPaths.empty()) {
                                brushView2.redoPaths.push(brushView2.drawnPaths.pop());
                                brushView2.invalidate();
                            }
                            q3.PhotoEditorListener photoEditorListener2 = brushView2.listener;
                            if (photoEditorListener2 != null) {
                                q3.PhotoEditor photoEditor2 = (q3.PhotoEditor)photoEditorListener2;
                                if (photoEditor2.addedViews.size() > 0) {
                                    ArrayList<View> arrayList4 = photoEditor2.addedViews;
                                    View view4 = arrayList4.remove(arrayList4.size() - 1);
                                    // Only non-brush views leave the parent. The BrushView entry
                                    // still moves to redoViews so a later redo finds a brush entry
                                    // to replay.
                                    if (!(view4 instanceof q3.BrushView)) {
                                        photoEditor2.parentView.removeView(view4);
                                    }
                                    photoEditor2.redoViews.add(view4);
                                }
                                q3.EditorCallback editorCallback2 = photoEditor2.editorCallback;
                                if (editorCallback2 != null) {
                                    int size3 = photoEditor2.addedViews.size();
                                    ((EditPhotoActivity)editorCallback2).addedViewCount = size3;
                                    q3.EditorCallback editorCallback3 = photoEditor2.editorCallback;
                                    ArrayList<View> arrayList5 = photoEditor2.addedViews;
                                    arrayList5.size();
                                    editorCallback3.getClass();
                                }
                            }
                            if (brushView2.drawnPaths.empty()) {
                            }
                        }
                    } else {
                        ArrayList<View> arrayList6 = editor.addedViews;
                        arrayList6.remove(arrayList6.size() - 1);
                        editor.parentView.removeView(view3);
                        editor.redoViews.add(view3);
                        q3.EditorCallback editorCallback4 = editor.editorCallback;
                        if (editorCallback4 != null) {
                            // Refreshing the count from addedViews after an undo is what lets the
                            // user add text again once below the cap of 6.
                            int size4 = editor.addedViews.size();
                            ((EditPhotoActivity)editorCallback4).addedViewCount = size4;
                            Object tag2 = view3.getTag();
                            if (tag2 != null && (tag2 instanceof q3.ViewTag)) {
                                q3.EditorCallback editorCallback5 = editor.editorCallback;
                                q3.ViewTag viewTag2 = (q3.ViewTag) tag2;
                                ArrayList<View> arrayList7 = editor.addedViews;
                                arrayList7.size();
                                editorCallback5.getClass();
                            }
                        }
                    }
                }
                int size5 = editor.addedViews.size();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_photo);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdManager.getInstance().getClass();
        AdManager.showAppOpenAd(EditPhotoActivity.this);


        photoEditorView = findViewById(R.id.imgPhotoEditor);
        PhotoEditorView editorView = photoEditorView;
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, editorView);
        builder.pinchTextScalable = true;
        // The font must exist in assets. createFromAsset throws if slabo.ttf is absent.
        builder.textTypeface = Typeface.createFromAsset(getAssets(), "slabo.ttf");
        photoEditor = new PhotoEditor(builder);
        // Undo and redo cast this callback back to EditPhotoActivity to write addedViewCount, so
        // it must stay an instance of this class.
        photoEditor.editorCallback = this;
        tabLayout = findViewById(R.id.tablayoutPhoto);
        viewPager = findViewById(R.id.viewpagerPhoto);
        tabLayout.setupWithViewPager(viewPager);
        ViewPager pager = viewPager;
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
        pager.setAdapter(adapter);
        // A limit of 4 is at least the three neighbours of any of the four pages, so no fragment
        // is destroyed while swiping.
        pager.setOffscreenPageLimit(4);
        View inflate = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((TextView) inflate).setText("Text");
        ((TextView) inflate).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_font, 0, 0);
        tabLayout.getTabAt(0).setCustomView(inflate);
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((TextView) inflate2).setText("Tune");
        ((TextView) inflate2).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tune, 0, 0);
        tabLayout.getTabAt(1).setCustomView(inflate2);
        View inflate3 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((TextView) inflate3).setText("Emoji");
        ((TextView) inflate3).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_emoji, 0, 0);
        tabLayout.getTabAt(2).setCustomView(inflate3);
        View inflate4 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((TextView) inflate4).setText("Sticker");
        ((TextView) inflate4).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sticker, 0, 0);
        tabLayout.getTabAt(3).setCustomView(inflate4);
        TabLayout layout = tabLayout;
        TabChangeListener tabItemSelected = new TabChangeListener();
        layout.addOnTabSelectedListener(tabItemSelected);
        findViewById(R.id.btnFinishPhoto).setOnClickListener(this);
        findViewById(R.id.btnUndo).setOnClickListener(this);
        findViewById(R.id.btnRedo).setOnClickListener(this);
        findViewById(R.id.btnAddText).setOnClickListener(this);
        findViewById(R.id.btnBackPhoto).setOnClickListener(this);
        intent = getIntent();
        photoPaths = intent.getStringArrayListExtra("PHOTO");
        position = (int) intent.getIntExtra("POSITION", 0);
        // The caller must pass a "PHOTO" list and a "POSITION" index inside it. A missing list or
        // an index out of range throws here.
        Glide.with(this).load(photoPaths.get(position)).into(photoEditorView.getSource());

        // for double tap text
        photoEditor.addText(getString(R.string.doubletap), getResources().getColor(android.R.color.holo_red_light));
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        tabLayout.getTabAt(1).select();
    }

    /**
     * Values 1, 2 and 3 map to left, center and right gravity. Any other value changes nothing. selectedTextView must be set before this
     * is called.
     */
    @Override
    public void setTextAlignment(int i) {
        if (i == 1) {
            selectedTextView.setGravity(3);
        } else if (i == 2) {
            selectedTextView.setGravity(17);
        } else if (i == 3) {
            selectedTextView.setGravity(5);
        }
    }

    @Override
    public void setTextStyle(int i) {
        switch (i) {
            case 1:
                TextView textView = selectedTextView;
                textView.setTypeface(textView.getTypeface(), 3);
                textStyle = i;
                return;
            case 2:
                TextView textView2 = selectedTextView;
                textView2.setTypeface(textView2.getTypeface(), 1);
                textStyle = i;
                return;
            case 3:
                TextView textView3 = selectedTextView;
                textView3.setTypeface(textView3.getTypeface(), 2);
                textStyle = i;
                return;
            case 4:
                TextView textView4 = selectedTextView;
                // Styles 1 to 3 are applied on top of the current typeface. Normal needs
                // Typeface.create to build a plain variant of the same family.
                textView4.setTypeface(Typeface.create(textView4.getTypeface(), 0));
                textStyle = i;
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
        // Runtime.gc only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }
}
