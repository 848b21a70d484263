/*
 * Checked PaymentException holding an immutable list of Outcome errors, empty by default.
 */
package com.melravia.common.exception;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.melravia.validation.Outcome;

import java.util.Arrays;
import java.util.List;

/**
 * Exception extension with a list of error messages
 */
public class ErrorListException extends PaymentException {

    private List<Outcome> errors;

    public ErrorListException() {
        this.errors = ImmutableList.of();
    }

    public ErrorListException(Outcome singleOutcome) {
        this(Arrays.asList(singleOutcome));
    }

    public ErrorListException(List<Outcome> errors) {
        // Copied into an immutable list, detaching it from the caller's list; Guava rejects null
        // elements, so a null outcome throws NullPointerException.
        this.errors = ImmutableList.copyOf(Lists.newArrayList((Iterable<Outcome>) errors));
    }

}
