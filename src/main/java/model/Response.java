/*
 * A final class with no members, used only as a type.
 */
package model;

public final class Response {
}
