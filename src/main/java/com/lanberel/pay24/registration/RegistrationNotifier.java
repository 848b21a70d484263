/*
 * Builds and posts two sync notifications: low-account under id 2 and authentication error under
 * id 4. Each has a single-quote form and an inbox form for several quotes. The list methods first
 * cancel their id, hand exactly one quote to the single method, and otherwise show at most five
 * lines plus a summary for the rest. Low-account lines list enabled payment-method amounts and
 * bold those whose remaining minutes are negative. Posting goes through postNotification, which
 * does nothing when refresh is disabled and creates the shared channel on first use. The four
 * formatter and settings fields must be injected before any notify call.
 */
package com.lanberel.pay24.registration;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import java.util.ArrayList;
import java.util.List;

public class RegistrationNotifier {
    private static final Class<? extends Activity> ACCOUNT_LIST_ACTIVITY = AccountListActivity_.class;

    /**
     * The constructor leaves these four fields null; RegistrationNotifier_Factory.injectMembers
     * assigns them, and the notify methods dereference them.
     */
    com.melravia.validity.ValidityCalculator accountFormatter;
    com.melravia.pay24.ui.provider.ProviderFormatter iconLoader;
    com.lanberel.pay24.data.model.AppPreferences notificationSettings;
    com.melravia.pay24.ui.binder.AccountViewRenderer labelFormatter;

    private NotificationManager notificationManager;
    private Context context;

    public RegistrationNotifier(Context context) {
        // Keeping the application context instead of the caller's avoids holding an activity alive
        // through this object.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notifyLowAccount(Quote quote) {
        // The count is fixed at 1, so the plural title and the content info read as one account.
        int accountCount = 1;

        String contentTitle = String.format(context.getResources().getQuantityString(
                R.plurals.not_accounts_low_title, accountCount), accountCount);

        Account2 account = quote.getAccount();
        Drawable iconView = iconLoader.getHorizontalBanner(account.getPaymentRequest());
        Bitmap largeIcon = loadLargeIcon(accountCount, iconView);

        // Posting under id 2 replaces whatever low-account notification is showing, so the single
        // form and the inbox form never appear together.
        postNotification(2, buildLowAccountNotificationBuilder()
                .setContentTitle(contentTitle)
                .setContentText(buildAccountLine(quote))
                .setContentInfo(String.valueOf(accountCount))
                .setLargeIcon(largeIcon)
                .build()
        );
    }

    public void notifyLowAccounts(List<Quote> accounts) {
        int accountCount = accounts.size();

        // Cancelling before the empty check means an empty list simply clears the earlier
        // notification.
        notificationManager.cancel(2);
        if (accountCount == 0) {
            return;
        }

        if (accounts.size() == 1) {
            notifyLowAccount(accounts.get(0));
            return;
        }

        String contentTitle = String.format(context.getResources().getQuantityString(
                R.plurals.not_accounts_low_title, accountCount), accounts.size());
        String contentText = context.getString(R.string.not_accounts_low_subtext);

        NotificationCompat.InboxStyle expandedNotification = new NotificationCompat.InboxStyle().setBigContentTitle(contentTitle);
        CharSequence firstLine = null;
        Drawable iconView = null;
        // Only the first five quotes get lines. With 8 quotes, lines for indexes 0 to 4 are added
        // and the summary formats 8 - 5 = 3. The banner comes from the first of these accounts
        // whose banner is not null.
        for (int i = 0; i < 5 && i < accounts.size(); i++) {
            Quote quote = accounts.get(i);
            Account2 account = quote.getAccount();

            CharSequence amount = buildAccountLine(quote);
            expandedNotification.addLine(amount);

            if (i == 0) firstLine = amount;

            if (iconView == null) iconView = iconLoader.getHorizontalBanner(account.getPaymentRequest());
        }
        // With five or fewer quotes, the generic subtext takes the place of the "more" summary.
        if (accounts.size() > 5) {
            String summary = String.format(
                    context.getString(R.string.not_accounts_low_inbox_summary),
                    accounts.size() - 5);
            expandedNotification.setSummaryText(summary);
        } else {
            expandedNotification.setSummaryText(contentText);
        }

        Bitmap largeIcon = loadLargeIcon(accountCount, iconView);

        postNotification(2, buildLowAccountNotificationBuilder()
                .setContentTitle(contentTitle)
                .setContentText(appendSuffix(firstLine))
                .setContentInfo(String.valueOf(accountCount))
                .setStyle(expandedNotification)
                .setLargeIcon(largeIcon)
                .build()
        );
    }

    private NotificationCompat.Builder buildLowAccountNotificationBuilder() {
        Intent accountListIntention = new Intent(context, ACCOUNT_LIST_ACTIVITY);
        // A unique action keeps each pending intent distinct.
        accountListIntention.setAction(Intent.ACTION_VIEW + System.currentTimeMillis());
        accountListIntention.putExtra("cancelNotifications", true);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, accountListIntention, PendingIntent.FLAG_IMMUTABLE);
        String contentText = context.getString(R.string.not_accounts_low_subtext);
        // Low-account notifications use default priority and a blue light that blinks 2500 ms on
        // and 750 ms off.
        return new NotificationCompat.Builder(context, "channel_pay24_account_sync")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSubText(contentText)
                .setContentIntent(pendingIntent)
                .setLights(context.getResources().getColor(R.color.holo_blue_light), 2500, 750)
                .setSmallIcon(R.drawable.ic_stat_account_low);
    }

    /**
     * Builds "[name] " followed by the comma-separated amounts. It passes the prefix length as the
     * offset, so bold ranges measured inside buildAccountNames line up with the full line. For
     * example, the name "Ana" gives the prefix "[Ana] " of length 6, so an amount at 0..4 in the
     * names becomes a bold span at 6..10.
     */
    private CharSequence buildAccountLine(Quote quote) {
        Account2 account = quote.getAccount();

        StringBuilder sb = new StringBuilder();
        List<Pair<Integer, Integer>> badAccounts = new ArrayList<Pair<Integer, Integer>>();
        sb.append("[").append(account.getName()).append("] ");
        // The names are appended to sb itself, so amountLine is the same builder holding both the
        // prefix and the names.
        CharSequence amountLine = sb.append(buildAccountNames(quote, sb.length(), badAccounts));

        SpannableString spannedLine = new SpannableString(amountLine);
        for (Pair<Integer, Integer> badAccount : badAccounts) {
            spannedLine.setSpan(new StyleSpan(Typeface.BOLD), badAccount.first, badAccount.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedLine;

    }

    public void notifyAuthError(Quote quote) {
        int accountCount = 1;

        String contentTitle = String.format(context.getResources().getQuantityString(
                R.plurals.not_accounts_auth_error_title, accountCount), accountCount);
        CharSequence contentText = buildAuthErrorLine(quote);

        Drawable iconView = iconLoader.getHorizontalBanner(quote.getAccount().getPaymentRequest());
        Bitmap largeIcon = loadLargeIcon(accountCount, iconView);

        // Auth errors use id 4, separate from the low-account id 2, so both kinds can be shown at
        // once.
        postNotification(4, buildAuthErrorNotificationBuilder()
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(String.valueOf(accountCount))
                .setLargeIcon(largeIcon)
                .build()
        );
    }

    public void notifyAuthErrors(List<Quote> quotes) {
        int accountCount = quotes.size();

        // As with the low-account list, an empty list only clears the earlier notification.
        notificationManager.cancel(4);
        if (accountCount == 0) {
            return;
        }

        if (accountCount == 1) {
            notifyAuthError(quotes.get(0));
            return;
        }

        String contentTitle = String.format(context.getResources().getQuantityString(
                R.plurals.not_accounts_auth_error_title, accountCount), accountCount);
        String contentText = context.getString(R.string.not_accounts_auth_error_subtext);

        NotificationCompat.InboxStyle expandedNotification = new NotificationCompat.InboxStyle().setBigContentTitle(contentTitle);
        CharSequence firstLine = null;
        Drawable iconView = null;
        for (int i = 0; i < 5 && i < accountCount; i++) {
            Quote quote = quotes.get(i);
            Account2 account = quote.getAccount();

            CharSequence amount = buildAuthErrorLine(quote);
            expandedNotification.addLine(amount);

            if (i == 0) firstLine = amount;

            if (iconView == null) iconView = iconLoader.getHorizontalBanner(account.getPaymentRequest());
        }
        if (accountCount > 5) {
            String summary = String.format(
                    context.getString(R.string.not_accounts_low_inbox_summary),
                    accountCount - 5);
            expandedNotification.setSummaryText(summary);
        } else {
            expandedNotification.setSummaryText(contentText);
        }

        Bitmap largeIcon = loadLargeIcon(accountCount, iconView);

        postNotification(4, buildAuthErrorNotificationBuilder()
                .setContentTitle(contentTitle)
                .setContentText(appendSuffix(firstLine))
                .setContentInfo(String.valueOf(accountCount))
                .setStyle(expandedNotification)
                .setLargeIcon(largeIcon)
                .build()
        );
    }

    private NotificationCompat.Builder buildAuthErrorNotificationBuilder() {
        Intent accountListIntention = new Intent(context, ACCOUNT_LIST_ACTIVITY);
        // A unique action keeps each pending intent distinct.
        accountListIntention.setAction(Intent.ACTION_VIEW + System.currentTimeMillis());
        accountListIntention.putExtra("cancelNotifications", true);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, accountListIntention, PendingIntent.FLAG_IMMUTABLE);
        String contentText = context.getString(R.string.not_accounts_auth_error_subtext);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_pay24_account_sync");
        // High priority, a red light and the error icon set these apart from the low-account
        // builder; the blink timing is the same.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSubText(contentText);
        builder.setContentIntent(pendingIntent);
        builder.setLights(context.getResources().getColor(R.color.holo_red_dark), 2500, 750);
        builder.setSmallIcon(R.drawable.ic_stat_account_error_1);
        return builder;
    }

    /**
     * The line is just the account name; badAccounts is never filled here, so no bold span is
     * applied.
     */
    private CharSequence buildAuthErrorLine(Quote quote) {
        Account2 account = quote.getAccount();

        StringBuilder sb = new StringBuilder();
        List<Pair<Integer, Integer>> badAccounts = new ArrayList<Pair<Integer, Integer>>();
        sb.append(account.getName());
        CharSequence amountLine = sb;

        SpannableString spannedLine = new SpannableString(amountLine);
        for (Pair<Integer, Integer> badAccount : badAccounts) {
            spannedLine.setSpan(new StyleSpan(Typeface.BOLD), badAccount.first, badAccount.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedLine;

    }

    /**
     * Wraps the line in a new SpannableStringBuilder, so the same CharSequence, which is also an
     * inbox line, is not modified by the appended space and suffix.
     */
    private CharSequence appendSuffix(CharSequence line) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(line);
        ssb.append(" ").append(context.getString(R.string.not_accounts_low_line_suffix_more));
        return ssb;

    }

    private Bitmap loadLargeIcon(int accountCount, Drawable iconView) {
        return decodeDefaultIcon(accountCount, iconView);
    }

    /**
     * Returns the bitmap of the white launcher drawable. The casts require that resource to be a
     * BitmapDrawable; any other drawable type throws ClassCastException.
     */
    @SuppressWarnings("deprecation")
    private Bitmap decodeDefaultIcon(int accountCount, Drawable iconView) {
        Drawable launcherIcon = (BitmapDrawable) context.getResources().getDrawable(
                R.drawable.ic_launcher_white);

        return ((BitmapDrawable) launcherIcon).getBitmap();
    }

    /**
     * Walks the request's payment methods in order and skips any whose lot is missing or disabled.
     * Each remaining method appends its group's formatted amount. Example with offset 6: "5.00"
     * then ", " then "12.00" gives the second amount 6..11 in this builder. If that amount's
     * minutes are negative, the pair (12, 17) is recorded.
     */
    private CharSequence buildAccountNames(Quote quote, int offset, List<Pair<Integer, Integer>> badAccounts) {
        Account2 account = quote.getAccount();
        Registry registry = quote.getRegistry();
        List<PaymentMethod> paymentMethods = account.getPaymentRequest().getPaymentMethods();

        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < paymentMethods.size(); j++) {
            PaymentMethod paymentMethod = paymentMethods.get(j);
            Lot lot = account.getLot(paymentMethod.getName());

            if (lot == null || !lot.isEnabled()) {
                continue;
            }

            // The separator is appended before the start index is taken, so it is never inside a
            // bold range.
            if (sb.length() > 0) sb.append(", ");

            ItemGroup group = registry.findGroup(paymentMethod.getName());
            int lineStartIndex = sb.length();
            sb.append(labelFormatter.formatAmount(context, group));
            int lineEndIndex = sb.length();

            int remainingMinutes = accountFormatter.remainingMinutes(account, group);
            // Only negative minutes mark the amount; zero does not.
            if (remainingMinutes < 0) {
                badAccounts.add(Pair.create(lineStartIndex + offset, lineEndIndex + offset));
            }
        }
        return sb;
    }

    private void postNotification(int id, Notification notification) {
        // When refresh is disabled nothing is posted, although the list methods have already
        // cancelled the previous notification.
        if (!notificationSettings.isRefreshEnabled()) {
            return;
        }

        // Channels exist only from API 26. The channel is created once, with high importance and
        // the app name as its label. Later calls find the existing channel, so changing the
        // importance here would not affect an already-created channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = notificationManager.getNotificationChannel("channel_pay24_account_sync");

            if (null == mChannel) {
                CharSequence name = context.getString(R.string.app_name);
                mChannel = new NotificationChannel("channel_pay24_account_sync", name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        notificationManager.notify(id, notification);
    }
}
