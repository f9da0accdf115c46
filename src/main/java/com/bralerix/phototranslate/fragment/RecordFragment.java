/*
 * Records speech or takes a picked audio file, sends it to a speech translation service for the
 * two languages chosen in spinners, and shows the recognized text, its translation and a copy
 * button. Tapping start checks microphone and phone-state permission, then creates a temporary WAV
 * file and an ExtAudioRecorder. While recording, updateMicStatus polls the amplitude every half
 * second and feeds the waveform through mHandler. Tapping translate runs startRecognize on a new
 * thread, gated by stored paid and free-use flags, and the SDK callbacks post results back through
 * handler. The fields recorder, audioFile, sourceLanguage, targetLanguage, tr and resultStr are
 * the state these steps share.
 */
package com.bralerix.phototranslate.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.activity.AuditRecorderConfiguration;
import com.bralerix.phototranslate.activity.ExtAudioRecorder;
import com.bralerix.phototranslate.activity.OrderActivity;
import com.bralerix.phototranslate.activity.TranslateData;
import com.bralerix.phototranslate.ad.ADManager;
import com.bralerix.phototranslate.adapter.MbAdapter;
import com.bralerix.phototranslate.adapter.YuanAdapter;
import com.bralerix.phototranslate.base.BaseFragment;
import com.bralerix.phototranslate.bean.LangInfo;
import com.bralerix.phototranslate.util.DateUtil;
import com.bralerix.phototranslate.util.FileUtils;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.util.ToastUtils;
import com.bralerix.phototranslate.widget.PremissDialog;
import com.bralerix.phototranslate.widget.wave.WaveLineView;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslate;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateParameters;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener: onClick dispatches on the view id of the five buttons
 * registered in initView.
 */
public class RecordFragment extends BaseFragment implements View.OnClickListener {

    private WaveLineView waveLineView;
    private TextView tvStart;
    private TextView tvSelect;
    private TextView tvStop;

    private Spinner spMb;
    private Spinner spYuan;
    private MbAdapter mbAdapter;
    private YuanAdapter yAdapter;

    /**
     * Display lists for the two spinners; their order must match the position-to-Language chains
     * in initView.
     */
    private List<LangInfo> mbList;
    private List<LangInfo> yuanList;

    /**
     * Current recorder; it is replaced on each start, and stopped and released before replacement
     * and in onDestroy.
     */
    private ExtAudioRecorder recorder;

    /**
     * Requested as one batch when the user confirms the permission dialog; only the first and
     * third entries are checked before recording starts.
     */
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    private static final int GET_RECODE_AUDIO = 1;

    /**
     * Audio to translate: a fresh temp WAV for each recording, or the file resolved from a picked
     * content URI in onActivityResult; whichever was set last is used.
     */
    private File audioFile;

    /**
     * Defaults that hold until a spinner reports a selection; the spinner listeners then overwrite
     * them with the language at the chosen position.
     */
    private Language sourceLanguage = Language.AUTO; //语种|区域
    private Language targetLanguage = Language.CHINESE; //语种|区域

    private TextView resultText;
    private TextView filePathText;
    private SpeechTranslateParameters tps;

    private TextView tvCopy;
    private TextView tvTranslate;
    private TextView tvResult;
    /**
     * Last translation result; set by a successful lookup and cleared on error.
     */
    private Translate tr = null;
    /**
     * Translated text used by the copy button and the ad close callback; it starts empty, so
     * copying does nothing before the first translation.
     */
    private String resultStr = "";
    private ADManager manager;

    /**
     * Reference amplitude for the dB calculation; with 1 the ratio equals the raw amplitude.
     */
    private int BASE = 1;
    /**
     * In milliseconds, since it is passed to postDelayed as the polling delay.
     */
    private int SPACE = 500;// 间隔取样时间
    /**
     * Created with no looper argument, so it is bound to the thread that constructs the fragment;
     * recorder events and translation callbacks are posted here so that views are changed on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Receives volume messages from updateMicStatus and drives the waveform; it also carries the
     * repeating mUpdateMicStatusTimer posts.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    double db = (Double) msg.obj;
                    // Values above 10 are lowered by 10, e.g. 60 dB becomes volume 50, while 9.5
                    // stays and is truncated to 9 by the int cast.
                    if (db > 10) {
                        db = db - 10;
                    }

                    waveLineView.setVolume((int) db);
                    break;
            }
        }
    };

    /**
     * Re-entry point of the half-second polling loop; removing it from mHandler is what ends the
     * loop.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * State 0 is reported as a likely missing permission; any other state as an unknown error.
     */
    private ExtAudioRecorder.RecorderListener listener = new ExtAudioRecorder.RecorderListener() {
        @Override
        public void recordFailed(int state) {
            if (state == 0) {
                Toast.makeText(mContext, "录音失败，可能是没有给权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "发生了未知错误", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        setStatusBarColor(view, R.id.tv_status_bar, 0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        spMb = view.findViewById(R.id.sp_mb);
        spYuan = view.findViewById(R.id.sp_yuan);

        // Source list order starts with Chinese; positions are mapped to Language values by the
        // listener below.
        mbList = new ArrayList<>();
        mbList.add(new LangInfo("中文", R.mipmap.zh));
        mbList.add(new LangInfo("英语", R.mipmap.en));
        mbList.add(new LangInfo("日语", R.mipmap.jp));
        mbList.add(new LangInfo("韩语", R.mipmap.kor));
        mbList.add(new LangInfo("法语", R.mipmap.fra));
        mbList.add(new LangInfo("西班牙语", R.mipmap.spa));
        mbList.add(new LangInfo("俄语", R.mipmap.ru));
        mbList.add(new LangInfo("葡萄牙语", R.mipmap.pt));
        mbList.add(new LangInfo("德语", R.mipmap.de));
        mbList.add(new LangInfo("意大利语", R.mipmap.it));
        mbList.add(new LangInfo("丹麦语", R.mipmap.dan));
        mbList.add(new LangInfo("荷兰语", R.mipmap.nl));
        mbList.add(new LangInfo("马来语", R.mipmap.may));
        mbList.add(new LangInfo("瑞典语", R.mipmap.swe));
        mbList.add(new LangInfo("印尼语", R.mipmap.id));
        mbList.add(new LangInfo("波兰语", R.mipmap.pl));
        mbList.add(new LangInfo("罗马尼亚", R.mipmap.rom));
        mbList.add(new LangInfo("土耳其语", R.mipmap.tr));
        mbList.add(new LangInfo("希腊语", R.mipmap.el));
        mbList.add(new LangInfo("匈牙利语", R.mipmap.hu));
        mbAdapter = new MbAdapter(mContext, mbList);
        spMb.setAdapter(mbAdapter);
        spMb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i selects the language at the same index in mbList, so adding or
                // reordering entries requires changing this chain too; a position past 19 leaves
                // sourceLanguage unchanged.
                if (i == 0) {
                    sourceLanguage = Language.CHINESE;
                } else if (i == 1) {
                    sourceLanguage = Language.ENGLISH;
                } else if (i == 2) {
                    sourceLanguage = Language.JAPANESE;
                } else if (i == 3) {
                    sourceLanguage = Language.KOREAN;
                } else if (i == 4) {
                    sourceLanguage = Language.FRENCH;
                } else if (i == 5) {
                    sourceLanguage = Language.SPANISH;
                } else if (i == 6) {
                    sourceLanguage = Language.RUSSIAN;
                } else if (i == 7) {
                    sourceLanguage = Language.PORTUGUESE;
                } else if (i == 8) {
                    sourceLanguage = Language.GERMAN;
                } else if (i == 9) {
                    sourceLanguage = Language.ITALIAN;
                } else if (i == 10) {
                    sourceLanguage = Language.DANISH;
                } else if (i == 11) {
                    sourceLanguage = Language.NEDERLANDS;
                } else if (i == 12) {
                    sourceLanguage = Language.MALAY;
                } else if (i == 13) {
                    sourceLanguage = Language.SWEDISH;
                } else if (i == 14) {
                    sourceLanguage = Language.INDONESIAN;
                } else if (i == 15) {
                    sourceLanguage = Language.POLISH;
                } else if (i == 16) {
                    sourceLanguage = Language.ROMANIAN;
                } else if (i == 17) {
                    sourceLanguage = Language.TURKISH;
                } else if (i == 18) {
                    sourceLanguage = Language.GREEK;
                } else if (i == 19) {
                    sourceLanguage = Language.HUNGARIAN;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Target list swaps the first two entries compared with mbList, so the same position means
        // a different language in each spinner.
        yuanList = new ArrayList<>();
        yuanList.add(new LangInfo("英语", R.mipmap.en));
        yuanList.add(new LangInfo("中文", R.mipmap.zh));
        yuanList.add(new LangInfo("日语", R.mipmap.jp));
        yuanList.add(new LangInfo("韩语", R.mipmap.kor));
        yuanList.add(new LangInfo("法语", R.mipmap.fra));
        yuanList.add(new LangInfo("西班牙语", R.mipmap.spa));
        yuanList.add(new LangInfo("俄语", R.mipmap.ru));
        yuanList.add(new LangInfo("葡萄牙语", R.mipmap.pt));
        yuanList.add(new LangInfo("德语", R.mipmap.de));
        yuanList.add(new LangInfo("意大利语", R.mipmap.it));
        yuanList.add(new LangInfo("丹麦语", R.mipmap.dan));
        yuanList.add(new LangInfo("荷兰语", R.mipmap.nl));
        yuanList.add(new LangInfo("马来语", R.mipmap.may));
        yuanList.add(new LangInfo("瑞典语", R.mipmap.swe));
        yuanList.add(new LangInfo("印尼语", R.mipmap.id));
        yuanList.add(new LangInfo("波兰语", R.mipmap.pl));
        yuanList.add(new LangInfo("罗马尼亚", R.mipmap.rom));
        yuanList.add(new LangInfo("土耳其语", R.mipmap.tr));
        yuanList.add(new LangInfo("希腊语", R.mipmap.el));
        yuanList.add(new LangInfo("匈牙利语", R.mipmap.hu));
        yAdapter = new YuanAdapter(mContext, yuanList);
        spYuan.setAdapter(yAdapter);
        spYuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same positional mapping as the source chain but following yuanList, where 0 is
                // English and 1 is Chinese.
                if (i == 0) {
                    targetLanguage = Language.ENGLISH;
                } else if (i == 1) {
                    targetLanguage = Language.CHINESE;
                } else if (i == 2) {
                    targetLanguage = Language.JAPANESE;
                } else if (i == 3) {
                    targetLanguage = Language.KOREAN;
                } else if (i == 4) {
                    targetLanguage = Language.FRENCH;
                } else if (i == 5) {
                    targetLanguage = Language.SPANISH;
                } else if (i == 6) {
                    targetLanguage = Language.RUSSIAN;
                } else if (i == 7) {
                    targetLanguage = Language.PORTUGUESE;
                } else if (i == 8) {
                    targetLanguage = Language.GERMAN;
                } else if (i == 9) {
                    targetLanguage = Language.ITALIAN;
                } else if (i == 10) {
                    targetLanguage = Language.DANISH;
                } else if (i == 11) {
                    targetLanguage = Language.NEDERLANDS;
                } else if (i == 12) {
                    targetLanguage = Language.MALAY;
                } else if (i == 13) {
                    targetLanguage = Language.SWEDISH;
                } else if (i == 14) {
                    targetLanguage = Language.INDONESIAN;
                } else if (i == 15) {
                    targetLanguage = Language.POLISH;
                } else if (i == 16) {
                    targetLanguage = Language.ROMANIAN;
                } else if (i == 17) {
                    targetLanguage = Language.TURKISH;
                } else if (i == 18) {
                    targetLanguage = Language.GREEK;
                } else if (i == 19) {
                    targetLanguage = Language.HUNGARIAN;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        waveLineView = view.findViewById(R.id.wv_line);
        tvStart = view.findViewById(R.id.tv_start);
        tvStop = view.findViewById(R.id.tv_stop);
        tvStart.setOnClickListener(this);
        tvStop.setOnClickListener(this);

        tvSelect = view.findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(this);

        tvTranslate = view.findViewById(R.id.tv_translate);
        tvTranslate.setOnClickListener(this);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);

        // shibietext shows the recognized text and status messages, filepath the recording state
        // or picked path, tv_result the translation.
        resultText = view.findViewById(R.id.shibietext);
        filePathText = view.findViewById(R.id.filepath);
        tvResult = view.findViewById(R.id.tv_result);
    }

    /**
     * Starts a recording only when both checked permissions are granted; otherwise it shows an
     * explanation dialog whose confirm button requests permissions, and the user must tap start
     * again afterwards.
     */
    public void verifyAudioPermissions(Activity activity) {
        int audioPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int phoneStatePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (audioPermission != PackageManager.PERMISSION_GRANTED || phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            PremissDialog dialog = new PremissDialog(mContext, new PremissDialog.DialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    ActivityCompat.requestPermissions(
                            activity,
                            PERMISSION_AUDIO,
                            GET_RECODE_AUDIO
                    );

                    // On API level R and later it also opens the all-files access settings screen
                    // when that access is missing, right after the runtime request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + RecordFragment.this.getActivity().getPackageName()));
                            startActivity(intent);
                        }
                    }
                }
            });
            dialog.setMsg("录音翻译需要录音、设备信息和存储权限，请您授予该权限");
            dialog.show();
        } else {
            waveLineView.setVisibility(View.VISIBLE);
            waveLineView.startAnim();
            // The previous recognition and translation text is cleared and the copy button hidden
            // before a new take.
            resultText.setText("");
            tvResult.setText("");
            tvCopy.setVisibility(View.GONE);
            filePathText.setText("正在录音,请对准麦克风讲话,点击结束录音按钮完成录音");
            try {
                // A new temporary WAV file is created in the default temp directory for each
                // recording; its path becomes the translate input.
                audioFile = File.createTempFile("record_", ".wav");
                // Recording at 16000 uncompressed matches the rate given to the translation
                // parameters in startRecognize.
                AuditRecorderConfiguration config = new AuditRecorderConfiguration.Builder()
                        .recorderListener(listener)
                        .handler(handler)
                        .rate(Constants.RATE_16000)
                        .uncompressed(true)
                        .builder();
                // An earlier recorder has its polling cancelled and is stopped and released before
                // a new one takes its place.
                if (recorder != null) {
                    mHandler.removeCallbacks(mUpdateMicStatusTimer);
                    recorder.stop();
                    recorder.release();
                }
                // The order is output file, prepare, start, and only then the first amplitude
                // poll, which keeps itself going from there.
                recorder = new ExtAudioRecorder(config);
                recorder.setOutputFile(audioFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                updateMicStatus();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on a worker thread: reads the whole file, base64-encodes it and sends it to the speech
     * translation service with the languages selected at the moment of the call.
     */
    private void startRecognize(String fileName) {
        byte[] bytes = null;
        try {
            // A read failure is only printed and execution continues with bytes still null.
            bytes = FileUtils.getContent(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String base64 = EncryptHelper.getBase64(bytes);

        // The builder copies the current language fields, so changing a spinner while a request is
        // pending does not change that request.
        tps = new SpeechTranslateParameters.Builder()
                .source("youdaovoicetranslate")
                .from(sourceLanguage)
                .to(targetLanguage)
                .rate(Constants.RATE_16000)
                .voice(Constants.VOICE_NEW)
                .timeout(100000)
                .build();
        // Each callback posts its view changes to handler instead of touching views from the
        // callback directly.
        SpeechTranslate.getInstance(tps).lookup(base64, "requestId", new TranslateListener() {

            // The batch variant is left empty; only single results are handled.
            @Override
            public void onResult(List<Translate> results, List<String> requests, List<TranslateErrorCode> errorCodes, String lastRequest) {
            }

            @Override
            public void onResult(final Translate result, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the recognized source text, then builds TranslateData from the
                        // current time and the result to get the translated text for display and
                        // for copying.
                        resultText.setText("录音文字 : " + result.getQuery());
                        tr = result;
                        tvResult.setVisibility(View.VISIBLE);
                        if (tr == null) {
                            tvCopy.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "请先识别录音");
                        } else {
                            TranslateData translateData = new TranslateData(System.currentTimeMillis(), tr);
                            resultStr = translateData.translates();
                            tvResult.setText("翻译结果：\n" + resultStr);
                            tvCopy.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the stored result is cleared and the translation view hidden;
                        // resultStr keeps its previous value, so copy still returns the last
                        // successful translation.
                        tr = null;
                        resultText.setText("录音失败" + error.code + "------" + error.toString());
                        tvResult.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Computes dB as 20 * log10(amplitude / BASE), e.g. amplitude 1000 gives 60, while ratios of 1
     * or less stay at 0. It reschedules itself on mHandler after SPACE ms before sending the
     * value, so it repeats until mUpdateMicStatusTimer is removed.
     */
    private void updateMicStatus() {
        if (recorder != null) {
            double ratio = (double) recorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
            // 定义一个消息传递的对象
            Message message = new Message();
            // 设置标记
            message.what = 0;
            message.obj = db;

            mHandler.sendMessage(message);

        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.tv_start) {
            verifyAudioPermissions(getActivity());

        } else if (i == R.id.tv_stop) {
            waveLineView.stopAnim();
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            try {
                if (recorder.stop() > 0) {
                    if (null != audioFile) {
                        filePathText.setText("录音完成,请点击开始翻译");
                    }
                } else {
                    Toast.makeText(mContext, "录音时间过短", Toast.LENGTH_SHORT).show();
                }
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.tv_select) {
            // Accepts any audio type; the chosen URI comes back in onActivityResult.
            Intent audioIntent = new Intent();
            audioIntent.setType("audio/*");
            audioIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(audioIntent, 1);

        } else if (i == R.id.tv_translate) { //翻译
            // The path label is the only input check: it is filled when recording starts, when
            // recording stops or when a file is picked, so any non-empty text lets translation
            // proceed with audioFile.
            CharSequence filePath = filePathText.getText();
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(mContext, "请录音或选择音频文件", Toast.LENGTH_LONG).show();
            } else {
                // Two stored flags decide access: pay_result allows translation directly;
                // otherwise free_time, once set by the free dialog, allows it only until a fixed
                // cutoff, after which the subscription dialog is shown.
                boolean status = PreferenceHelper.get(getContext(), "photo_data", "free_time", false);
                boolean vip = PreferenceHelper.get(getContext(), "photo_data", "pay_result", false);
                if (vip) {
                    try {
                        resultText.setText("正在识别，请稍等....");
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                startRecognize(audioFile.getAbsolutePath());
                            }
                        });
                        t.start();
                    } catch (Exception e) {
                    }
                } else {
                    if (status) {
                        long nowTime = System.currentTimeMillis();
                        // The cutoff is parsed from a hard-coded day string and multiplied by 1000
                        // before comparing with the millisecond clock.
                        long startTime = DateUtil.commonChangeUnixDate("yyyy-MM-dd", "2024-12-07") * 1000L;
                        if (nowTime > startTime) {
                            showDialog();
                        } else {
                            try {
                                resultText.setText("正在识别，请稍等....");
                                Thread t = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startRecognize(audioFile.getAbsolutePath());
                                    }
                                });
                                t.start();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // A first use with neither flag set goes through the free dialog, which
                        // records free_time.
                        showFreeDialog(); //使用免费模式
                    }
                }
            }
        } else if (i == R.id.tv_copy) {
            // Copies only when a translation exists, using the older text-package ClipboardManager
            // API.
            if (!TextUtils.isEmpty(resultStr)) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(resultStr);
                Toast.makeText(mContext, "成功复制到剪切板", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Cannot be dismissed by tapping outside; confirming stores free_time as true and starts
     * recognition, so later taps take the cutoff branch in onClick.
     */
    private void showFreeDialog() {
        Dialog aDialog = new Dialog(mContext);
        aDialog.setContentView(R.layout.dialog_free);
        aDialog.setCanceledOnTouchOutside(false);
        TextView tvFree = aDialog.findViewById(R.id.tv_use);
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                PreferenceHelper.put(getContext(), "photo_data", "free_time", true);
                try {
                    resultText.setText("正在识别，请稍等....");
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            startRecognize(audioFile.getAbsolutePath());
                        }
                    });
                    t.start();
                } catch (Exception e) {
                }
            }
        });
        aDialog.show();
    }

    /**
     * Subscription dialog; its button opens OrderActivity, and translation does not run on this
     * path.
     */
    private void showDialog() {
        Dialog aDialog = new Dialog(mContext);
        aDialog.setContentView(R.layout.dialog_ad);
        aDialog.setCanceledOnTouchOutside(false);
        TextView tvOpen = aDialog.findViewById(R.id.tv_open_vip);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent);
            }
        });
        aDialog.show();
    }

    /**
     * Shows the loaded reward video if one is ready; closing it requests the next ad and copies
     * resultStr to the clipboard.
     */
    private void showAd() {
        manager = ADManager.getInstance();
        if (null != manager.mttRewardVideoAd && manager.mIsLoaded) {
            manager.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "Callback --> rewardVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "Callback --> rewardVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "Callback --> rewardVideoAd close");
                    manager.loadRewardVideoAd(mContext);
                    if (!TextUtils.isEmpty(resultStr)) {
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(resultStr);
                        Toast.makeText(mContext, "成功复制到剪切板", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "Callback --> rewardVideoAd complete");
                    manager.loadRewardVideoAd(mContext);
                }

                @Override
                public void onVideoError() {
                    Log.e(TAG, "Callback --> rewardVideoAd error");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    String logString = "verify:" + rewardVerify + " amount:" +
                            rewardAmount +
                            " name:" +
                            rewardName +
                            " errorCode:" +
                            errorCode +
                            " errorMsg:" +
                            errorMsg;
                    Log.e(TAG, "Callback --> " + logString);
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                }

                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                }
            });

            manager.mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the reference means a later call falls into the else branch unless the
            // manager stores a new ad, which onAdClose and onVideoComplete request.
            manager.mttRewardVideoAd = null;
        } else {
            // Without a loaded ad it reports that with a toast and starts loading one.
            Toast.makeText(mContext, "请先加载广告", Toast.LENGTH_SHORT).show();
            manager.loadRewardVideoAd(mContext);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the waveform is hidden on pause; recording and polling keep running.
        waveLineView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is cancelled and any recorder stopped and released when the fragment is
        // destroyed.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles every request code alike; a successful pick replaces audioFile with the resolved
        // local path and shows it, which also satisfies the translate check.
        if (resultCode == Activity.RESULT_OK && null != data) {
            Uri imageUrl = data.getData();
            audioFile = new File(FileUtils.getPath(mContext, imageUrl));
            filePathText.setText(audioFile.getPath());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
