// Stand-in for the app invite client: builds the invite intent, whose screen is a service of the device.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation {
    public static class IntentBuilder {
        private final Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");

        public IntentBuilder(CharSequence title) {
            intent.putExtra("title", title);
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            intent.putExtra("deepLink", deepLink);
            return this;
        }

        /**
         * This stub checks no message length, while the library's builder throws
         * IllegalArgumentException for a message past its maximum length.
         */
        public IntentBuilder setMessage(String message) {
            intent.putExtra("message", message);
            return this;
        }

        public IntentBuilder setCustomImage(Uri customImage) {
            intent.putExtra("customImage", customImage);
            return this;
        }

        public IntentBuilder setCallToActionText(String callToActionText) {
            intent.putExtra("callToActionText", callToActionText);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
