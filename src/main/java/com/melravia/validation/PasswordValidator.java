/*
 * Converter contract turning a password char array into a PasswordResult.
 */
package com.melravia.validation;

public interface PasswordValidator extends Converter<char[], PasswordResult>
{
}
