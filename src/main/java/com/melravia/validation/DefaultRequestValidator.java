/*
 * Validates an Account2 against its PaymentRequest and returns the first failure as a
 * RequestResult, or RequestResult.VALID. convert checks that a request exists and that the
 * nickname length fits, then delegates username and password to validateCredentials. It then
 * checks the account's properties from both sides and, for each enabled lot, its option
 * expressions, notification threshold and default top-up. Top-ups are tested against the payment
 * method's money or duration records through isCardTopupInvalid and isAccountTopupInvalid, and one
 * accepting record is enough.
 */
package com.melravia.validation;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.TextPair;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Choice;
import com.melravia.ledger.model.DurationRecord;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyRecord;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Validation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.joda.time.Duration;
import org.joda.money.Money;

public class DefaultRequestValidator implements RequestValidator
{
    @Override
    public RequestResult validateCredentials(Account2 account)
    {
        // Request and validation are read without a null check, so both must be non-null; convert
        // tests the request before calling here.
        PaymentRequest request = account.getPaymentRequest();
        Validation validation = account.getValidation();
        TextPair credentials = account.getCredentials();

        int usernameLength = 0;
        int passwordLength = 0;

        Property userProperty = request.getUserProperty();
        CharSequence username = (credentials != null) ? credentials.getPrimary() : null;
        usernameLength = (username != null) ? username.length() : 0;

        // A "loginUser" marker or an absent user property means no username is expected: an empty
        // one passes and any other gives USERNAME_NOT_REQUIRED. Otherwise null credentials count
        // as length 0 and both bounds apply as given; e.g. min 3 and max 20 reject "ab" with
        // USERNAME_LENGTH carrying 3 and 20.
        if (validation.hasMarkers("loginUser") || userProperty == null)
        {
            if (usernameLength > 0)
            {
                return new RequestResult(RequestResult.RequestError.USERNAME_NOT_REQUIRED);
            }
        }
        else
        {
            if (usernameLength < userProperty.getMinLength() || usernameLength > userProperty.getMaxLength())
            {
                return new RequestResult(RequestResult.RequestError.USERNAME_LENGTH,
                        userProperty.getMinLength(), userProperty.getMaxLength());
            }
        }

        Property passwordProperty = request.getPasswordProperty();
        CharSequence password = (credentials != null) ? credentials.getSecondary() : null;
        passwordLength = (password != null) ? password.length() : 0;

        if (validation.hasMarkers("loginPassword") || passwordProperty == null)
        {
            if (passwordLength > 0)
            {
                return new RequestResult(RequestResult.RequestError.PASSWORD_NOT_REQUIRED);
            }
        }
        else
        {
            // a maximum length of -1 means there is no upper bound
            if (passwordLength < passwordProperty.getMinLength() || passwordLength > passwordProperty.getMaxLength() &&
                    passwordProperty.getMaxLength() != -1)
            {
                // Reached when the length is under the minimum, or over a maximum other than -1.
                // Because && binds tighter than ||, the -1 exemption touches only the upper bound;
                // e.g. min 8 and max -1 reject length 5 but accept 500. The result still carries
                // -1 as its max.
                return new RequestResult(RequestResult.RequestError.PASSWORD_LENGTH,
                        passwordProperty.getMinLength(), passwordProperty.getMaxLength());
            }
        }

        return RequestResult.VALID;
    }

    @Override
    public RequestResult convert(Account2 account)
    {
        PaymentRequest request = account.getPaymentRequest();
        Validation validation = account.getValidation();
        account.getCredentials();
        String nickname = account.getName();

        // The request is tested first because every later step reads from it.
        if (request == null)
        {
            return new RequestResult(RequestResult.RequestError.PROVIDER_MISSING);
        }
        else if (nickname == null || !(nickname.length() >= 1 && nickname.length() <= 40))
        {
            // A null nickname, or one outside 1 to 40 characters, fails; unlike the card nickname
            // check, an empty one is rejected here.
            return new RequestResult(RequestResult.RequestError.NICKNAME_LENGTH, 1, 40);
        }

        RequestResult outcome = validateCredentials(account);

        // A credentials result with a non-null error is passed through unchanged.
        if (!outcome.isNull())
        {
            return outcome;
        }

        // property keys are either "name" or "group:name"
        for (Map.Entry<String, String> combination : account.getProperties().entrySet())
        {
            CharSequence value = combination.getValue();
            int length = (value != null) ? value.length() : 0;
            // String.split drops trailing empty parts and any parts beyond two are ignored. For
            // example, "billing:zip" looks up group billing and name zip by names, "zip" is looked
            // up by id, and "a:b:c" uses only a and b.
            String[] parts = combination.getKey().split(":");
            String group = parts.length > 1 ? parts[0] : null;
            String name = parts.length > 1 ? parts[1] : parts[0];
            Property property = group != null ? request.getPropertyByNames(group, name) : request.getPropertyById(name);

            // This pass only catches values the request doesn't define; an unknown key with an
            // empty or null value is tolerated.
            if (property == null && length > 0)
            {
                return new RequestResult(RequestResult.RequestError.PROPERTY_NOT_REQUIRED).withGroup(group).withProperty(name);
            }
        }

        // Second pass, from the request side; a missing account value counts as length 0. A marked
        // property must be empty, and any other must fit its bounds; e.g. min 5 and max 5 reject
        // "123" with PROPERTY_LENGTH carrying 5, 5, the property's group and its id.
        for (Property property : request.getProperties())
        {
            CharSequence value = account.getProperty(property.getId());
            int length = (value != null) ? value.length() : 0;

            if (validation.hasMarkers(property.getId()))
            {
                if (length > 0)
                {
                    return new RequestResult(RequestResult.RequestError.PROPERTY_NOT_REQUIRED).withProperty(property.getId());
                }
            }
            else
            {
                if (!(length >= property.getMinLength() && length <= property.getMaxLength()))
                {
                    return new RequestResult(RequestResult.RequestError.PROPERTY_LENGTH, property.getMinLength(),
                            property.getMaxLength()).withGroup(property.getGroup()).withProperty(property.getId());
                }
            }
        }

        for (PaymentMethod method : request.getPaymentMethods())
        {
            String name = method.getName();
            // The lot is looked up by method name and must exist, since isEnabled is called on it
            // directly. A disabled lot skips every remaining check for that method.
            Lot lotConfig = account.getLot(name);

            if (!lotConfig.isEnabled())
            {
                continue;
            }

            List<Choice> steps = method.getOptions();

            if (steps != null && steps.size() > 0)
            {
                for (Choice choice : steps)
                {
                    // Each choice name is parsed as an EvalEx expression. The lot's detail entries
                    // whose values parse as int become variables, and any other entries are
                    // skipped silently.
                    com.udojava.evalex.Expression expression = new com.udojava.evalex.Expression(choice.getName());

                    String prefix = name + ":";

                    for (Map.Entry<String, String> entry : lotConfig.getDetails().entrySet())
                    {
                        try
                        {
                            int value = Integer.parseInt(entry.getValue());
                            BigDecimal operand = new BigDecimal(value);

                            expression.setVariable(entry.getKey(), operand);
                        }
                        catch (Exception ignored) {}
                    }

                    // an expression evaluating to zero marks the constraint as unsatisfied
                    try
                    {
                        // BigDecimal.intValue drops any fraction, so 0.5 also counts as zero. For
                        // example, "a - b" with a = 5 and b = 5 fails, with the method name as
                        // group, the choice's first value (or null) as property and its note as
                        // message. If evaluation throws, the trace is printed and the choice does
                        // not fail the request.
                        if (expression.eval().intValue() == 0)
                        {
                            return new RequestResult(RequestResult.RequestError.PROPERTY_CONSTRAINT_UNSATISFIED)
                                    .withGroup(name).withProperty(Iterables.getFirst(choice.getValues(), null))
                                    .withMessage(choice.getNote());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            Long threshold = lotConfig.getThreshold();

            // A null threshold means none is set; otherwise it must be positive, e.g. 0 fails and
            // 1 passes.
            if (threshold != null && threshold <= 0)
            {
                return new RequestResult(RequestResult.RequestError.NOTIFICATION_THRESHOLD_INVALID).withGroup(name);
            }

            final Value ingress = lotConfig.getValue();

            // A default top-up is required and must be above zero. Further checks apply only to
            // money and date values; other kinds stop here.
            if (ingress == null)
            {
                return new RequestResult(RequestResult.RequestError.DEFAULT_TOPUP_MISSING).withGroup(name);
            }
            else if (ingress.isNegative() || ingress.isZero())
            {
                return new RequestResult(RequestResult.RequestError.DEFAULT_TOPUP_INVALID).withGroup(name);
            }
            else if (ingress instanceof MoneyValue)
            {
                final MoneyValue moneyIngress = (MoneyValue) ingress;

                // The top-up is invalid only when the method has steps and every MoneyRecord among
                // them rejects it. If the steps hold no MoneyRecord, Iterables.all over the empty
                // filter is true and the top-up is rejected.
                if (method.getSteps().size() > 0 && Iterables.all(Iterables.filter(method.getSteps(), MoneyRecord.class),
                        new Predicate<MoneyRecord>() {
                            @Override
                            public boolean apply(MoneyRecord record) {
                                return isCardTopupInvalid(moneyIngress, record);
                            }
                        }))
                {
                    return new RequestResult(RequestResult.RequestError.DEFAULT_TOPUP_INVALID).withGroup(name);
                }
            }
            else if (ingress instanceof DateValue)
            {
                final DateValue dateIngress = (DateValue) ingress;

                // Same rule for date top-ups against the DurationRecord steps.
                if (method.getSteps().size() > 0 && Iterables.all(Iterables.filter(method.getSteps(), DurationRecord.class),
                        new Predicate<DurationRecord>() {
                            @Override
                            public boolean apply(DurationRecord record) {
                                return isAccountTopupInvalid(dateIngress, record);
                            }
                        }))
                {
                    return new RequestResult(RequestResult.RequestError.DEFAULT_TOPUP_INVALID).withGroup(name);
                }
            }
        }

        return RequestResult.VALID;
    }

    /**
     * Returns true when the amount breaks any limit of the record; each null limit is skipped.
     */
    private boolean isCardTopupInvalid(MoneyValue moneyIngress, MoneyRecord record)
    {
        // A non-null allowed list must contain an equal value, and matching it still leaves the
        // min, max and increment checks below.
        List<Value<Money>> allowed = record.getValues();

        if (allowed != null)
        {
            if (!Iterables.any(allowed, Predicates.equalTo(moneyIngress)))
            {
                return true;
            }
        }

        Value<Money> min = record.getMin();
        Value<Money> max = record.getMax();
        Value<Money> step = record.getIncrement();

        if (min != null && moneyIngress.isLessThan(min))
        {
            return true;
        }

        if (max != null && moneyIngress.isGreaterThan(max))
        {
            return true;
        }

        // The increment applies only when a minimum exists, and it is counted from that minimum in
        // minor units. With min 10.00 and step 5.00, 25.00 gives 1500 % 500 = 0 and passes, while
        // 27.50 gives 1750 % 500 = 250 and fails. A zero step throws ArithmeticException.
        if (step != null && min != null)
        {
            int value = moneyIngress.getValue().minus(min.getValue()).getAmountMinorInt();
            int modulo = value % step.getValue().getAmountMinorInt();

            if (modulo != 0)
            {
                return true;
            }
        }

        return false;
    }

    private boolean isAccountTopupInvalid(DateValue dateIngress, DurationRecord durationRecord)
    {
        List<Value<Duration>> allowed = durationRecord.getValues();

        if (allowed != null)
        {
            if (!Iterables.any(allowed, Predicates.equalTo(dateIngress)))
            {
                return true;
            }
        }

        Value<Duration> min = durationRecord.getMin();
        Value<Duration> max = durationRecord.getMax();
        Value<Duration> step = durationRecord.getIncrement();

        if (min != null && dateIngress.isLessThan(min))
        {
            return true;
        }

        if (max != null && dateIngress.isGreaterThan(max))
        {
            return true;
        }

        if (step != null && min != null)
        {
            // Same increment rule in milliseconds counted from the minimum: with min 1 day and
            // step 7 days, 15 days passes (14 days % 7 days = 0) and 10 days fails (9 days leaves
            // 2 days).
            long modulo = (dateIngress.getValue()).minus(min.getValue()).getMillis() % step.getValue().getMillis();

            if (modulo != 0)
            {
                return true;
            }
        }

        return false;
    }
}
