/*
 * Declares no methods; implementing it adds nothing beyond the type name.
 */
package app.api;

public interface AdService {
}
