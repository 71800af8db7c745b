/*
 * HTTP response contract: status code and body text, either of which may throw IOException.
 */
package app.net.client;

import java.io.IOException;

public interface Response {
    int getStatusCode() throws IOException;
    String getBody() throws IOException;
}
