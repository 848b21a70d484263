/*
 * Converts between IvacEntity rows and RequestParams. Scalar fields copy straight across, dates
 * switch between java.util.Date and Joda DateTime, and the parameter map is flattened into ordered
 * field rows and rebuilt from them.
 */
package com.melravia.db.mapper;

import com.google.common.collect.Lists;
import com.melravia.payment.model.RequestParams;

import org.joda.time.DateTime;

public class IvacMapper extends BaseMapper<IvacEntity, RequestParams>
{
    @Override
    public RequestParams toDomain(final IvacEntity entity) {
        return convertEntity(entity);
    }

    @Override
    public IvacEntity toEntity(final RequestParams context) {
        return convertDomain(context);
    }

    public RequestParams convertEntity(final IvacEntity source) {
        RequestParams result = new RequestParams();
        result.setId(source.id);
        result.setName(source.externalId);

        // createdAt feeds the To date and updatedAt the From date; convertDomain uses the same
        // pairing in reverse.
        result.setTo(source.createdAt != null ? new DateTime(source.createdAt) : null);
        result.setFrom(source.updatedAt != null ? new DateTime(source.updatedAt) : null);
        result.setSource(source.bankId);
        // Params are cleared first so the result holds only the stored fields, added in ix order.
        result.clearParams();
        if (source.fields != null) {
            for (final IvacFieldEntity pi : source.fields) {
                result.putParam(pi.fieldId, pi.value);
            }
        }
        return result;
    }

    public IvacEntity convertDomain(final RequestParams source) {
        final IvacEntity result = new IvacEntity();
        result.id = source.getId();
        result.externalId = source.getName();
        result.createdAt = source.getTo() != null ? source.getTo().toDate() : null;
        result.updatedAt = source.getFrom() != null ? source.getFrom().toDate() : null;
        result.bankId = source.getSource();
        result.fields = Lists.newArrayList();
        // Rows get ix 0, 1, 2… in getParamNames order, so names a and b get a=0 and b=1, and the
        // ix ordering restores that order on load. owner fills the foreign bid column.
        int fieldIndex = 0;
        for (final String pi : source.getParamNames()) {
            final IvacFieldEntity field = new IvacFieldEntity();
            field.index = fieldIndex++;
            field.owner = result;
            field.fieldId = pi;
            field.value = source.getParam(pi);
            result.fields.add(field);
        }
        return result;
    }
}
