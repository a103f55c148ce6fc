/*
 * An empty interface; implementers gain no methods from it.
 */
package app.api;

public interface DataService {
}
