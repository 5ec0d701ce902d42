package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

/**
 * Passed to the init call in MyApplication; its callback body is empty.
 */
public final class InitCallback implements f5.a_2 {
    @Override
    public final void a() {
    }
}
