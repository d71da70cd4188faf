// Stand-in for Digits (SMS sign-in kit, not rebuilt): the sign-in's options, of which the callback is used.
package com.digits.sdk.android;

public class DigitsAuthConfig {
    final AuthCallback authCallback;

    private DigitsAuthConfig(AuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    public static class Builder {
        private AuthCallback authCallback;

        public Builder withAuthCallBack(AuthCallback authCallback) {
            this.authCallback = authCallback;
            return this;
        }

        /**
         * The theme is ignored in this stub.
         */
        public Builder withThemeResId(int themeResId) {
            return this;
        }

        public DigitsAuthConfig build() {
            return new DigitsAuthConfig(authCallback);
        }
    }
}
