/*
 * Declares a public final class that has no fields or methods.
 */
package fm.yue.base;

public final class EmptyRes {}
