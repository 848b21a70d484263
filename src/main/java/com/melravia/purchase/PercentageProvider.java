package com.melravia.purchase;

import com.melravia.common.executor.Percentage;

/**
 * Serves percentage display values
 */
public interface PercentageProvider {

    /**
     * Returns the percentage
     */
    public Percentage getPercentage();

}
