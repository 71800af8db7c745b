/*
 * Turns system volume-change broadcasts into up/down callbacks for the music stream. The
 * constructor fetches the AudioManager once. register stores one listener and registers a new
 * receiver for the volume-changed action, and unregister removes that receiver and clears the
 * field. For each matching broadcast, the inner receiver reads the current music volume from the
 * AudioManager and calls onVolumeUp when it is above zero or onVolumeDown when it is exactly zero.
 */
package app.audio.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeObserver {
    private final Context context;

    private AudioManager audioManager;
    private VolumeListener listener;
    private VolumeReceiver receiver;

    public VolumeObserver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Object systemService = this.context.getSystemService(Context.AUDIO_SERVICE);
        // Null when the service is not an AudioManager; the receiver then reads the volume as -1
        // and reports nothing.
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
    }

    public final void register(VolumeListener volumeChangeListener) {
        Intrinsics.checkNotNullParameter(volumeChangeListener, "volumeChangeListener");
        this.listener = volumeChangeListener;
        this.receiver = new VolumeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        if (this.receiver != null) {
            Context context = this.context;
            VolumeReceiver volumeReceiver = this.receiver;
            Intrinsics.checkNotNull(volumeReceiver);
            context.registerReceiver(volumeReceiver, intentFilter);
        }
    }

    public final void unregister() {
        if (this.receiver != null) {
            Context context = this.context;
            VolumeReceiver volumeReceiver = this.receiver;
            Intrinsics.checkNotNull(volumeReceiver);
            context.unregisterReceiver(volumeReceiver);
            // Clearing the field makes a repeated unregister call do nothing, instead of handing
            // an unregistered receiver to unregisterReceiver, which throws.
            this.receiver = null;
        }
    }

    public final class VolumeReceiver extends BroadcastReceiver {

        public VolumeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            if (Objects.equals(action, "android.media.VOLUME_CHANGED_ACTION")) {
                // Gives -1 when the extra is absent, which never equals STREAM_MUSIC, so such
                // broadcasts are ignored.
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    AudioManager manager = VolumeObserver.this.audioManager;
                    int streamVolume = manager == null ? -1 : manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // The callbacks reflect audible versus muted, not direction: going from 3 to 4
                    // or from 4 to 3 both call onVolumeUp, and only reaching 0 calls onVolumeDown.
                    if (streamVolume > 0) {
                        VolumeListener volumeListener = VolumeObserver.this.listener;
                        if (volumeListener != null) {
                            volumeListener.onVolumeUp();
                        }
                    } else if (streamVolume == 0) {
                        VolumeListener volumeListener = VolumeObserver.this.listener;
                        if (volumeListener != null) {
                            volumeListener.onVolumeDown();
                        }
                    }
                }
            }
        }
    }

    public interface VolumeListener {
        void onVolumeUp();
        void onVolumeDown();
    }
}
