/*
 * Rejects a password that Arrays.equals finds identical in length and every character to an entry
 * of WEAK_PASSWORDS, giving a WEAK result, and returns the shared VALID result otherwise.
 */
package com.melravia.validation;

import com.melravia.validation.PasswordResult.PasswordError;

import java.util.Arrays;

public class DefaultPasswordValidator implements PasswordValidator
{
    private static final char[][] WEAK_PASSWORDS = {};

    @Override
    public PasswordResult convert(char[] password)
    {
        for (char[] weak : WEAK_PASSWORDS)
        {
            if (Arrays.equals(weak, password))
            {
                return new PasswordResult(PasswordError.WEAK);
            }
        }

        return PasswordResult.VALID;
    }
}
