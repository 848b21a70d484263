/*
 * Shows a bundled asset document in a WebView and offers a share action. The share copies a
 * bundled file into the cache and sends it through a FileProvider content URI. Subclasses name the
 * asset to display, the file to share and the share subject, and must set webView before
 * loadDocument runs.
 */
package com.melravia.pay24.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melravia.pay24.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public abstract class DocumentBaseFragment extends Fragment {
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the share item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already added by the host or other fragments, leaving only
        // this document menu.
        menu.clear();
        inflater.inflate(R.menu.fragment_about_statement, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_about_statement_share) {
            try {
                shareDocument();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The item counts as handled even if the copy failed; the error only reaches the log.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected abstract String getSubject();

    protected abstract String getAssetName();

    protected abstract String getFileName();

    public void loadDocument() {
        // The android_asset root serves the assets folder, so getAssetName is a path relative to
        // it.
        String url = "file:///android_asset/" + getAssetName();
        webView.loadUrl(url);
    }

    private void shareDocument() throws IOException {
        // Sharing reads the asset named by getFileName, which need not equal the getAssetName used
        // for display.
        final String filename = getFileName();

        InputStream in = null;
        OutputStream out = null;
        try {
            // Copy file to cache
            in = getActivity().getAssets().open(filename);
            File outdir = new File(getContext().getCacheDir(), "doc");
            outdir.mkdirs();
            File outFile = new File(outdir, filename);

            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each write is at most
            // 8192 bytes, so a 20000-byte asset needs at least three.
            for (int len; (len = in.read(buffer, 0, buffer.length)) > 0; ) {
                out.write(buffer, 0, len);
            }
            // Closed before sharing so every byte is on disk when the receiving app opens the URI;
            // the second close in the finally block is harmless.
            out.close();

            // Create Content URI
            final Uri uri = FileProvider.getUriForFile(getContext(), getString(R.string.file_provider_host), outFile);
            final String mime = URLConnection.guessContentTypeFromName(filename);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mime);
            intent.putExtra(Intent.EXTRA_SUBJECT, getSubject());
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(intent, "Share via"));

        } finally {
            // Close streams
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
