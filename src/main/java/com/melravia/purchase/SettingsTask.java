/*
 * BaseTask subtype adding one DateRangeRepository field, settings.
 */
package com.melravia.purchase;

import com.melravia.common.repository.DateRangeRepository;

public class SettingsTask extends BaseTask {

    DateRangeRepository settings;

}
