/*
 * Base repository that pairs an ORMLite Dao for one entity class with a Converter to domain
 * objects. Subclasses supply getEntityClass; the Dao is fetched from the helper on first use and
 * reused, and each entity method has a domain counterpart that converts through the mapper. Every
 * SQLException is rethrown as WrappedPaymentException.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.Converter;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * @param <E> Entity ORM class
 * @param <D> Domain class [mapped with the entity]
 * @param <Id> Identifier type
 */
public abstract class DaoRepository<E, D, Id> {
    private Dao<E, Id> dao;
    private OrmLiteSqliteOpenHelper helper;

    /**
     * Only its runtime class is used, by createTable; getDao2 relies on getEntityClass instead.
     */
    E entity;
    Converter<E,D> mapper;

    public DaoRepository(OrmLiteSqliteOpenHelper helper, E entity, Converter<E,D> mapper){
        this.helper = helper;
        this.entity = entity;
        this.mapper = mapper;
    }

    public ConnectionSource getConnectionSource2(){
        return helper.getConnectionSource();
    }

    public OrmLiteSqliteOpenHelper getHelper(){
        return helper;
    }

    abstract Class<E> getEntityClass();

    /**
     * Looks the Dao up once and caches it in dao, so later calls skip the helper lookup.
     */
    public Dao<E, Id> getDao2() throws SQLException {
        if(dao==null){
            dao = helper.getDao(getEntityClass());
        }

        return dao;
    }

    public void createTable() throws WrappedPaymentException {
        try{
            TableUtils.createTable(helper.getConnectionSource(), entity.getClass());
        }catch(SQLException e){
            throw new WrappedPaymentException(e);
        }
    }

    public List<E> findAll() throws WrappedPaymentException {
        try{
            return getDao2().queryForAll();
        }catch(SQLException e){
            throw new WrappedPaymentException(e);
        }
    }

    public E findById(Id id) throws WrappedPaymentException{
        try {
            return getDao2().queryForId(id);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    public E insert2(E e) throws WrappedPaymentException{
        try {
            getDao2().create(e);

            return e;

        } catch (SQLException ex) {
            throw new WrappedPaymentException(ex);
        }
    }

    public E update2(E e) throws WrappedPaymentException{
        try {
            getDao2().update(e);

            return e;

        } catch (SQLException ex) {
            throw new WrappedPaymentException(ex);
        }
    }

    /**
     * Loads every entity row, then converts the whole list with the mapper.
     */
    public Collection<D> findAllDomains() throws WrappedPaymentException{
        return mapper.toDomains(findAll());
    }

    /**
     * An unknown id makes findById return null, which is handed to the mapper unchanged.
     */
    public D findDomainById(Id id) throws WrappedPaymentException{
        E e = findById(id);
        return mapper.toDomain(e);
    }

    /**
     * Insert a new domain
     * @param d Domain to be inserted
     * @return the given domain
     */
    public D insertDomain(D d) throws WrappedPaymentException{
        // Converts to an entity and stores it; the domain is returned as given, so any id the
        // entity gains on insert is not copied back here, whereas DomainRepository's override does
        // copy it.
        insert2(mapper.toEntity(d));

        return d;
    }

    public D updateDomain(D d) throws WrappedPaymentException{
        update2(mapper.toEntity(d));

        return d;
    }

    /**
     * Deletes by primary key only; rows in other tables that refer to this id are not touched by
     * this call.
     */
    public void delete(Id id) throws WrappedPaymentException{
        try{
            getDao2().deleteById(id);
        }catch(SQLException e){
            throw new WrappedPaymentException(e);
        }
    }

    public Converter<E,D> getMapper(){
        return mapper;
    }
}
