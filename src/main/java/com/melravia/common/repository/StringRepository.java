/*
 * Read-only repository whose entities and ids are both String values.
 */
package com.melravia.common.repository;

public interface StringRepository extends ReadRepository<String, String> {
}
