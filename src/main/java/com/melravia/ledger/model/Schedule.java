package com.melravia.ledger.model;

/**
 * Account event record whose type and direction are primitive ints, so when unset they read as
 * zero, not null.
 */
public class Schedule {
	
	/**
	 * The account id is null until one is assigned.
	 */
	private Long accountId;
	/**
	 * Meaning of the type is not set by this class, and no range checks are made.
	 */
	private int type;
	/**
	 * Direction accepts any int, including zero or negative values.
	 */
	private int direction;
	/**
	 * The timestamp is optional; a null timestamp matters when Quote orders schedules by timestamp.
	 */
	private org.joda.time.DateTime timestamp;
	private String message;
	
	public Schedule() {
	}
	
	/**
	 * Specifies the account identifier.
	 * 
	 * @param accountId A number, optional.
	 * @return This object.
	 */
	public Schedule withAccountId(Long accountId) {
		// Chaining setters hand back this same object, not a copy.
		setAccountId(accountId);
		return this;
	}
	
	/**
	 * Specifies the type of the event.
	 * 
	 * @param value A number.
	 * @return This object.
	 */
	public Schedule withType(int value) {
		setType(value);
		return this;
	}
	
	/**
	 * Specifies the direction of the event.
	 * 
	 * @param value A number.
	 * @return This object.
	 */
	public Schedule withDirection(int value) {
		setDirection(value);
		return this;
	}
	
	/**
	 * Specifies the moment of the event.
	 * 
	 * @param value An instant value, optional.
	 * @return This object.
	 */
	public Schedule withTimestamp(org.joda.time.DateTime value) {
		setTimestamp(value);
		return this;
	}

	/**
	 * Obtains the account identifier.
	 * 
	 * @return A number, optional.
	 */
	public Long getAccountId() {
		return accountId;
	}

	/**
	 * Sets the account identifier.
	 * 
	 * @param accountId A number, optional.
	 */
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	/**
	 * Obtains the type of the event.
	 * 
	 * @return A number.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the type of the event.
	 * 
	 * @param type A number.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Obtains the direction of the event.
	 * 
	 * @return A number.
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Sets the direction of the event.
	 * 
	 * @param direction A number.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Obtains the moment of the event.
	 * 
	 * @return An instant value, optional.
	 */
	public org.joda.time.DateTime getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the moment of the event.
	 * 
	 * @param timestamp An instant value, optional.
	 */
	public void setTimestamp(org.joda.time.DateTime timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Obtains the message of the event.
	 * 
	 * @return A text string, optional.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message of the event.
	 * 
	 * @param message A text string, optional.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Specifies the message of the event.
	 * 
	 * @param value A text string, optional.
	 * @return This object.
	 */
	public Schedule withMessage(String value) {
		setMessage(value);
		return this;
	}
}
