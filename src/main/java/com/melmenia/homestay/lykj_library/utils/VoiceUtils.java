/*
 * Plays a raw sound resource through a lazily created singleton that keeps the latest MediaPlayer
 * in a field. Each ring call builds and starts a new player, which frees itself when playback
 * completes. The field is simply replaced by the next call.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class VoiceUtils {

    private MediaPlayer mPlayer = null;
    private static VoiceUtils instance = null;

    private VoiceUtils() {
    }

    public static VoiceUtils getInstance() {
        if (instance == null) {
            instance = new VoiceUtils();
        }
        return instance;
    }

    public void  ring(Context context,int voiceID){
        // Each player releases itself once played; create returns null on failure, which makes
        // start() throw.
        mPlayer = MediaPlayer.create(context,voiceID);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mPlayer.start();
    }
}
