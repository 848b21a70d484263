package com.melravia.pay24.ui.common;

/**
 * Kind of input a field takes; TextViewHelper.applyInputType maps it to an input type.
 */
public enum ProgressState {
    NUMERIC,
    ALPHANUMERIC,
    EMAIL
}
