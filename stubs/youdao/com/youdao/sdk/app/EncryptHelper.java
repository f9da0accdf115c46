// Stand-in for the translation SDK's encoding helper (stubs/: the real SDK can't be had here).
package com.youdao.sdk.app;

import android.util.Base64;

public class EncryptHelper {

    /**
     * 数据转 Base64，null 得 null
     */
    public static String getBase64(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
