/*
 * Holds the content and handlers of one alert: title, message, optional URL, up to three labelled
 * buttons each with a listener, a cancel listener, a cancelable flag and a tracking screen name. A
 * Builder fills one instance field by field, and each resource-id overload resolves its string
 * through the application context and delegates to the CharSequence setter. Getters give read
 * access. No field is validated, and every field left unset stays null except cancelable, which
 * defaults to true.
 */
package com.melravia.pay24.ui.alert;

import android.content.Context;

public class AlertConfig {
    /**
     * Receives a fixed code from AlertManager rather than Android's button value: 1 for the
     * positive button, -1 for negative and neutral, and -2 for cancel.
     */
    public interface ButtonListener {
        void onClick(int which);
    }

    /**
     * Starts true, so an alert stays cancelable unless the builder turns it off.
     */
    private boolean cancelable = true;

    /**
     * When non-null, AlertManager.showAlertWithTracking passes it to the fragment as the
     * "trackingScreenName" argument.
     */
    private String trackingScreenName;

    private CharSequence title;
    private CharSequence message;
    /**
     * When non-null, AlertManager shows the message in a TextView above a WebView that loads this
     * URL, instead of as plain dialog text.
     */
    private String url;

    /**
     * AlertManager adds a button only when its text is non-null; a null listener keeps the button,
     * and tapping it just closes the dialog.
     */
    private CharSequence positiveText;
    private ButtonListener positiveListener;

    private CharSequence negativeText;
    private ButtonListener negativeListener;

    private CharSequence neutralText;
    private ButtonListener neutralListener;

    /**
     * Called with -2 when the dialog is cancelled instead of closed through a button.
     */
    private ButtonListener cancelListener;

    public static class Builder {
        private Context context;
        private AlertConfig config;

        public Builder(Context context) {
            // Keeps the application context, so the builder holds no activity, and every
            // resource-id setter resolves against it.
            this.context = context.getApplicationContext();
            this.config = new AlertConfig();
        }

        public Builder setTrackingScreenName(String screenName) {
            config.trackingScreenName = screenName;
            return this;
        }

        /**
         * Resolves the resource right away and stores the string, so the config carries text, not
         * ids.
         */
        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(CharSequence text) {
            config.title = text;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(CharSequence text) {
            config.message = text;
            return this;
        }

        public Builder setUrl(String url) {
            config.url = url;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int resId, ButtonListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        public Builder setPositiveButton(CharSequence text, ButtonListener listener) {
            config.positiveText = text;
            config.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, ButtonListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, ButtonListener listener) {
            config.negativeText = text;
            config.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int resId, ButtonListener listener) {
            return setNeutralButton(context.getString(resId), listener);
        }

        public Builder setNeutralButton(CharSequence text, ButtonListener listener) {
            config.neutralText = text;
            config.neutralListener = listener;
            return this;
        }

        public Builder setCancelListener(ButtonListener listener) {
            config.cancelListener = listener;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so setter calls made after build() still
         * change a config that has already been handed out.
         */
        public AlertConfig build() {
            return config;
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getTrackingScreenName() {
        return trackingScreenName;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public CharSequence getPositiveText() {
        return positiveText;
    }

    public ButtonListener getPositiveListener() {
        return positiveListener;
    }

    public CharSequence getNegativeText() {
        return negativeText;
    }

    public ButtonListener getNegativeListener() {
        return negativeListener;
    }

    public CharSequence getNeutralText() {
        return neutralText;
    }

    public ButtonListener getNeutralListener() {
        return neutralListener;
    }

    public ButtonListener getCancelListener() {
        return cancelListener;
    }
}
