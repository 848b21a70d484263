/*
 * Adds id-aware saving to DaoRepository for entities and domains that can read and write their
 * ids. saveOrUpdate chooses insert or update by whether the domain already has an id, and
 * insertDomain copies the entity's id back after the insert.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.Converter;
import com.melravia.db.mapper.Identifiable;

import java.util.Collection;

public abstract class DomainRepository<E extends Identifiable, D extends Identifiable, Id>
        extends DaoRepository<E, D, Id>{

    public DomainRepository(OrmLiteSqliteOpenHelper helper, E entity, Converter<E,D> mapper) {
        super(helper, entity, mapper);
    }

    @Override
    public D insertDomain(D d) throws WrappedPaymentException{
        E entity = mapper.toEntity(d);
        insert2(entity);

        // The id read from the entity after insert2 is written onto the domain, so the caller's
        // object ends up carrying the stored id.
        if((d instanceof Identifiable) && (entity instanceof Identifiable)){
            d.writeId((Id)entity.readId());
        }

        return d;
    }

    public Collection<D> findAll2() throws WrappedPaymentException{
        return findAllDomains();
    }

    public D find(Id id) throws WrappedPaymentException{
        return findDomainById(id);
    }

    public D save(D d) throws WrappedPaymentException{
        return saveOrUpdate(d);
    }

    public D updateEntity(D d) throws WrappedPaymentException{
        return updateDomain(d);
    }

    public D insert(D d) throws WrappedPaymentException{
        return saveOrUpdate(d);
    }

    public D saveOrUpdate(D domain) throws WrappedPaymentException {
        // Example: a domain with a null id is inserted and then carries its new id, so a second
        // call with that same object updates it.
        return domain.readId()==null ? insertDomain(domain) : updateDomain(domain);
    }
}
