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
public class PlaySound {
	/**
	 * Static, so one set serves every caller and stop() reaches sounds started from any context.
	 */
	private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
  
	/* Plays the bundled sound res/raw/<name>, stopping any sound already playing */
    static void play(final Context context, final String name, final boolean loop) {
        try {
        	// Stops and releases any current sound first so sounds never overlap.
        	stop();
            final MediaPlayer mp = new MediaPlayer();
            // name is the raw resource's file name without extension, looked up in this package.
            mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.easycolor/raw/" + name));
            // Playback uses the ring stream, so its volume follows the ringer volume.
            mp.setAudioStreamType(AudioManager.STREAM_RING);
            
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                /* Once we're done, remove the MediaPlayer from the set,
                 * stop and release it; a looping sound is replayed */
                @Override
                public void onCompletion(MediaPlayer mp) {
                	// Removed before release so that stop() never touches a released player.
                	mpSet.remove(mp);
                    mp.stop();
                    mp.release();  
                    // A looping sound is started again from the beginning when it ends.
                    if (loop) play(context, name, true);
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
		 // Cleared after the loop, since removing while iterating a HashSet throws
		 // ConcurrentModificationException.
		 mpSet.clear();
    }
}
