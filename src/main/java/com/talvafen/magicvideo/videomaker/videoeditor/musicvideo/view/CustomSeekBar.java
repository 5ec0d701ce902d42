/*
 * Adds nothing beyond AppCompatSeekBar, and its only constructor takes attributes, so it is built
 * from layout XML.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The tune pages' seek bar (0 to 100, the middle for no change).
 */
public class CustomSeekBar extends AppCompatSeekBar {
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
