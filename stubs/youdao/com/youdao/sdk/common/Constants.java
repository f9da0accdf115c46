// Stand-in for the translation SDK's constants (stubs/: the real SDK can't be had here).
package com.youdao.sdk.common;

public class Constants {
    public static final int RATE_16000 = 16000;
    public static final String VOICE_NEW = "4"; // 语音格式版本
}
