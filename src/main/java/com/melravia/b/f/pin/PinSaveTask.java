/*
 * Hashes and stores a PIN on a background thread, then reports the outcome through a
 * PinCheckCallback. checkPin keeps the PIN and callback in fields before it queues savePin on the
 * inherited executor, so savePin always reads the values from the latest checkPin call. savePin
 * reads all cards first, writes the hash and resets the flag and count in pinStore, and only in
 * one device state also writes a transformed PIN to the terminal and saves each card again. Any
 * exception on the way turns into callback.onError instead of onSuccess.
 */
package com.melravia.b.f.pin;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.ByteSink;
import com.melravia.codec.Payload;
import com.melravia.codec.PinHasher;
import com.melravia.codec.TextCodec;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinSaveTask extends BaseTask implements PinCreationService {

    private static Logger log = LoggerFactory.getLogger(PinSaveTask.class);

    PreferenceStore pinStore;
    ItemRepository cardStore;
    TextCodec terminal;
    Payload device;

    /**
     * Set on each checkPin call and read later on the executor thread; a second checkPin before
     * the first save runs replaces both this and pin.
     */
    private PinCheckCallback callback;

    /** The entered PIN value. */
    private char[] pin;

    @Override
    public void checkPin(final char[] inputPin, final PinCheckCallback callback) {
        this.pin = inputPin;
        this.callback = callback;

        executor.execute(new Runnable() {

            @Override
            public void run() {
                savePin();
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread when called directly, and relies on pin and
     * callback already being set by checkPin.
     */
    public void savePin() {
        try {
            // The cards are read before any store is changed; this list is the one saved again in
            // the loop below.
            Collection<PaymentMethod> cards = cardStore.findAll2();
            String hash = PinHasher.hash(pin, PinHasher.generateSalt(6));
            pinStore.setText(hash);
            pinStore.setFlag(false);
            // The hash, the false flag and the zero count are written in three separate calls, so
            // if a later one throws, the earlier writes remain and the callback gets onError.
            pinStore.setCount(0);

            // Both the chars write and the card loop run only when terminal is a ByteSink and
            // the device key store is not in use yet.
            if (terminal instanceof ByteSink && !device.isKeyStoreUsed()) {
                char[] chars = pinStore.transform(pin);
                ((ByteSink) terminal).writeChars(chars);

                for (PaymentMethod i : cards) {
                    cardStore.save(i);
                }
            }

            // Reached only when every step above completed without throwing.
            callback.onSuccess();
        } catch (Exception e) {
            log.error("Error saving PIN", e);
            // Every failure, checked or not, reaches the callback wrapped in a PaymentException,
            // after it is logged.
            callback.onError(new PaymentException(e));
        }
    }
}
