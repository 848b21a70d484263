/*
 * Request validation result that also names where a failure sits. As DefaultRequestValidator fills
 * them, group holds a payment method name or a property group, property holds a property id or
 * name, and message holds a choice note.
 */
package com.melravia.validation;

public class RequestResult extends BaseResult<RequestResult.RequestError>
{
    /**
     * Shared no-error instance. The with* methods mutate their receiver, so they belong only on
     * freshly built results, as in every shown call, and never on VALID.
     */
    public static final RequestResult VALID = new RequestResult(null);

    private String group;

    private String property;

    private String message;

    public RequestResult(RequestError value)
    {
        super(value);
    }

    public RequestResult(RequestError value, Integer min, Integer max)
    {
        super(value, min, max);
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    /**
     * Sets the field and returns this, which lets callers chain withGroup, withProperty and
     * withMessage after the constructor.
     */
    public RequestResult withGroup(String group)
    {
        setGroup(group);
        return this;
    }

    public String getProperty()
    {
        return property;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }

    public RequestResult withProperty(String property)
    {
        setProperty(property);
        return this;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public RequestResult withMessage(String message)
    {
        setMessage(message);
        return this;
    }

    public enum RequestError
    {
        PROVIDER_MISSING,
        TYPE_UNKNOWN,
        NICKNAME_LENGTH,
        NICKNAME_FORMAT,
        USERNAME_LENGTH,
        USERNAME_FORMAT,
        USERNAME_NOT_REQUIRED,
        PASSWORD_LENGTH,
        PASSWORD_FORMAT,
        PASSWORD_NOT_REQUIRED,
        PROPERTY_LENGTH,
        PROPERTY_FORMAT,
        PROPERTY_NOT_REQUIRED,
        PROPERTY_CONSTRAINT_UNSATISFIED,
        NOTIFICATION_THRESHOLD_INVALID,
        DEFAULT_TOPUP_MISSING,
        DEFAULT_TOPUP_INVALID
    }
}
