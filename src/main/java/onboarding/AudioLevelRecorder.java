/*
 * Records 16-bit mono microphone audio at 16000 Hz on a background thread and tracks the loudest
 * sample of each 1024-sample read. start() opens the recorder and launches the thread, which loops
 * in writeSamples until stop() clears the volatile recording flag; stop() then joins the thread
 * before releasing the recorder. Each pass also appends its running peaks as text to
 * sound/temp.txt under HomeActivity.filesDirPath, and getLevel() scales the current peak for other
 * threads.
 */
package onboarding;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AudioLevelRecorder {

    private AudioRecord recorder = null;
    private double level = 0;

    private Thread thread = null;

    int bufferSize = 1024;
    int bytesPerSample = 2; // As it is 16bit PCM audio
    double peak = 0;
    private volatile boolean recording = false;

    /**
     * Divides the peak by 2700: a peak of 1350 gives 0.5, and the largest magnitude, 32768 from a
     * sample of -32768, gives about 12.14. Returns 0 before start() and after stop().
     */
    public double getLevel() {
        if (recorder != null)
            return peak / 2700.0;
        return 0;
    }

    static void writeFrom(AudioLevelRecorder rec, File file) {
        rec.writeSamples(file);
    }

    // Appends the running peak of each read buffer to the given file until recording stops.
    private void writeSamples(final File file) {

        short[] buffer = new short[bufferSize];

        while (recording) {
            // Reset each pass, so peak covers only the current buffer; it stays 0 while read
            // blocks, then climbs sample by sample.
            peak = 0d;
            recorder.read(buffer, 0, bufferSize);
            String lines = "";
            for (short s : buffer) {

                if (Math.abs(s) >= peak)
                    peak = Math.abs(s);
                // One line per sample, each holding the running maximum so far, so a pass adds
                // 1024 lines.
                lines = (lines + "\n" + peak);
            }
            try {
                // Opened in append mode, so lines pile up across passes and across start/stop
                // sessions.
                FileWriter fw = new FileWriter(file, true);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.append(lines);
                bw.newLine();
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void start() {

        if (recorder == null)
        {
            final File file = new File(HomeActivity.filesDirPath +"/sound/" + "temp.txt");
            file.getParentFile().mkdirs();
            // 2048 bytes is 1024 16-bit samples, matching bufferSize; at 16000 Hz each read covers
            // 64 ms.
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, 2048);

            recording = true;
            try{
                recorder.startRecording();
            }catch (Exception e){
                e.printStackTrace();
                // The thread then ends at once, and stop() finds nothing to stop.
                recording = false;
                recorder.release();
                recorder = null;
            }
            thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    writeFrom(AudioLevelRecorder.this, file);
                }
            }, "AudioRecorder Thread");

            thread.start();
            level = 0;
        }
    }

    public void stop() {
        if (recorder != null)
        {
            // Cleared first so the reading loop ends; the recorder is released after it has.
            recording = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recorder.stop();
            recorder.release();

            recorder = null;
            thread = null;
        }
    }
}
