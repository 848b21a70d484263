/*
 * Named list type for balances, usable directly with convertAll.
 */
package com.melravia.app.client.topup.model;

import java.util.ArrayList;

public class TopupServiceBalanceList extends ArrayList<TopupServiceBalance> {

}
