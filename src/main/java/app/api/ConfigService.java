/*
 * Has no members; it serves as a type name alone.
 */
package app.api;

public interface ConfigService {
}
