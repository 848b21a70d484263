/*
 * Nickname validation result with one ERROR code, or none for VALID; protected construction limits
 * new instances to this package and subclasses.
 */
package com.melravia.validation;

public class NicknameResult extends BaseResult<NicknameResult.NicknameError>
{
    public static final NicknameResult VALID = new NicknameResult(null);

    protected NicknameResult(NicknameError value)
    {
        super(value);
    }

    public enum NicknameError
    {
        ERROR
    }
}
