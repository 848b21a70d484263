package com.melravia.ledger.model;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Collects groups with different characteristics together.
 */
public class Registry {
    
    /**
     * Keyed by group name; a second group with the same name replaces the first.
     */
    private Map<String, ItemGroup> groups;
    
    /**
     * Creates an empty registry.
     */
    public Registry() {
        groups = com.google.common.collect.Maps.newHashMap();
    }
    
    /**
     * Creates a registry with the supplied collection.
     * 
     * @param groups
     * @return A new object.
     */
    public static Registry of(Iterable<ItemGroup> groups) {
        Registry registry = new Registry();
        // A null iterable gives an empty registry, and a null name is used as a key as it stands.
        if(groups != null) for(ItemGroup group : groups)
            registry.putGroup(group.getName(), group);
        return registry;
    }
    
    /**
     * Looks for a group in the inner map.
     * 
     * @param name A symbolic name.
     * @return A corresponding group or null.
     */
    public ItemGroup findGroup(String name) {
        return groups.get(name);
    }
    
    /**
     * Stores a group in the inner map.
     * 
     * @param name A symbolic name.
     * @param group A non-null reference.
     */
    public void putGroup(String name, ItemGroup group) {
        groups.put(name, group);
    }
    
    public Set<String> getNames() {
        // Returns the map's key view, which stays linked to the registry.
        return groups.keySet();
    }
    
    /**
     * Exposes the inner collection.
     * @return A collection, never null.
     */
    public Collection<ItemGroup> getGroups() {
        // Returns the map's values view, which stays linked to the registry.
        return groups.values();
    }
}
