// Stand-in for the translation SDK's error codes (stubs/: the real SDK can't be had here).
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    INPUT_PARAM_ILLEGAL(101),
    UNSUPPORTED_LANGUAGE(102),
    UNREADABLE_INPUT(103);

    public final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }
}
