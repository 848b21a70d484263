package com.melravia.ledger.model;

/**
 * Schedule record whose interval and count are primitive ints, so when unset they read as zero,
 * not null.
 */
public class Schedule {
	
	/**
	 * The id is null until one is assigned.
	 */
	private Long id;
	/**
	 * Unit and meaning of the interval are not set by this class, and no range checks are made.
	 */
	private int interval;
	/**
	 * Count accepts any int, including zero or negative values.
	 */
	private int count;
	/**
	 * The start is optional; a null start matters when Quote orders schedules by start.
	 */
	private org.joda.time.DateTime start;
	private String name;
	
	public Schedule() {
	}
	
	/**
	 * Specifies the unique database identifier.
	 * 
	 * @param id A number, optional.
	 * @return This object.
	 */
	public Schedule withId(Long id) {
		// Chaining setters hand back this same object, not a copy.
		setId(id);
		return this;
	}
	
	/**
	 * Specifies the interval of the schedule.
	 * 
	 * @param value A number.
	 * @return This object.
	 */
	public Schedule withInterval(int value) {
		setInterval(value);
		return this;
	}
	
	/**
	 * Specifies the count of the schedule.
	 * 
	 * @param value A number.
	 * @return This object.
	 */
	public Schedule withCount(int value) {
		setCount(value);
		return this;
	}
	
	/**
	 * Specifies the moment at which the schedule becomes effective.
	 * 
	 * @param value An instant value, optional.
	 * @return This object.
	 */
	public Schedule withStart(org.joda.time.DateTime value) {
		setStart(value);
		return this;
	}

	/**
	 * Obtains the unique database identifier.
	 * 
	 * @return A number, optional.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the unique database identifier.
	 * 
	 * @param id A number, optional.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Obtains the interval of the schedule.
	 * 
	 * @return A number.
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * Sets the interval of the schedule.
	 * 
	 * @param interval A number.
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * Obtains the count of the schedule.
	 * 
	 * @return A number.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Sets the count of the schedule.
	 * 
	 * @param count A number.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Obtains the moment the schedule becomes effective.
	 * 
	 * @return An instant value, optional.
	 */
	public org.joda.time.DateTime getStart() {
		return start;
	}

	/**
	 * Sets the moment the schedule becomes effective.
	 * 
	 * @param start An instant value, optional.
	 */
	public void setStart(org.joda.time.DateTime start) {
		this.start = start;
	}

	/**
	 * Obtains a short description to help labelling and identifying the schedule.
	 * 
	 * @return A text string, optional.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets a short description to help labelling and identifying the schedule.
	 * 
	 * @param name A text string, optional.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Specifies a short description to help labelling and identifying the schedule.
	 * 
	 * @param value A text string, optional.
	 * @return This object.
	 */
	public Schedule withName(String value) {
		setName(value);
		return this;
	}
}
