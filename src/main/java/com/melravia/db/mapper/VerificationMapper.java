/*
 * Converts VerificationEntity rows to OrderInfo objects and back. Most columns copy one-to-one
 * under different names (givenNames to description, address1 to payer, email to reference and so
 * on), so both methods must change together to keep a round trip intact. Dates switch between
 * java.util.Date and Joda DateTime, and the paid and cancelled flags go through the entity's
 * bit-flag accessors. Typed fields and points become ordered child rows that point back at the new
 * entity.
 */
package com.melravia.db.mapper;

import com.google.common.collect.Lists;
import com.melravia.payment.model.ContactInfo;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.TypedField;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Converter for OrderInfo.
 */
public class VerificationMapper extends BaseMapper<VerificationEntity, OrderInfo> {
    @Override
    public OrderInfo toDomain(final VerificationEntity entity) {
        return convertEntity(entity);
    }

    @Override
    public VerificationEntity toEntity(final OrderInfo context) {
        return convertDomain(context);
    }

    /**
     * entity must not be null. Its externalId goes to the OrderInfo constructor, and convertDomain
     * fills externalId from getType().
     */
    public OrderInfo convertEntity(final VerificationEntity entity) {
        OrderInfo result = new OrderInfo(entity.externalId);
        result.setId(entity.id);
        // createdAt maps to the order date and updatedAt to the due date; null stays null.
        result.setOrderDate(entity.createdAt != null ? new DateTime(entity.createdAt) : null);
        result.setDueDate(entity.updatedAt != null ? new DateTime(entity.updatedAt) : null);
        // Paid reads the entity's first flag and cancelled reads its second.
        result.setPaid(entity.isFirstFlag());
        result.setCancelled(entity.isSecondFlag());
        result.setCode(entity.country);
        result.setDescription(entity.givenNames);
        result.setFamilyNames(entity.familyNames);
        result.setPayer(entity.address1);
        result.setPayee(entity.address2);
        result.setBank(entity.addressCity);
        result.setAccount(entity.addressPostcode);
        result.setReference(entity.email);
        result.setNotes(entity.phone);
        // A null collection leaves the lines unset rather than empty. convertDomain likewise
        // writes no rows when lines is null.
        if (entity.fieldEntries != null) {
            List<TypedField> fields = Lists.newArrayList();
            result.setLines(fields);
            for (final VerificationFieldEntity pi : entity.fieldEntries) {
                TypedField field = new TypedField();
                // fieldId becomes the field name, and the name column holds the field value.
                field.setName(pi.fieldId);
                field.setValue(pi.name);
                // Type names match ignoring case, so "string" or "NUMBER" both work. A null or
                // unrecognised name becomes UNKNOWN.
                if ("String".equalsIgnoreCase(pi.valueType)) {
                    field.setFieldType(TypedField.FieldType.STRING);
                }
                else if ("Number".equalsIgnoreCase(pi.valueType)) {
                    field.setFieldType(TypedField.FieldType.NUMBER);
                }
                else {
                    field.setFieldType(TypedField.FieldType.UNKNOWN);
                }
                fields.add(field);
            }
        }
        // A null collection leaves the history unset.
        if (entity.points != null) {
            List<ContactInfo> history = Lists.newArrayList();
            result.setHistory(history);
            for (final VerificationPointEntity pi : entity.points) {
                ContactInfo point = new ContactInfo();
                point.setLine1(pi.pointId);
                point.setLine2(pi.name);
                point.setCity(pi.description);
                point.setPostcode(pi.percent);
                history.add(point);
            }
        }
        // The language column holds the currency.
        result.setCurrency(entity.language);
        return result;
    }

    public VerificationEntity convertDomain(final OrderInfo source) {
        final VerificationEntity result = new VerificationEntity();
        result.id = source.getId();
        result.createdAt = source.getOrderDate() != null ? source.getOrderDate().toDate() : null;
        result.updatedAt = source.getDueDate() != null ? source.getDueDate().toDate() : null;
        result.setFirstFlag(source.isPaid());
        result.setSecondFlag(source.isCancelled());
        result.externalId = source.getType();
        result.country = source.getCode();
        result.givenNames = source.getDescription();
        result.familyNames = source.getFamilyNames();
        result.address1 = source.getPayer();
        result.address2 = source.getPayee();
        result.addressCity = source.getBank();
        result.addressPostcode = source.getAccount();
        result.email = source.getReference();
        result.phone = source.getNotes();
        List<TypedField> lines = source.getLines();
        if (lines != null) {
            result.fieldEntries = Lists.newArrayList();
            // Rows are numbered 0, 1, 2… into ix in list order, so the eager ix-ordered load
            // returns them in the same order. owner fills the foreign bid column.
            int fieldIndex = 0;
            for (final TypedField pi : source.getLines()) {
                VerificationFieldEntity field = new VerificationFieldEntity();
                field.index = fieldIndex++;
                field.owner = result;
                field.fieldId = pi.getName();
                field.name = pi.getValue();
                // Only STRING and NUMBER get a stored name. UNKNOWN or any other constant writes
                // null, and a null type leaves valueType null; both read back as UNKNOWN.
                if (pi.getFieldType() != null) {
                    switch (pi.getFieldType()) {
                        case STRING:
                            field.valueType = "String";
                            break;
                        case NUMBER:
                            field.valueType = "Number";
                            break;
                        default:
                            field.valueType = null;
                            break;
                    }
                }
                result.fieldEntries.add(field);
            }
        }
        if (source.getHistory() != null) {
            result.points = Lists.newArrayList();
            // Points are numbered the same way, by their position in the history.
            int i = 0;
            for (final ContactInfo pi : source.getHistory()) {
                VerificationPointEntity point = new VerificationPointEntity();
                point.index = i++;
                point.owner = result;
                point.pointId = pi.getLine1();
                point.name = pi.getLine2();
                point.description = pi.getCity();
                point.percent = pi.getPostcode();
                result.points.add(point);
            }
        }
        result.language = source.getCurrency();
        return result;
    }
}
