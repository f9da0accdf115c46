/*
 * Immutable recorder settings, built through a fluent Builder: the failure listener, the Handler
 * that failures are posted to, and the sample rate in hertz, which defaults to 16000. The fields
 * are package-private, so ExtAudioRecorder reads them directly.
 */
package com.bralerix.phototranslate.activity;

import android.os.Handler;

/**
 * 录音参数：回调、回调线程、采样率；只有未压缩（WAV）录音
 */
public class AuditRecorderConfiguration {
    final ExtAudioRecorder.RecorderListener listener;
    final Handler handler;
    final int rate;

    private AuditRecorderConfiguration(Builder builder) {
        listener = builder.listener;
        handler = builder.handler;
        rate = builder.rate;
    }

    public static class Builder {
        private ExtAudioRecorder.RecorderListener listener;
        private Handler handler;
        private int rate = 16000;

        public Builder recorderListener(ExtAudioRecorder.RecorderListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder rate(int rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Ignores its argument and stores nothing, so the recorder writes WAV whatever is passed.
         */
        public Builder uncompressed(boolean uncompressed) {
            return this;
        }

        /**
         * A null listener means failures are not reported; a null handler means they are reported
         * on whichever thread hits them.
         */
        public AuditRecorderConfiguration builder() {
            return new AuditRecorderConfiguration(this);
        }
    }
}
