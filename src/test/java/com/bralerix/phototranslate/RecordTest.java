/*
 * Exercises MainActivity's record page under Robolectric, with the microphone replaced by a
 * ShadowAudioRecord source that reads the shared counter left down to zero and counts each read in
 * reads. open builds the activity, switches to the record tab and keeps RecordFragment's view in
 * v; click and text act on that view and drain the main looper so posted UI work has run. Reads
 * happen on another thread while the test sleeps, so record and await poll with sleeps. Expected
 * results are the summary SpeechTranslate builds from the WAV: length, voiced parts and peak
 * level.
 */
package com.bralerix.phototranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralerix.phototranslate.activity.OrderActivity;
import com.bralerix.phototranslate.activity.PlayMgr;
import com.bralerix.phototranslate.fragment.RecordFragment;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.widget.PremissDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Samples the fake microphone still has to give; atomic because the recording thread lowers it
     * while the test thread polls it.
     */
    private final AtomicInteger left = new AtomicInteger();
    /**
     * Number of read calls on the fake source; stillReading compares it across a pause.
     */
    private final AtomicInteger reads = new AtomicInteger();
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    private View v;

    // 录音（喂 1 秒正弦波）→ 免费试用翻译 → 复制 → 第二次弹开通 VIP
    @Test
    public void recordTranslateFreeTryThenVip() throws Exception {
        open(true);
        ((Spinner) v.findViewById(R.id.sp_yuan)).setSelection(2); // 日语
        // At 16000 Hz, 16000 samples last 1.0 s; a continuous sine of amplitude 8000 is one voiced
        // part with peak 20·log10(8000/32768) ≈ -12.2, rounded to -12 dB.
        record(16000);
        assertEquals("录音完成,请点击开始翻译", text(R.id.filepath));
        click(R.id.tv_translate);
        // Without VIP, translating shows a dialog first; tv_use takes the free try.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_use).performClick();
        // Spinner position 2 selected Japanese, so the result carries its label.
        await(R.id.tv_result, "[日语] Speech 1.0s, 1 part(s), peak -12 dB");
        click(R.id.tv_copy);
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("1.0s"));

        click(R.id.tv_translate);
        // On the second translate the same dialog offers only opening VIP, which must start
        // OrderActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_vip).performClick();
        assertEquals(OrderActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    // 无权限弹说明；什么都没有时提示；录音过短提示；VIP 翻译选中的文件，读不了时提示失败
    @Test
    public void permissionEmptyShortAndPickedFile() throws Exception {
        open(false);
        click(R.id.tv_start);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremissDialog);
        click(R.id.tv_translate);
        assertEquals("请录音或选择音频文件", ShadowToast.getTextOfLatestToast());

        // Permission is granted after the activity exists, so the check happens at click time.
        grant();
        // With left at 0, start and stop follow at once and no samples are recorded.
        record(0);
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast());

        // 0.5 秒，两段声音
        ByteBuffer b = ByteBuffer.allocate(16044).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 16036 is the 16044-byte file minus 8; the 16-byte fmt chunk is PCM, mono,
        // 16000 Hz, byte rate 32000 = 16000·2, block align 2, 16 bits; data holds 16000 bytes,
        // i.e. 8000 samples, 0.5 s.
        b.put("RIFF".getBytes()).putInt(16036).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        for (int i = 0; i < 8000; i++) {
            // Each 4000-sample stretch is silent for 1000 samples, a ±8000 square wave for 2000,
            // silent for 1000, so the two stretches give the two voiced parts and a -12 dB peak.
            b.putShort((short) (i % 4000 >= 1000 && i % 4000 < 3000 ? (i % 2 == 0 ? 8000 : -8000) : 0));
        }
        File wav = File.createTempFile("pick", ".wav");
        Files.write(wav.toPath(), b.array());
        click(R.id.tv_select);
        // tv_select asks for a file for result; the answer hands it the temp WAV as a file URI.
        Intent req = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(req, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        assertEquals(wav.getPath(), text(R.id.filepath));
        // With pay_result true in the photo_data preferences, translate runs without the free-try
        // dialog.
        PreferenceHelper.put(act, "photo_data", "pay_result", true);
        click(R.id.tv_translate);
        await(R.id.tv_result, "Speech 0.5s, 2 part(s), peak -12 dB");

        // 读不了的文件：识别失败
        Files.write(wav.toPath(), "abc".getBytes());
        // Three bytes of text are no WAV, so the translator reports UNREADABLE_INPUT, code 103,
        // and the page appends that code to its failure text.
        click(R.id.tv_translate);
        await(R.id.shibietext, "录音失败103");
    }

    // 连按两次开始、结束、关闭页面：每个录音都停下，不再读麦克风，也不再取音量
    @Test
    public void recordersStopOnStopRestartAndClose() throws Exception {
        open(true);
        // record clicks start again, so start is pressed twice before stop.
        click(R.id.tv_start);
        record(1600);
        assertFalse(stillReading());
        // Duration.ZERO means no task is left on the main looper, so nothing keeps polling the
        // volume.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        click(R.id.tv_start);
        // Starting again and closing the page without stop must end that recording too.
        controller.pause().stop().destroy();
        assertFalse(stillReading());
    }

    /**
     * After record, left is 0 and reads return nothing, yet a recorder still running would keep
     * calling read and move the count within 100 ms.
     */
    private boolean stillReading() throws InterruptedException {
        int before = reads.get();
        Thread.sleep(100);
        return reads.get() != before;
    }

    @Test
    public void playMgrPlaysFile() {
        // ShadowMediaPlayer only accepts a data source with registered media info; here 1000 ms
        // long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayMgr.getInstance().startMediaPlayer("/sdcard/a.wav");
        assertTrue(PlayMgr.getInstance().getMediaPlayer().isPlaying());
    }

    private void open(boolean granted) {
        if (granted) {
            grant();
        }
        // AudioRecord 读完 left 个采样后再无数据
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                reads.incrementAndGet();
                int n = Math.min(size, left.get());
                for (int i = 0; i < n; i++) {
                    // The value depends on the count left before this read, giving a sine of
                    // amplitude 8000 and a period of about 31 samples.
                    a[off + i] = (short) (8000 * Math.sin((left.get() - i) / 5.0));
                }
                left.addAndGet(-n);
                // Returns 0 once left is used up, a read that yields no data.
                return n;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        act.findViewById(R.id.rb_recode).performClick();
        // Idling lets the tab switch's fragment transaction commit before the fragments are
        // searched.
        idle();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                v = f.getView();
            }
        }
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
    }

    // 录 count 个采样后结束
    private void record(int count) throws InterruptedException {
        left.set(count);
        click(R.id.tv_start);
        // Returns once the recording thread has read all count samples.
        while (left.get() > 0) {
            Thread.sleep(20);
        }
        click(R.id.tv_stop);
    }

    private void await(int id, String part) throws InterruptedException {
        // Up to 250 polls of 20 ms, about 5 s; each text call idles the main looper so results
        // posted from the translation thread are shown.
        for (int i = 0; i < 250 && !text(id).contains(part); i++) {
            Thread.sleep(20);
        }
        // On failure the message is the actual text.
        assertTrue(text(id), text(id).contains(part));
    }

    private void click(int id) {
        v.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        // Idles first so any pending UI updates are applied before the text is read.
        idle();
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
