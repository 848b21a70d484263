package com.melravia.pay24.ui.invoice;

import static com.melravia.pay24.TestApps.await;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.app.client.StubServers;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A registered, unlocked app talking to the stand-in servers, and the City Power customer of the
 * invoicing stub (customer number 40001234, postcode 3000).
 */
final class InvoiceFlows {

    static final String INVOICE = "INV-CP-1001";

    private InvoiceFlows() {
    }

    /** A registered, unlocked app, its user known to stand-in servers that hold only their demo records. */
    static TmuApplication start() throws Exception {
        StubServers.restart(RuntimeEnvironment.getApplication());
        return TestApps.registeredApp();
    }

    static RequestParams powerAccount() {
        RequestParams link = new RequestParams();
        link.setSource("citypower");
        link.putParam("ClientReference", "40001234");
        link.putParam("ClientIdentifier", "3000");
        return link;
    }

    /** Links the City Power account as the config screen does and caches the billers; returns the link id. */
    static String linkPower(ProviderComponent graph) throws Exception {
        final boolean[] done = new boolean[1];
        graph.getInvoiceAccountLinker().link(powerAccount(), new InvoiceAccountLinker.Callback() {
            @Override
            public void onSuccess(RequestParams params) {
                done[0] = true;
            }

            @Override
            public void onError(PaymentException error) {
                throw new AssertionError(error);
            }
        });
        await(() -> done[0]);
        graph.getSecondaryHandler().fetchBillersFromServer();
        return cachedInvoice(graph, INVOICE).getMemo();
    }

    static PaymentDetails cachedInvoice(ProviderComponent graph, String code) throws Exception {
        for (PaymentDetails invoice : graph.getKeyedRepository().findAll2()) {
            if (code.equals(invoice.getCode())) {
                return invoice;
            }
        }
        return null;
    }

    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Waits for a shown alert whose title or message starts with the given text. */
    static AlertDialog awaitDialog(final String text) throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            return title != null && title.getText().toString().startsWith(text)
                    || message != null && message.getText().toString().startsWith(text);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
