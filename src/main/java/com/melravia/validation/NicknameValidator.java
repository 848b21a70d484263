/*
 * Converter contract turning a nickname string into a NicknameResult.
 */
package com.melravia.validation;

public interface NicknameValidator extends Converter<String, NicknameResult>
{
}
