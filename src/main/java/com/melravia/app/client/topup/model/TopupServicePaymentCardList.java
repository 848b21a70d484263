/*
 * Named list type for payment cards, usable directly with convertAll.
 */
package com.melravia.app.client.topup.model;

import java.util.ArrayList;

public class TopupServicePaymentCardList extends ArrayList<TopupServicePaymentCard> {

}
