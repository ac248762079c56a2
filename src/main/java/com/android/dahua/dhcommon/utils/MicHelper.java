/*
 * Tests whether the microphone can record by opening an AudioRecord at 22050 Hz, mono, 16-bit PCM,
 * starting it and checking its recording state, then stopping and releasing any recorder it
 * created. A recorder that fails to build or start, or that stays stopped, gives false; errors
 * other than exceptions are rethrown after cleanup.
 */
package com.android.dahua.dhcommon.utils;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

public class MicHelper {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isVoicePermission() {
        AudioRecord recorder = null;
        int recordingState;
        try {
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
            int sampleRateInHz = 22050;
            int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfiguration, audioFormat);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfiguration, audioFormat, bufferSize);
            recorder.startRecording();
            // Read straight after startRecording; when recording could not begin, the state is
            // still RECORDSTATE_STOPPED.
            recordingState = recorder.getRecordingState();
        } catch (Exception e) {
            if (recorder != null) {
                // An uninitialized recorder, as with a denied permission, can't be stopped.
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    recorder.stop();
                }
                recorder.release();
            }
            return false;
        } catch (Throwable e) {
            if (recorder != null) {
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    recorder.stop();
                }
                recorder.release();
            }
            throw e;
        }
        if (recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            recorder.stop();
            recorder.release();
            return false;
        }
        recorder.stop();
        recorder.release();
        return true;
    }
}
