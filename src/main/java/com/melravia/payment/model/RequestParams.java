package com.melravia.payment.model;

import com.melravia.db.mapper.Identifiable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * A linked invoice account: the link id (name), the biller it belongs to (source) and the
 * customer fields the biller asked for, kept in the order they were put.
 */
public class RequestParams implements Identifiable {
    private Long id;
    private String name;
    private String source;
    private DateTime to;
    private DateTime from;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    @Override
    public Object readId() {
        return getId();
    }

    @Override
    public void writeId(Object id) {
        setId((Long) id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public DateTime getTo() {
        return to;
    }

    public void setTo(DateTime to) {
        this.to = to;
    }

    public DateTime getFrom() {
        return from;
    }

    public void setFrom(DateTime from) {
        this.from = from;
    }

    /**
     * The parameter names in the order they were first put.
     */
    public Collection<String> getParamNames() {
        return params.keySet();
    }

    public String getParam(String name) {
        return params.get(name);
    }

    /**
     * Putting a name again replaces its value and keeps its position.
     */
    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void clearParams() {
        params.clear();
    }
}
