package com.melravia.core.event;

/**
 * Tells the account list that an invoice was paid; an instance carries only its type.
 */
public class InvoicePaidEvent {

}
