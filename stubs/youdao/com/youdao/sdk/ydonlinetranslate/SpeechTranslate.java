// Stand-in for the translation SDK's speech translation (stubs/: the real SDK can't be had here).
// Speech recognition can't be had either: the "recognised" text is computed from the WAV audio (its
// length, voiced parts and peak level); audio that is not a readable 16-bit PCM WAV gets
// UNREADABLE_INPUT, a WAV at another rate than the parameters' INPUT_PARAM_ILLEGAL.
package com.youdao.sdk.ydonlinetranslate;

import android.util.Base64;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class SpeechTranslate {
    private final SpeechTranslateParameters params;

    private SpeechTranslate(SpeechTranslateParameters params) {
        this.params = params;
    }

    public static SpeechTranslate getInstance(SpeechTranslateParameters params) {
        return new SpeechTranslate(params);
    }

    /**
     * base64: WAV 数据，结果同步回调
     */
    public void lookup(String base64, String requestId, TranslateListener listener) {
        int rate = 0, bits = 0, channels = 0;
        short[] samples = null;
        try {
            ByteBuffer b = ByteBuffer.wrap(Base64.decode(base64, Base64.DEFAULT)).order(ByteOrder.LITTLE_ENDIAN);
            // RIFF 头后逐块读 fmt 和 data
            if (b.getInt(0) == 0x46464952 && b.getInt(8) == 0x45564157) {
                b.position(12);
                while (b.remaining() >= 8) {
                    int id = b.getInt();
                    int size = Math.min(b.getInt(), b.remaining());
                    if (id == 0x20746d66) { // "fmt "
                        channels = b.getShort(b.position() + 2);
                        rate = b.getInt(b.position() + 4);
                        bits = b.getShort(b.position() + 14);
                    } else if (id == 0x61746164 && rate > 0) { // "data"
                        samples = new short[size / 2];
                        b.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                        break;
                    }
                    b.position(b.position() + size + (size & 1));
                }
            }
        } catch (RuntimeException e) {
            samples = null; // null、不是 Base64 或头部损坏
        }
        if (samples == null || samples.length == 0 || bits != 16 || channels != 1) {
            listener.onError(TranslateErrorCode.UNREADABLE_INPUT, requestId);
            return;
        }
        if (rate != params.rate) {
            listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId);
            return;
        }
        // 每 20ms 一帧，均方根超过阈值算有声，连续有声帧为一段
        int frame = rate / 50, parts = 0, peak = 1;
        boolean voiced = false;
        for (int i = 0; i < samples.length; i += frame) {
            long sum = 0;
            int end = Math.min(i + frame, samples.length);
            for (int j = i; j < end; j++) {
                sum += samples[j] * samples[j];
                peak = Math.max(peak, Math.abs(samples[j]));
            }
            boolean v = Math.sqrt(sum / (double) (end - i)) > 500;
            if (v && !voiced) {
                parts++;
            }
            voiced = v;
        }
        String query = String.format(Locale.US, "Speech %.1fs, %d part(s), peak %d dB", samples.length / (double) rate,
                parts, Math.round(20 * Math.log10(peak / 32768.0)));
        listener.onResult(Translate.of(query, params.from, params.to), base64, requestId);
    }
}
