/*
 * Converts saved instrument profiles to Account2 objects and back. Reading resolves the instrument
 * through the TypeCatalog and returns null when the entity is null or the instrument is unknown.
 * It then picks the validation by name, converts the first holder with a CredentialsMapper built
 * on the given codec, unpacks '/'-separated properties and turns attribute records into Lots.
 * Writing reverses each step, lower-casing the validation name, linking child rows back to the
 * profile and storing each Lot value as a long.
 */
package com.melravia.db.mapper;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Validation;
import com.melravia.util.parse.DateConverter;
import com.melravia.codec.TextCodec;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.money.Money;

/**
 * Converter for Account.
 */
public class InstrumentMapper extends BaseMapper<InstrumentEntity, Account2> {
    /** Catalog set for implementation lookup. */
    TypeCatalog lookup;

    /**
     * Built once in the constructor with the codec; converts holder credentials in both
     * directions.
     */
    private CredentialsMapper holderMapper;

    public InstrumentMapper(TypeCatalog lookup, TextCodec codec) {
        this.lookup = lookup;
        holderMapper = new CredentialsMapper(codec);
    }

    @Override
    public Account2 toDomain(final InstrumentEntity entity) {
        if (entity == null) {
            return null;
        }
        final PaymentRequest instrument = lookup.findByName(entity.instrumentId);
        if (instrument == null)
        {
            return null;
        }
        final Account2 result = new Account2(instrument);
        result.setId(entity.id);
        result.setName(entity.name);
        if (entity.createdAt != null) {
            result.setCreatedAt(new Date(entity.createdAt));
        }
        if (entity.updatedAt != null) {
            result.setUpdatedAt(new Date(entity.updatedAt));
        }
        result.setToken(entity.token);
        // Name matching is exact and case-sensitive. When no validation of the instrument matches,
        // or when no method is stored, the registered validation is used.
        if (entity.method != null) {
            result.setValidation(Iterables.tryFind(instrument.getValidations(), new Predicate<Validation>() {
                @Override
                public boolean apply(Validation method) {
                    return entity.method.equals(method.getName());
                }
            }).or(Validation.createRegistered()));
        }
        else {
            result.setValidation(Validation.createRegistered());
        }
        result.setCredentials(holderMapper.toDomainCredentials(entity.holders != null ? Iterables.getFirst(entity.holders, null) : null));
        if (entity.extra != null) {
            // extra holds key/value/key/value, so "a/1/b/2" gives a=1 and b=2. The loop stops
            // before an unpaired last part, so "a/1/b" gives only a=1. split also drops trailing
            // empty strings, so a last pair with an empty value is lost.
            String[] pairs = entity.extra.split("/");
            for (int i = 0; i < pairs.length - 1; i += 2) {
                result.setProperty(pairs[i], pairs[i + 1]);
            }
        }
        // Zero or negative times are treated as unset.
        if (entity.lastUsed != null && entity.lastUsed > 0) {
            result.setInstant(new DateTime(entity.lastUsed));
        }
        if (entity.attributes != null) {
            for (LedgerRecord record : entity.attributes) {
                Lot attribute = new Lot();
                // Bit 1 of the record flags carries the enabled state.
                attribute.setEnabled((record.flags & 1) == 1);
                attribute.setName(record.name);
                // "mykiPass" amounts are stored in milliseconds
                attribute.setValue(record.taxAmount != null ?
                        "mykiPass".equals(record.name) ?
                                new DateValue(record.taxAmount) :
                                new MoneyValue(record.taxAmount) :
                        null
                );
                attribute.setThreshold(record.netAmount);

                result.putLot(record.name, attribute);
            }
        }
        result.setCode(entity.clientId);
        return result;
    }

    @Override
    public InstrumentEntity toEntity(final Account2 context) {
        final InstrumentEntity entity = new InstrumentEntity();
        // A null id lets the generated _id column assign one on create.
        entity.id = context.getId();
        entity.name = context.getName();
        entity.instrumentId = context.getPaymentRequest().getName();
        entity.createdAt = DateConverter.toMillis(context.getCreatedAt());
        entity.updatedAt = DateConverter.toMillis(context.getUpdatedAt());
        entity.token = context.getToken();
        if (context.getValidation() != null) {
            entity.method = context.getValidation().getName().toLowerCase(Locale.UK);
        }
        else {
            entity.method = Validation.createRegistered().getName().toLowerCase(Locale.UK);
        }
        // At most one holder is written, as a one-element list. When there are no credentials,
        // holders stays null.
        entity.holders = context.getCredentials() != null ? Arrays.asList(holderMapper.toEntityCredentials(context.getCredentials())) : null;
        if (entity.holders != null) {
            // Each holder points back at this profile so that its foreign column links to it.
            for (Credentials owner : entity.holders) {
                owner.account = entity;
            }
        }
        if (context.getProperties() != null) {
            StringBuilder extra = new StringBuilder();
            for (Map.Entry<String, String> propertyEntry : context.getProperties().entrySet()) {
                if (extra.length() > 0) {
                    extra.append('/');
                }
                extra.append(propertyEntry.getKey());
                extra.append('/');
                extra.append(propertyEntry.getValue());
            }
            entity.extra = extra.toString();
        }
        final DateTime instant = context.getInstant();
        entity.lastUsed = instant != null ? instant.getMillis() : null;

        Map<String, Lot> attributes = context.getAttributes();
        if (attributes != null) {
            entity.attributes = Lists.newArrayList();
            for (String code : attributes.keySet()) {
                Lot attribute = attributes.get(code);
                LedgerRecord record = new LedgerRecord();
                record.flags |= attribute.isEnabled() ? 1 : 0;
                record.account = entity;
                // The map key, not the Lot's own name, becomes the record name.
                record.name = code;
                final Value value = attribute.getValue();
                // Money is stored in minor units, so 12.34 becomes 1234, and a DateValue is stored
                // as its duration in milliseconds. Any other Value type leaves taxAmount
                // unassigned.
                if (value instanceof MoneyValue) {
                    final Money money = ((MoneyValue) value).getValue();
                    record.taxAmount = money != null ? money.getAmountMinorLong() : null;
                }
                else if (value instanceof DateValue) {
                    final Duration period = ((DateValue) value).getValue();
                    record.taxAmount = period != null ? period.getMillis() : null;
                }
                record.netAmount = attribute.getThreshold();
                entity.attributes.add(record);
            }
        }
        entity.clientId = context.getCode();
        return entity;
    }
}
