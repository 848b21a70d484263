/*
 * Checks a nickname with String.matches, which needs the whole string to match the pattern, and
 * gives VALID on a match or an ERROR result otherwise; a null nickname throws.
 */
package com.melravia.validation;

import com.melravia.validation.NicknameResult.NicknameError;

public class DefaultNicknameValidator implements NicknameValidator
{
    @Override
    public NicknameResult convert(String nickname)
    {
        if (!nickname.matches(""))
        {
            return new NicknameResult(NicknameError.ERROR);
        }

        return NicknameResult.VALID;
    }
}
