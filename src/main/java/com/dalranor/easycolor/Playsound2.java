package com.dalranor.easycolor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashSet;

/**
 * Plays at most one bundled sound at a time. mpSet holds every player not yet released.
 */
public class Playsound2 {
	private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
  
	/* Plays one of the bundled sounds, stopping any sound already playing */
    static void play(final Context context, final int resId) {
        try {
        	// Stops and releases any current sound first so sounds never overlap.
        	stop();
            final MediaPlayer mp = new MediaPlayer();
            // Only ids 5, 10 and 699 select a sound.
            if (resId==5) mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.easycolor/raw/intronew"));
            else if (resId==10) mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.easycolor/raw/dalranor"));
            else if (resId==699) mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.easycolor/raw/click"));
            // Playback uses the ring stream, so its volume follows the ringer volume.
            mp.setAudioStreamType(AudioManager.STREAM_RING);
            
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                /* Once we're done, remove the MediaPlayer from the set,
                 * stop and release it; the intro sound is replayed */
                @Override
                public void onCompletion(MediaPlayer mp) {
                	// Removed before release so that stop() never touches a released player.
                	mpSet.remove(mp);
                    mp.stop();
                    mp.release();  
                    // Id 5 loops: when it ends, it is started again from the beginning.
                    if (resId==5) play(context, 5);
                }
            });

            mp.prepare();
            // Added only after prepare returns, so it is tracked only once it is ready to play.
            mpSet.add(mp);
            mp.start();
        } catch (IOException e) {
        }
    }
     
    /**
     * Stops and releases every tracked player, then empties the set.
     */
    static void stop() {
    	if (mpSet != null)
		 {
	    	 for (MediaPlayer mp: mpSet ) {
	    		 if (mp != null) {
	    		 mp.stop();
	    		 mp.release();
	    		 }
	    	 }
		 }
		 mpSet.clear();
    }
}
