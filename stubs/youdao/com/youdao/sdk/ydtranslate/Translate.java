// Stand-in for the translation SDK's result (stubs/: the real SDK can't be had here).
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

import java.util.Collections;
import java.util.List;

public class Translate {
    private final String query;
    private final List<String> translations;

    public Translate(String query, List<String> translations) {
        this.query = query;
        this.translations = translations;
    }

    /**
     * 译文：原文前标上目标语种，同语种不变
     */
    public static Translate of(String query, Language from, Language to) {
        // The SDK gets translations from its online service; this only labels the query.
        return new Translate(query, Collections.singletonList(from == to ? query : "[" + to.getName() + "] " + query));
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTranslations() {
        return translations;
    }
}
