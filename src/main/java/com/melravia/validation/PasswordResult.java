/*
 * Password validation result: WEAK, or no error for the shared VALID instance.
 */
package com.melravia.validation;

public class PasswordResult extends BaseResult<PasswordResult.PasswordError>
{
    public static final PasswordResult VALID = new PasswordResult(null);

    public PasswordResult(PasswordError value)
    {
        super(value);
    }

    public enum PasswordError
    {
        WEAK
    }
}
