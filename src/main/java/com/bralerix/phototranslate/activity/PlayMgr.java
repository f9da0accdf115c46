/*
 * Lazy singleton around a single MediaPlayer kept in a static field, so every caller shares the
 * same player and a new start interrupts the current sound.
 */
package com.bralerix.phototranslate.activity;

import android.media.MediaPlayer;

public class PlayMgr {
    private static MediaPlayer mMediaPlayer;

    private PlayMgr() {

    }

    private static PlayMgr mgr = null;

    public synchronized static PlayMgr getInstance() {
        if (mgr == null) {
            mgr = new PlayMgr();
        }
        return mgr;
    }

    public synchronized MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * reset() returns the shared player to idle so a new source can be set even mid-playback;
     * prepare() blocks the calling thread until the source is ready, then playback starts.
     */
    public synchronized void startMediaPlayer(String url) {
        MediaPlayer mediaPlayer = getMediaPlayer();
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {

        }
    }
}
