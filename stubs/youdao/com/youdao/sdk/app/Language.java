// Stand-in for the translation SDK's languages (stubs/: the real SDK can't be had here).
package com.youdao.sdk.app;

public enum Language {
    AUTO("auto", "自动"), CHINESE("zh-CHS", "中文"), ENGLISH("en", "英语"), JAPANESE("ja", "日语"),
    KOREAN("ko", "韩语"), FRENCH("fr", "法语"), SPANISH("es", "西班牙语"), RUSSIAN("ru", "俄语"),
    PORTUGUESE("pt", "葡萄牙语"), GERMAN("de", "德语"), ITALIAN("it", "意大利语"), DANISH("da", "丹麦语"),
    NEDERLANDS("nl", "荷兰语"), MALAY("ms", "马来语"), SWEDISH("sv", "瑞典语"), INDONESIAN("id", "印尼语"),
    POLISH("pl", "波兰语"), ROMANIAN("ro", "罗马尼亚语"), TURKISH("tr", "土耳其语"), GREEK("el", "希腊语"),
    HUNGARIAN("hu", "匈牙利语");

    private final String code;
    private final String name;

    Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
