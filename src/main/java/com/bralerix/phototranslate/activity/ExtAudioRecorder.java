/*
 * Callers run setOutputFile, prepare, start, stop and release in that order. prepare opens the
 * microphone and truncates the file. start launches a reader loop that appends samples, and stop
 * joins that loop before rewriting the header with the final size. The running flag, the byte
 * count and the peak amplitude are shared between the loop and the caller, and the last two are
 * guarded by the object's lock. Failures reach the configuration's listener.
 */
package com.bralerix.phototranslate.activity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 未压缩录音：AudioRecord 在工作线程读 16 位单声道 PCM，写成 WAV 文件，stop 时补写头部长度
 */
public class ExtAudioRecorder {

    public interface RecorderListener {
        /**
         * @param state 0：无法录音（未初始化或没有权限），其他：录音中出错
         */
        void recordFailed(int state);
    }

    private final AuditRecorderConfiguration config;
    private String filePath;
    private AudioRecord audioRecord;
    private RandomAccessFile file;
    private Thread thread;
    /**
     * Volatile so the reader loop sees false from stop or release without taking a lock.
     */
    private volatile boolean recording;
    /**
     * Bytes of PCM written after the 44-byte header; the reader thread adds to it, and writeHeader
     * and stop read it.
     */
    private int dataSize;
    /**
     * Highest absolute sample value seen since the last getMaxAmplitude call.
     */
    private int maxAmplitude;

    public ExtAudioRecorder(AuditRecorderConfiguration config) {
        this.config = config;
    }

    public void setOutputFile(String path) {
        filePath = path;
    }

    public void prepare() throws IOException {
        // The buffer is at least the platform minimum and at least rate/5 bytes, which at 16-bit
        // mono is 0.1 s of audio, for example 3200 bytes at 16000 Hz.
        int bufSize = Math.max(AudioRecord.getMinBufferSize(config.rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), config.rate / 5);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.rate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize);
        } catch (RuntimeException e) {
            // An exception from the constructor is handled the same way as a recorder that did not
            // initialize.
            audioRecord = null;
        }
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // Reports state 0 and leaves file null, so a later start returns at once.
            fail(0);
            return;
        }
        file = new RandomAccessFile(filePath, "rw");
        // Truncates any earlier recording at this path before the placeholder header goes in.
        file.setLength(0);
        writeHeader(); // 长度先写 0
    }

    public void start() {
        // prepare failed or was never called.
        if (file == null) {
            return;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            fail(0);
            return;
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each read asks for 0.1 s of audio, rate/10 samples: 1600 samples or 3200 bytes
                // at 16000 Hz.
                short[] buf = new short[config.rate / 10];
                byte[] bytes = new byte[buf.length * 2];
                while (recording) {
                    int n = audioRecord.read(buf, 0, buf.length);
                    // A count of zero or an error code waits 10 ms and tries again; an interrupt
                    // ends the loop.
                    if (n <= 0) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            break;
                        }
                        continue;
                    }
                    int max = 0;
                    for (int i = 0; i < n; i++) {
                        // WAV samples are little-endian, so the low byte goes first and the high
                        // byte second.
                        bytes[i * 2] = (byte) buf[i];
                        bytes[i * 2 + 1] = (byte) (buf[i] >> 8);
                        max = Math.max(max, Math.abs(buf[i]));
                    }
                    try {
                        file.write(bytes, 0, n * 2);
                    } catch (IOException e) {
                        // Ends the loop after this pass and reports state 1; without a handler,
                        // the listener runs on this worker thread.
                        recording = false;
                        fail(1);
                    }
                    // The lock is shared with getMaxAmplitude, so its read-and-reset cannot
                    // interleave with this update.
                    synchronized (ExtAudioRecorder.this) {
                        dataSize += n * 2;
                        maxAmplitude = Math.max(maxAmplitude, max);
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * @return 录音时长（毫秒），没有录到声音时为 0
     */
    public int stop() {
        // Not started, or already stopped: reports a duration of 0.
        if (thread == null) {
            return 0;
        }
        recording = false;
        try {
            // Joining first means the last chunk is written and dataSize is final before
            // AudioRecord stops and the header is rewritten.
            thread.join();
            audioRecord.stop();
            writeHeader();
        } catch (Exception e) {
            fail(1);
        }
        thread = null;
        // Milliseconds are bytes / 2 (the sample count) × 1000 / rate; for example, 64000 bytes at
        // 16000 Hz give 32000 samples, or 2000 ms. The 1000L makes the product a long, so it does
        // not overflow int.
        return (int) (dataSize / 2 * 1000L / config.rate);
    }

    public void release() {
        // Clearing the flag ends a running reader loop; release does not join it. Both resources
        // are nulled, so a second call skips them.
        recording = false;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        file = null;
    }

    /**
     * 上次调用以来的最大振幅，释放后为 0
     */
    public synchronized int getMaxAmplitude() {
        // Reads and resets in one locked step, so each call reports only the peak since the
        // previous call.
        int max = maxAmplitude;
        maxAmplitude = 0;
        return max;
    }

    /**
     * Writes the 44-byte RIFF/WAVE header at offset 0. RandomAccessFile writes big-endian and WAV
     * fields are little-endian, so every number is byte-reversed. The file pointer ends at 44,
     * which is where prepare leaves it for the sample data.
     */
    private void writeHeader() throws IOException {
        file.seek(0);
        file.writeBytes("RIFF");
        // The RIFF size is the file length minus 8: the 36 header bytes that follow plus the data,
        // for example 36 + 3200 = 3236.
        file.writeInt(Integer.reverseBytes(36 + dataSize));
        file.writeBytes("WAVEfmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1)); // PCM
        file.writeShort(Short.reverseBytes((short) 1)); // 单声道
        file.writeInt(Integer.reverseBytes(config.rate));
        // Byte rate is the sample rate × 2 bytes per mono 16-bit frame, for example 32000 at 16000
        // Hz; block align 2 and 16 bits per sample follow.
        file.writeInt(Integer.reverseBytes(config.rate * 2));
        file.writeShort(Short.reverseBytes((short) 2));
        file.writeShort(Short.reverseBytes((short) 16));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes(dataSize));
    }

    /**
     * Does nothing without a listener; otherwise posts to the configured handler, or runs directly
     * on the calling thread when there is none.
     */
    private void fail(final int state) {
        if (config.listener == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                config.listener.recordFailed(state);
            }
        };
        if (config.handler != null) {
            config.handler.post(r);
        } else {
            r.run();
        }
    }
}
