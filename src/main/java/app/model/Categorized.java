/*
 * A contract for a type that reports its category name as a string.
 */
package app.model;

public interface Categorized {
   String getCategory();
}
