package com.melravia.core.event;

/**
 * Posted when an invoice payment has changed the stored purchases; an instance carries only its
 * type.
 */
public class PurchasesUpdated {

}
