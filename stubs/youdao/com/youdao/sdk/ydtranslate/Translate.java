// Stand-in for the translation SDK's result (stubs/: the real SDK can't be had here).
package com.youdao.sdk.ydtranslate;

import java.util.List;

public class Translate {
    private final String query;
    private final List<String> translations;

    public Translate(String query, List<String> translations) {
        this.query = query;
        this.translations = translations;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTranslations() {
        return translations;
    }
}
