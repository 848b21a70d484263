package com.melravia.ledger.model;

import java.util.List;

/**
 * <p>Aggregates a set of time-stamped transactions to calculate a total. The calculated value depends
 * on the type of group.
 * 
 */
public abstract class ItemGroup<V, T> {

	/**
	 * Optional version, held only through withVersion and getVersion.
	 */
	private Long version;
	private List<Item> items;
	private String name;
	
	/*
	 * Creates a group with the given name.
	 */
	public ItemGroup(String name) {
		// The list is built here and never replaced, so getItems never returns null.
		this.items = com.google.common.collect.Lists.newArrayList();
		this.name = name;
	}
	
	/**
	 * <p>Provides a generic valued wrapper for the underlying calculation.
	 * 
	 * @return A wrapped value, depending on the nature of the collection.
	 */
	public abstract V value();

	public String getName() {
		return name;
	}
	
	public ItemGroup<V,T> withName(String name) {
		this.name = name;
		return this;
	}

	public Long getVersion() {
		return version;
	}
	
	public ItemGroup<V,T> withVersion(Long version) {
		this.version = version;
		return this;
	}
	
	/**
	 * Exposes the internal list.
	 * 
	 * @return An collection of items, never null.
	 */
	public List<Item> getItems() {
		// Returns the live list; subclasses and callers add items to it directly.
		return items;
	}
	
	/**
	 * Filters the items of the collection based on the given status value.
	 * 
	 * @param status
	 * @return An iterable, never null.
	 */
	public Iterable<Item> itemsWithStatus(final Item.Status status) {
		// The view is lazy, so it reflects the list as it is when iterated, not when created.
		return com.google.common.collect.Iterables.filter(items, new com.google.common.base.Predicate<Item>() {
			@Override
			public boolean apply(Item input) {
				// Compares by identity, so passing a null status picks out items with no status.
				return status == input.getStatus();
			}
		});
	}
	
	/**
	 * Filters the items of the collection based on the given item type.
	 * 
	 * @param clazz A class type, not null.
	 * @return An iterable, never null.
	 */
	public Iterable<? extends Item> itemsOfType(final Class<? extends Item> clazz) {
		return com.google.common.collect.Iterables.filter(items, new com.google.common.base.Predicate<Item>() {
			@Override
			public boolean apply(Item input) {
				// Exact class match; subclasses of the given type are left out.
				return clazz == input.getClass();
			}
		});
	}
	
	/**
	 * Filters the items of the collection based on the given status values and one item type.
	 * 
	 * @param status A subset of known statuses, not null.
	 * @param clazz A class type, not null.
	 * @return An iterable, never null.
	 */
	public Iterable<Item> itemsWithStatusesOfType(final List<Item.Status> status, final Class<? extends Item> clazz) {
		return com.google.common.collect.Iterables.filter(items, new com.google.common.base.Predicate<Item>() {
			@Override
			public boolean apply(Item input) {
				// Needs both a listed status and the exact class; a null status list throws when
				// iterated.
				return status.contains(input.getStatus()) && clazz == input.getClass();
			}
		});
	}
	
	/**
	 * Filters the items of the collection based on the given item type.
	 * 
	 * @param clazz A class type, not null.
	 * @return An iterable, never null.
	 */
	public <T extends Item> Iterable<T> itemsOfClass(final Class<T> clazz) {
		// Unlike the exact-match filters, this uses a library instance check, so subclasses are
		// included.
		return com.google.common.collect.Iterables.transform(
				com.google.common.collect.Iterables.filter(items, com.google.common.base.Predicates.instanceOf(clazz)), 
				new com.google.common.base.Function<Item, T>() {
					@SuppressWarnings("unchecked")
					@Override
					public T apply(Item item) {
						// The cast holds because the filter above already kept only instances of
						// clazz.
						return (T) item;
					} 
		});

	}
	
	/**
	 * Filters the items of the collection based on one or more status values.
	 * 
	 * @param status A collection of status values.
	 * @return An iterable, never null.
	 */
	public <T extends Item> Iterable<T> itemsWithStatuses(final List<Item.Status> status) {
		return com.google.common.collect.Iterables.transform(
				com.google.common.collect.Iterables.filter(items, new com.google.common.base.Predicate<Item>() {
					@Override
					public boolean apply(Item input) {
						return status.contains(input.getStatus());
					}
				}), 
				new com.google.common.base.Function<Item, T>() {
					@SuppressWarnings("unchecked")
					@Override
					public T apply(Item item) {
						// The cast is not checked; a wrong T only fails later, where the element
						// is used.
						return (T) item;
					} 
		});
	}
	
	/**
	 * Filters the items of the collection based on the given status value and one item type.
	 * 
	 * @param status A subset of known statuses, not null.
	 * @param clazz A class type, not null.
	 * @return An iterable, never null.
	 */
	public <T extends Item> Iterable<T> itemsWithStatusesOfClass(final List<Item.Status> status, final Class<T> clazz) {
		return com.google.common.collect.Iterables.transform(
				com.google.common.collect.Iterables.filter(items, new com.google.common.base.Predicate<Item>() {
					@Override
					public boolean apply(Item input) {
						// Exact class match, as in itemsWithStatusesOfType.
						return status.contains(input.getStatus()) && clazz == input.getClass();
					}
				}), 
				new com.google.common.base.Function<Item, T>() {
					@SuppressWarnings("unchecked")
					@Override
					public T apply(Item item) {
						return (T) item;
					} 
		});
	}
	
	/**
	 * Accumulates the values of the items with the given status, skipping those for which
	 * isInstantSet holds.
	 * 
	 * @param status
	 * @return A number, or null.
	 */
	public Long sumMinutes(Item.Status status) {
		// Null means no matching item carried a value, which is different from a total of zero.
		Long accumulated = null;
		for(Item item : itemsWithStatus(status)) {
			// Items whose stored instant passes the comparison with the current moment are left
			// out of the sum.
			if(item.isInstantSet()) continue;
			// A null first value leaves the total null, so the next non-null value seeds it again.
			if(accumulated == null) accumulated = item.getMinutes();
			else if(item.getMinutes() != null) accumulated += item.getMinutes();
		}
		return accumulated;
	}
	
	/**
	 * Obtains the first text assigned to a pending item for which isInstantSet does not hold.
	 * 
	 * @return A value, or null.
	 */
	public String findText() {
		// Takes the first match in list order among PENDING and UNCONFIRMED items.
		for(Item item : this.<Item>itemsWithStatuses(Item.PENDING_STATUSES))
			if(item.getText() != null && !item.isInstantSet())
				return item.getText();
		return null;
	}
}
