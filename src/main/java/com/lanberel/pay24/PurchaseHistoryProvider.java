/*
 * Serves payment history as CSV through content URIs that each point at a date range. createUri
 * stores the range in the static cache under the URI's string form, with a random UUID and a
 * timestamped .csv name in the path. query and openFile later look the range up through
 * loadHistory, fetch payments from the repository and write them with writeCsv. The cache map is
 * created in onCreate, so createUri needs the provider to have been created first, and ranges live
 * only in memory, so a URI stops resolving once the process ends.
 */
package com.lanberel.pay24;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.melravia.dao.ResultIterator;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Payment;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.pay24.R;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;
import com.melravia.pay24.injection.BaseApplication;
import com.lanberel.pay24.data.DeviceIdProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLConnection;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.joda.money.Money;
import org.joda.money.format.MoneyFormatter;
import org.joda.money.format.MoneyFormatterBuilder;

public class PurchaseHistoryProvider extends ContentProvider {

    private static class DateRange {
        public org.joda.time.DateTime start, end;
    }
    /**
     * Derived once from the .csv extension through the platform's file-name map, and returned for
     * every history URI.
     */
    private static final String csvMimeType = URLConnection.guessContentTypeFromName("a.csv");
    /**
     * Keyed by the full URI string, so only the exact URI returned by createUri finds its range;
     * no entry is ever removed here.
     */
    private static Map<String, DateRange> cache;

    /**
     * Injected lazily by query, through the application's sub-component, on first use.
     */
    DateRangeRepository repository;

    public static Uri createUri(Context context, org.joda.time.DateTime start, org.joda.time.DateTime end) {
        DateRange range = new DateRange();
        range.start = start;
        range.end = end;
        Uri.Builder builder = new Uri.Builder();

        // The last segment, pay24-history-<millis>.csv, becomes both the display name and the file
        // name written by query, and its prefix matches what deleteOldFiles clears.
        Uri contentUri = builder.scheme(ContentResolver.SCHEME_CONTENT)
                .authority(context.getResources().getString(R.string.purchase_provider_host))
                .appendPath("history")
                .appendPath(UUID.randomUUID().toString())
                .appendPath("pay24-history-" + System.currentTimeMillis() + ".csv")
                .build();

        cache.put(contentUri.toString(), range);
        return contentUri;
    }


    @Override
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        // Offers the CSV type for any URI, whatever the filter.
        return new String[]{csvMimeType};
    }

    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only paths whose first segment is "history" are typed as CSV; anything else gets null.
        if (segments.size() > 0 && "history".equals(segments.get(0))) {
            return csvMimeType;
        } else {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        try {
            Log.i("Pay24", "Created Purchase History Biller");
            cache = new HashMap<String, DateRange>();
            Context context = getContext();
            DeviceKeyProtectedCryptographer cryptographer = new DeviceKeyProtectedCryptographer(context);
            cryptographer.setKey(DeviceIdProvider.getDeviceKeyBytes(context));
            deleteOldFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure above is printed and swallowed, so the provider still reports a successful
        // start.
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The repository is injected on the first query, and later calls reuse it.
        if(repository == null){
            BaseApplication.getInstance().getSubComponent().injectPurchaseHistory(this);
        }

        // Builds a single-row cursor with exactly the requested columns; any column not handled
        // below stays null.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int col = 0; col < projection.length; col++) {

            // For the DATA column, the CSV is written to a private file named after the URI's last
            // segment, and the File itself goes into the row. If loading or writing fails, the
            // error is logged and the value stays null.
            if (MediaStore.MediaColumns.DATA.equals(projection[col])) {
                OutputStream stream = null;
                try {
                    ResultIterator<Payment> payments = loadHistory(uri);
                    stream = getContext().openFileOutput(uri.getLastPathSegment(), Context.MODE_PRIVATE);
                    writeCsv(payments, stream);
                    values[col] = getContext().getFileStreamPath(uri.getLastPathSegment());
                } catch (Exception e) {
                    Log.e("Pay24", "Unable to create data file to share: " + Log.getStackTraceString(e));
                } finally {
                    // The stream is closed here as well as by writeCsv's writer; a failure to
                    // close at this point is ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else if (OpenableColumns.DISPLAY_NAME.equals(projection[col])) {
                // The display name is the last path segment, for example
                // pay24-history-<millis>.csv.
                List<String> segments = uri.getPathSegments();
                values[col] = segments.get(segments.size() - 1);
            } else if (MediaStore.Images.Media.CONTENT_TYPE.equals(projection[col])) {
                values[col] = csvMimeType;
            }
        }
        cursor.addRow(values);
        return cursor;
    }


    @SuppressLint("NewApi")
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        Log.i("Pay24", "Getting history file "+uri.toString());
        try {
            if (segments.size() > 0 && "history".equals(segments.get(0))) {
                ResultIterator<Payment> payments = loadHistory(uri);
                // A fresh temp file in the files directory with the same prefix, so any copy left
                // behind is later cleared by deleteOldFiles.
                File tempFile = File.createTempFile("pay24-history-", ".csv", getContext().getFilesDir());
                OutputStream stream = new FileOutputStream(tempFile);
                writeCsv(payments, stream);
                stream.close();
                ParcelFileDescriptor parcelFile = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                // Deleting right after opening removes the name while the open descriptor can
                // still read the data, so nothing stays on disk once the reader closes it.
                tempFile.delete();
                Log.i("Pay24", "Sending history file "+uri.toString());
                return parcelFile;
            }
        } catch (Exception e) {
            Log.e("Pay24", "Exception writing content: " + Log.getStackTraceString(e));
        }
        // Reached both for non-history paths and for any failure caught above, so callers only
        // ever see FileNotFoundException.
        throw new FileNotFoundException();
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;    // Do Nothing
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;       // Do Nothing
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;       // Do Nothing
    }



    /**
     * Runs from onCreate and removes files in the app's files directory whose names start with
     * pay24-history- and that were last modified more than 36 hours (129,600,000 ms) ago.
     */
    private void deleteOldFiles(){
        File basePath = getContext().getFilesDir();
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                File file = new File(dir, filename);
                return filename != null
                        && filename.startsWith("pay24-history-")
                        && file.lastModified() < System.currentTimeMillis() - 36 * 60 * 60 * 1000;
            }
        };

        String[] filesToDelete = basePath.list(filter);
        for(String filename : filesToDelete){
            File file = new File(basePath.getAbsolutePath() + "/" + filename);
            file.delete();
        }
    }


    /**
     * Resolves the URI to its cached range. An unknown URI raises FileNotFoundException, and a
     * WrappedPaymentException from the repository yields null instead of a result.
     */
    private ResultIterator<Payment> loadHistory(Uri uri) throws FileNotFoundException {
        DateRange range = cache.get(uri.toString());
        if (range == null) throw new FileNotFoundException();
        try {
            return repository.findBetween(range.start, range.end);
        } catch (WrappedPaymentException e) {
            return null;
        }
    }


    /**
     * Writes a header row, then one row per succeeded payment, skipping the rest. Row fields, in
     * order, come from the effective date, error message, effective amount, redirect URL and note,
     * each passed through escapeCsv.
     */
    private void writeCsv(ResultIterator<Payment> purchases, OutputStream stream) throws IOException, WrappedPaymentException {
        Writer writer = null;

        try {
            // Uses the platform default charset; closing this writer in finally also closes the
            // caller's stream.
            writer = new OutputStreamWriter(stream);

            // Add header line
            writer.write("Date"); writer.write(','); writer.write("Description"); writer.write(',');
            writer.write("Debit"); writer.write(','); writer.write("CardSuffix"); writer.write(',');
            writer.write("Reference"); writer.write('\n');

            // Iteration is cursor-style: move to the first result, read it with nextResult, and
            // advance with moveToNext until isAfterLast.
            purchases.moveToFirst();

            while (!purchases.isAfterLast()) {
                Payment purchase = purchases.nextResult();
                if (purchase.isSucceeded()) {

                    // Amounts print as the localized currency symbol followed by the amount, for
                    // the device's default locale.
                    MoneyFormatter format = new MoneyFormatterBuilder()
                            .appendCurrencySymbolLocalized()
                            .appendAmount()
                            .toFormatter(Locale.getDefault());

                    org.joda.time.DateTime date = purchase.getEffectiveDate();
                    Money amount = purchase.getEffectiveAmount();

                    // Dates use the default locale's medium date style; a null date becomes an
                    // empty field through escapeCsv.
                    writer.write(escapeCsv(date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date.toDate()) : null)); writer.write(',');
                    writer.write(escapeCsv(purchase.getErrorMessage())); writer.write(',');
                    writer.write(escapeCsv(amount != null ? format.print(amount) : "")); writer.write(',');
                    writer.write(escapeCsv(purchase.getRedirectUrl())); writer.write(',');
                    writer.write(escapeCsv(purchase.getNote())); writer.write('\n');
                }
                purchases.moveToNext();
            }
        } finally {
            if(writer != null) writer.close();
        }
    }


    /**
     * Returns an empty string for null. A value that contains a comma or a double quote is wrapped
     * in quotes with each inner quote doubled, so say "hi", ok becomes "say ""hi"", ok"; any other
     * value is returned unchanged.
     */
    public static String escapeCsv(String value) {
        if (value == null) return "";

        if (value.contains(",") || value.contains("\"")) {
            StringBuilder builder = new StringBuilder();
            builder.append('\"');
            for (int i = 0; i < value.length(); i++) {
                char character = value.charAt(i);
                if (character == '\"') builder.append('\"');
                builder.append(character);
            }
            builder.append('\"');
            return builder.toString();
        }

        return value;
    }
}
