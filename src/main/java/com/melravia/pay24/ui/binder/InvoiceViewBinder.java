/*
 * Binds invoice, payment, account and card data into Android views. Money is printed with an
 * Australian-locale symbol formatter, and due dates and timestamps become relative or absolute
 * text. Status text is coloured by the days remaining, and linear layouts are filled with one
 * inflated row per item or charge. Most methods take the target view and a model object and write
 * text, colour, images or visibility directly, clearing or skipping the view when the model is
 * null. Logo images go through the image loader with a post-processor that reads the mutable
 * rotation field as each image is processed. The context, image loader, banner resolver and
 * minutes calculator fields are assigned by ViewBinderFactory and must be set before the methods
 * that use them run.
 */
package com.melravia.pay24.ui.binder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.common.collect.Iterables;
import com.melravia.model.PaymentMethod;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Period;
import com.melravia.payment.model.AdditionalInfo;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.joda.money.format.MoneyFormatter;
import org.joda.money.format.MoneyFormatterBuilder;

public class InvoiceViewBinder implements AccountViewRenderer {

    /**
     * Prints the localized currency symbol followed by the amount in the en-AU locale; every money
     * string this class shows goes through this formatter.
     */
    private static final MoneyFormatter symbolFormatter = new MoneyFormatterBuilder()
            .appendCurrencySymbolLocalized()
            .appendAmount()
            .toFormatter()
            .withLocale(new Locale("en", "AU"));

    private static final MoneyFormatter plainFormatter = new MoneyFormatterBuilder()
            .toFormatter()
            .withLocale(new Locale("en", "AU"));




    /**
     * These three fields and imageLoader are package-private so ViewBinderFactory can assign them;
     * they are null until it does, so setAccountImage, styleAccountAmount and formatLabel need
     * injection first.
     */
    ProviderFormatter cardTypeResolver;
    ValidityCalculator passResolver;
    Context context;

    ImageLoader imageLoader;


    public void setImageRotation(Float imageRotation) {
        this.imageRotation = imageRotation;
    }

    /**
     * Angle in degrees for Matrix.postRotate; null means loaded images are returned unrotated. It
     * is read when each image is processed, not when the display options are built.
     */
    private Float imageRotation;

    private int additionalInfoLayout = R.layout.listitem_invoice_additional_info;
    private int paymentLayout = R.layout.listitem_invoice_payment;

    // Rotates loaded images by the configured angle, if one is set
    private com.nostra13.universalimageloader.core.process.BitmapProcessor rotationTransformer = new com.nostra13.universalimageloader.core.process.BitmapProcessor() {
        @Override
        public Bitmap process(Bitmap bitmap) {

                // Builds a new rotated bitmap over the full source bounds with filtering; without
                // an angle the source bitmap is returned as is.
                if (imageRotation != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(imageRotation);
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
        }
    };


    /**
     * The three fixed patterns format month names in the default locale; styleAccountText picks
     * among them by how old the timestamp is.
     */
    private final org.joda.time.format.DateTimeFormatter dateTimeFormatter = org.joda.time.format.DateTimeFormat
            .forPattern("MMM dd yyyy, h:mm a");

    private final org.joda.time.format.DateTimeFormatter shortDateTimeFormatter = org.joda.time.format.DateTimeFormat
            .forPattern("MMM dd, h:mm a");

    private final org.joda.time.format.DateTimeFormatter timeFormatter = org.joda.time.format.DateTimeFormat
            .forPattern("h:mm a");


    @Override
    public void setLogoImage(ImageView imageView, OrderInfo orderInfo) {
        if (orderInfo!= null){

            // The string from getCurrency is used as the image URI; a null orderInfo or a null
            // string falls through to clearing the view.
            String imageUrl = orderInfo.getCurrency();
            if (imageUrl != null) {
                com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()

                        .postProcessor(rotationTransformer)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();

                imageLoader.displayImage(imageUrl, imageView, options);

                // Returning here keeps the clear below from wiping the image that was just
                // requested.
                return;
        }}

        imageView.setImageDrawable(null);

    }

    @Override
    public void styleTextView(Context context, TextView textView, PaymentDetails payment) {
        Resources resources = context.getResources();
        Money amount = payment != null ? payment.getFee() : null;
        // A positive fee prints as symbol plus amount. A negative fee fills the credit string with
        // its absolute value, so -12.50 is passed as $12.50. A zero or missing fee gives the
        // invoice_balance_nothing string.
        String formatted = amount != null
                ? (amount.isPositive()
                ? symbolFormatter.print(amount)
                : (amount.isNegative()
                ? (resources.getString(R.string.invoice_balance_credit, symbolFormatter.print(amount.negated())))
                : (resources.getString(R.string.invoice_balance_nothing))))
                : (resources.getString(R.string.invoice_balance_nothing));
        DateTime due = payment != null ? payment.getUpdatedAt() : null;

        Integer dayDiff = null;
        // Days are computed only for a positive fee with a due time. daysBetween counts whole days
        // from the current instant, so a due time 20 hours away gives 0.
        if (amount != null && !amount.isZero() && (amount == null || !amount.isNegative())) {
            if (due != null) {
                dayDiff = Days.daysBetween(org.joda.time.DateTime.now(), due).getDays();
            }
        }
        int statusColorId = R.color.list_status_ok_dark;
        if (amount != null && amount.isPositive() && dayDiff != null) {
            // Due now or overdue (0 or less) is critical, and 1 to 7 days is a warning. More than
            // 7 days, or no day count at all, keeps the ok colour; e.g. 3 days left gives the
            // warning colour.
            if (dayDiff == 0 || dayDiff < 0) {
                statusColorId = R.color.list_status_critical_dark;
            } else if (dayDiff <= 7) {
                statusColorId = R.color.list_status_warning_dark;
            }
        }
        if (textView != null) {
            textView.setText(formatted);
            textView.setTextColor(resources.getColor(statusColorId));
        }
    }

    @Override
    public void styleTextViewAlt(Context context, TextView textView, PaymentDetails payment) {
        Money amount = payment != null ? payment.getFee() : null;
        DateTime due = payment != null ? payment.getUpdatedAt() : null;

        String formatted = null;
        // A zero or missing fee gives empty text and a negative fee the in-credit string. A
        // positive fee without a due time leaves formatted null, which empties the view.
        if (amount != null && !amount.isZero()) {
            if (amount != null && amount.isNegative()) {
                formatted = context.getString(R.string.invoice_balance_in_credit);
            } else if (due != null) {

                // Both ends are truncated to midnight, so the count is in calendar days: a due
                // time of tomorrow 09:00 gives 1 even at 23:00 today.
                int dayDiff = Days.daysBetween(org.joda.time.DateTime.now().withTimeAtStartOfDay(), due.withTimeAtStartOfDay()).getDays();

                // Overdue passes the positive count to the minus plural, e.g. two days late
                // selects and fills it with 2.
                if (dayDiff < 0) {
                    formatted =
                            context.getResources().getQuantityString(R.plurals.invoice_due_minus, -dayDiff, -dayDiff);
                } else if (dayDiff == 0) {
                    formatted = context.getString(R.string.invoice_due_zero);
                } else {
                    formatted =
                            context.getResources().getQuantityString(R.plurals.invoice_due_plus, dayDiff, dayDiff);
                }
            }
        } else {
            formatted = "";
        }
        if (textView != null) {
            textView.setText(formatted);
        }
    }

    @Override
    public void styleTextViewSecondary(Context context, TextView textView, PaymentDetails payment) {
        // Unlike the two fee stylers above, this one needs a non-null payment. A negative fee
        // shows invoice_balance_nothing, and a positive fee with a due time shows that date as day
        // and short month, e.g. 05 Mar in an English locale. A zero or missing fee gives empty
        // text.
        Money amount = payment.getFee();
        DateTime due = payment.getUpdatedAt();
        String formatted = null;
        if (amount != null && !amount.isZero()) {
            if (amount != null && amount.isNegative()) {
                formatted = context.getString(R.string.invoice_balance_nothing);
            } else if (due != null) {

                Days.daysBetween(org.joda.time.DateTime.now(), due);
                formatted = context.getString(R.string.invoice_due_date, due.toString("dd MMM"));
            }
        } else {
            formatted = "";
        }
        if (textView != null) {
            textView.setText(formatted);
        }
    }



    @Override
    public void setSummaryText(TextView textView, PaymentDetails payment) {
        // A null payment sets null text, which clears the view.
        if (textView == null)
            return;
        String text = null;
        if (payment != null) {
            text = payment.getNote();
        }
        textView.setText(text);
    }

    @Override
    public void setRequestText(TextView textView, RequestParams request) {
        // A null request returns without touching the view, so earlier text stays. Otherwise the
        // value for the first parameter name is shown, and an empty name set gives null text.
        if (textView == null || request == null)
            return;
        String text = null;
        String prop = Iterables.getFirst(request.getParamNames(), null);
        if (prop != null) {
            text = request.getParam(prop);
        }
        textView.setText(text);
    }

    @Override
    public void setTextFromLogo(TextView textView, OrderInfo orderInfo) {
        if (textView == null)
            return;
        String text = null;
        if (orderInfo != null) {
            text = orderInfo.getDescription();
        }
        textView.setText(text);
    }

    /*
	 * LinearLayout bindings
	 */
    @Override
    public void styleLinearLayout(Context context, LinearLayout linearLayout, PaymentDetails payment) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Clearing first keeps repeated binds from stacking rows; with no payment or no items the
        // layout ends up empty.
        linearLayout.removeAllViews();
        if (payment != null && payment.getItems() != null) {
            for (AdditionalInfo dto : payment.getItems()) {
                // Inflating with attachToRoot false takes layout params from the parent without
                // attaching the row; the explicit addView then appends rows in item order.
                View v = inflater.inflate(additionalInfoLayout, linearLayout, false);
                linearLayout.addView(v);

                TextView name = (TextView) v.findViewById(R.id.tv_invoice_additional_info_name);
                TextView value = (TextView) v.findViewById(R.id.tv_invoice_additional_info_value);

                name.setText(dto.getName());
                value.setText(dto.getValue());
            }
        }
    }

    @Override
    public void styleLinearLayoutAlt(Context context, LinearLayout linearLayout, PaymentDetails payment) {
        LayoutInflater inflater = LayoutInflater.from(context);
        linearLayout.removeAllViews();
        if (payment != null && payment.getCharges() != null) {

            // Rows come from a reversed copy, so the last charge in the collection's iteration
            // order appears first and the source collection is not reordered.
            List<Charge> payments = copyReversed(payment.getCharges());

            for (Charge dto : payments) {
                View v = inflater.inflate(paymentLayout, linearLayout, false);
                linearLayout.addView(v);

                TextView date = (TextView) v.findViewById(R.id.tv_invoice_payment_date);
                TextView value = (TextView) v.findViewById(R.id.tv_invoice_payment_amount);
                ImageView status = (ImageView) v.findViewById(R.id.iv_invoice_payment_status);

                // A missing date or amount leaves that field of the row as inflated.
                if (dto.getDate() != null) {

                    // The eight passed to plusHours is applied to each payment date before both parts are
                    // printed.
                    DateTime dt = dto.getDate().plusHours(8);
                    date.setText(String.format("%s  %s", dt.toString(org.joda.time.format.DateTimeFormat.mediumDate()), dt
                            .toString(org.joda.time.format.DateTimeFormat.shortTime())));

                }
                if (dto.getAmount() != null) {
                    value.setText(symbolFormatter.print(dto.getAmount()));

                }
                // Taxable true shows the tick and false the cancel icon; null leaves the status
                // icon unset.
                if (dto.isTaxable() != null) {
                    if (dto.isTaxable()) {
                        status.setImageResource(R.drawable.ac_tick_holo_green);
                    } else {
                        status.setImageResource(R.drawable.ac_cancel_holo_red);
                    }
                }
            }
        }
    }

    /**
     * Copies only date, taxable and amount into fresh Charge objects, then reverses the list:
     * input [A, B, C] yields copies [C, B, A]. payments must be non-null.
     */
    private List<Charge> copyReversed(Collection<Charge> payments) {
        List<Charge> paymentList = new ArrayList<Charge>(payments.size());
        for (Charge payment : payments) {
            Charge charge = new Charge();
            charge.setDate(payment.getDate());
            charge.setTaxable(payment.isTaxable());
            charge.setAmount(payment.getAmount());
            paymentList.add(charge);
        }
        Collections.reverse(paymentList);
        return paymentList;
    }

    /*
	 * Common bindings
	 */
    @Override
    public String formatAmount(Context context, ItemGroup item) {
        // A Period shows whole days from now to its earliest instant, with the unit plural chosen
        // by that count; an instant 2.5 days ahead prints 2 followed by the plural for 2.
        if (item instanceof Period) {
            DateTime date = ((Period) item).earliestInstant();
            DateTime now = org.joda.time.DateTime.now();

            if (date != null) {
                int diff = Days.daysBetween(now, date).getDays();
                return diff + " " + context.getResources().getQuantityString(R.plurals.unit_day, diff);
            } else {
                return "No Pass";
            }
        } else if (item instanceof MoneyAccount) {
            Money amount = ((MoneyAccount) item).totalAvailable();
            if (amount != null) {
                return symbolFormatter.print(amount);
            }
        }
        // Reached by a MoneyAccount with no available total, and by any other item type including
        // null.
        return "No Balance";
    }

    /**
     * Mirrors formatAmount but uses the latest instant and the total money; styleAccountAmount
     * shows its result.
     */
    public String describeBalance(Context context, ItemGroup item) {
        if (item instanceof Period) {
            DateTime date = ((Period) item).latestInstant();
            DateTime now = org.joda.time.DateTime.now();

            if (date != null) {
                int diff = Days.daysBetween(now, date).getDays();
                return diff + " " + context.getResources().getQuantityString(R.plurals.unit_day, diff);
            } else {
                return "No Pass";
            }
        } else if (item instanceof MoneyAccount) {
            Money amount = ((MoneyAccount) item).totalMoney();
            if (amount != null) {
                return symbolFormatter.print(amount);
            }
        }
        return "No Balance";
    }


    /*
	 * Account bindings
	 */
    @Override
    public void styleAccountAmount(Context context, TextView textView, Account2 account, ItemGroup item) {
        Resources resources = context.getResources();
        int hitInt = 0;
        // A null item keeps 0 and therefore the ok colour. Integer.MIN_VALUE from the calculator
        // is checked first and marks critical; any other negative value gives a warning.
        if (item != null) {
            hitInt = passResolver.remainingMinutes(account, item);
        }
        int color;
        if (hitInt == Integer.MIN_VALUE) {
            color = R.color.list_status_critical_dark;
        } else if (hitInt < 0) {
            color = R.color.list_status_warning_dark;
        } else {
            color = R.color.list_status_ok_dark;
        }
        // The text ignores account; a null item shows No Balance.
        textView.setText(describeBalance(context, item));
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(resources.getColor(color));
    }

    @Override
    public void styleAmountText(Context context, TextView textView, ItemGroup item) {
        // Every branch hides the view, whatever the item type.
        if (item instanceof Period) {
            textView.setVisibility(View.GONE);
        } else if (item instanceof MoneyAccount) {

            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void styleAmountTextAlt(Context context, TextView textView, ItemGroup item) {
        String formatted = null;
        String text = null;
        if (item != null) {
            if (item instanceof Period) {
                Duration days = ((Period) item).totalDuration();
                // Only positive whole days count. A 3.5-day duration gives "(+3 " followed by the
                // unit plural for 3 and a closing parenthesis, while anything under one day shows
                // nothing.
                if (days != null && days.getStandardDays() > 0) {
                    long ldays = days.getStandardDays();
                    formatted = "(+" + ldays + " " + context.getResources().getQuantityString(R.plurals.unit_day, (int) ldays) + ")";
                }
            } else if (item instanceof MoneyAccount) {
                Money credit = ((MoneyAccount) item).totalPending();
                // Only a pending amount that is positive in minor units produces text: "(+"
                // followed by the symbol-formatted amount and ")".
                if (credit != null && credit.getAmountMinorLong() > 0) {
                    formatted = "(+" + symbolFormatter.print(credit) + ")";
                }
            }
        }
        if (item != null) {
            text = item.findText();
        }

        // When there is both a suffix and item text, the whole suffix is styled as a link to "#"
        // and a click shows the item text in a long toast. Otherwise the plain suffix is set. The
        // view is hidden whenever there is no suffix.
        if (text != null && formatted != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(formatted);
            builder.setSpan(new URLSpan("#"), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder, TextView.BufferType.SPANNABLE);
            final String linkText = text;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, linkText, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            textView.setText(formatted);
        }
        textView.setVisibility(formatted == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void styleAccountText(Context context, TextView textView, Account2 account) {
        LocalDate today = org.joda.time.DateTime.now().toLocalDate();

        today.toDateTimeAtStartOfDay();
        DateTime yesterday = today.minusDays(1).toDateTimeAtStartOfDay();
        // lastWeek is midnight eight days ago. Together with yesterday's midnight it splits times
        // into four groups: older than that, one calendar day ago, two to eight days ago, and
        // today or later.
        DateTime lastWeek = today.minusWeeks(1).minusDays(1).toDateTimeAtStartOfDay();

        DateTime time = account.getInstant();
        if (time != null) {

            Days diff = Days.daysBetween(time.withTimeAtStartOfDay(), org.joda.time.DateTime.now().withTimeAtStartOfDay());

            String text;
            // Example: for a time three days ago at 10:00, lastWeek is not after it and diff is 3.
            // Yesterday's midnight is after it, so the short date-and-time pattern is used.
            if (lastWeek.isAfter(time)) {
                text = dateTimeFormatter.print(time);
            } else if (diff != null && diff.getDays() == 1) {
                text = String
                        .format(
                                context.getString(R.string.tv_account_panel_lastupdate_yesterday),
                                timeFormatter.print(time));
            } else if (yesterday.isAfter(time)) {
                text = shortDateTimeFormatter.print(time);
            } else {
                text = timeFormatter.print(time);
            }

            textView.setText(String.format(context
                    .getString(R.string.tv_account_panel_lastupdate), text));
            textView.setVisibility(View.VISIBLE);
        } else {
            // A null time clears the text but leaves visibility as it was.
            textView.setText(null);
        }
    }

    @Override
    public void setAccountImage(ImageView imageView, PaymentRequest request) {
        if (imageView == null)
            return;
        // cardTypeResolver must be injected first; the horizontal and vertical banner setters
        // differ only in which resolver method they call.
        imageView.setImageDrawable(cardTypeResolver.getHorizontalBanner(request));
    }

    @Override
    public void setAccountImageAlt(ImageView imageView, PaymentRequest request) {
        if (imageView == null)
            return;
        imageView.setImageDrawable(cardTypeResolver.getVerticalBanner(request));
    }

    /*
	 * Generic bindings
	 */
    @Override
    public void setOrderAmount(TextView textView, OrderDetails order) {
        // order must be non-null; a missing amount prints as zero Australian dollars through the
        // same symbol formatter.
        Money val = order.getAmount();
        String formatted = val != null
                ? symbolFormatter.print(val)
                : symbolFormatter.print(Money.zero(CurrencyUnit.AUD));
        textView.setText(formatted);
    }

    // Masks a card number, leaving only its trailing digits readable
    @Override
    public String formatText(String text) {
        StringBuilder result = new StringBuilder();
        // A 15-character input becomes four bullets, a space, six bullets, a space and one bullet,
        // followed by characters 11 to 14, so only the last four stay readable. text must be
        // non-null.
        if (text.length() == 15) {
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append(' ');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append(' ');
            result.append('\u2022');
            for (int i = 11; i < text.length(); i++) {
                result.append(text.charAt(i));
            }
        } else if (text.length() == 16) {
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append(' ');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append(' ');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append('\u2022');
            result.append(' ');
            for (int i = 12; i < text.length(); i++) {
                result.append(text.charAt(i));
            }
        } else {
            for (int i = 0; i < text.length(); i++) {
                result.append('\u2022');
            }
        }
        return result.toString();
    }

    @Override
    public String formatLabel(PaymentMethod.CardType type) {
        // Reads strings through the injected context field rather than a parameter. A null type
        // throws from the switch, and types without a case give an empty string.
        switch (type) {
            case VISA:
                return context.getString(R.string.paymentcard_type_visa);
            case MASTERCARD:
                return context.getString(R.string.paymentcard_type_mastercard);
            case AMEX:
                return context.getString(R.string.paymentcard_type_amex);
            case DINERS:
                return context.getString(R.string.paymentcard_type_diners);
            default:
                return "";
        }
    }

    @Override
    public void setStatusImage(ImageView imageView, PaymentMethod paymentMethod) {

        // A null card type clears the image with resource 0; a type without a case leaves the
        // current image in place.
        if (paymentMethod.getCardType() == null) {
            imageView.setImageResource(0);
            return;
        }
        switch (paymentMethod.getCardType()) {

            case VISA:
                imageView.setImageResource(R.drawable.paymentcard_icon_visa);
                break;
            case MASTERCARD:
                imageView.setImageResource(R.drawable.paymentcard_icon_mastercard);
                break;
            case AMEX:
                imageView.setImageResource(R.drawable.paymentcard_icon_americanexpress);
                break;
            case DINERS:
                imageView.setImageResource(R.drawable.paymentcard_icon_dinersclub);
                break;
            default:
                break;
        }
    }

}
