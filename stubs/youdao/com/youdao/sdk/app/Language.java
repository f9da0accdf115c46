// Stand-in for the translation SDK's languages (stubs/: the real SDK can't be had here).
package com.youdao.sdk.app;

public enum Language {
    AUTO("自动"), CHINESE("中文"), ENGLISH("英语"), JAPANESE("日语"), KOREAN("韩语"), FRENCH("法语"), SPANISH("西班牙语"),
    RUSSIAN("俄语"), PORTUGUESE("葡萄牙语"), GERMAN("德语"), ITALIAN("意大利语"), DANISH("丹麦语"), NEDERLANDS("荷兰语"),
    MALAY("马来语"), SWEDISH("瑞典语"), INDONESIAN("印尼语"), POLISH("波兰语"), ROMANIAN("罗马尼亚语"), TURKISH("土耳其语"),
    GREEK("希腊语"), HUNGARIAN("匈牙利语");

    private final String name;

    Language(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
