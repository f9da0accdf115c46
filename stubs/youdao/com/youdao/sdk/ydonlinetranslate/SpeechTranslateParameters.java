// Stand-in for the translation SDK's speech-translation parameters (stubs/: the real SDK can't be had here).
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class SpeechTranslateParameters {
    final Language from;
    final Language to;
    final int rate;

    private SpeechTranslateParameters(Builder b) {
        from = b.from;
        to = b.to;
        rate = b.rate;
    }

    public static class Builder {
        private Language from = Language.AUTO;
        private Language to = Language.CHINESE;
        private int rate = 16000;

        /**
         * source, voice and timeout drop their argument in this stub; the SDK's builder keeps them
         * as request settings.
         */
        public Builder source(String source) {
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder rate(int rate) {
            this.rate = rate;
            return this;
        }

        public Builder voice(String voice) {
            return this;
        }

        public Builder timeout(int timeout) {
            return this;
        }

        public SpeechTranslateParameters build() {
            return new SpeechTranslateParameters(this);
        }
    }
}
