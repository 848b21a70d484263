/*
 * Single-method contract mapping an input of type T to a result of type R.
 */
package com.melravia.validation;

public interface Converter<T, R>
{
    public R convert(T input);
}
