/*
 * Being an IOException, it can be thrown from converters declared to throw IOException.
 */
package app.api.convert;

import java.io.IOException;

public class DataParseException extends IOException {
    public DataParseException(String message) {
        super(message);
    }
}
