/*
 * Converts SettingEntity rows to Limit objects and back, packing the two flags into bits 1 and 2.
 * A null input gives null in either direction.
 */
package com.melravia.db.mapper;

import com.melravia.ledger.model.Limit;

public class SettingMapper extends BaseMapper<SettingEntity, Limit> {
    @Override
    public Limit toDomain(final SettingEntity entity) {
        return convertEntity(entity);
    }

    @Override
    public SettingEntity toEntity(final Limit context) {
        return convertDomain(context);
    }

    public Limit convertEntity(final SettingEntity entity) {
        if (entity == null) {
            return null;
        }
        Limit result = new Limit();
        result.setId(entity.id);
        // For example, flags 3 sets both flags and flags 2 sets only the second. Any other bits
        // are ignored.
        result.setFirstFlag((entity.flags & 1) == 1);
        result.setSecondFlag((entity.flags & 2) == 2);
        result.setKey(entity.key);

        return result;
    }

    public SettingEntity convertDomain(final Limit context) {
        if (context == null) {
            return null;
        }
        SettingEntity result = new SettingEntity();
        result.id = context.getId();
        // flags starts at 0, so with both flags set this gives 1 | 2 = 3.
        if (context.isFirstFlag()) {
            result.flags |= 1;
        }
        if (context.isSecondFlag()) {
            result.flags |= 2;
        }
        result.key = context.getKey();
        return result;
    }
}
