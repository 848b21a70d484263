/*
 * Holds one validation outcome: value is the error code, with null meaning no error as isNull
 * reports. It also holds either an items list or min and max bounds, depending on which
 * constructor ran; no constructor sets both.
 */
package com.melravia.validation;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class BaseResult<E> implements Outcome<E>
{
    private E value;

    private List<?> items;

    private Integer min;

    private Integer max;

    protected BaseResult(E value)
    {
        this(value, null);
    }

    protected BaseResult(E value, List<?> items)
    {
        this.value = value;
        // ImmutableList.copyOf snapshots the list, so later changes by the caller don't show here;
        // a null list stays null.
        this.items = (items != null) ? ImmutableList.copyOf(items) : null;
    }

    protected BaseResult(E value, Integer min, Integer max)
    {
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public boolean isNull()
    {
        return value == null;
    }

    public E getValue()
    {
        return value;
    }

    public List<?> getItems()
    {
        return items;
    }

    public Integer getMin()
    {
        return min;
    }

    public Integer getMax()
    {
        return max;
    }
}
