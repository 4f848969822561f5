/*
 * Wraps an HTTP result. It is built either from a ready string and status, or from an OkHttp
 * Response whose body is read on the first readBody call and then cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseWrapper {
    public final int flags;
    public final Object source;
    public final int statusCode;

    /**
     * Body content length.
     */
    public int contentLength;

    /**
     * Lazily read response body.
     */
    public String bodyString = null;

    public ResponseWrapper(String str, int statusCode, int flags) {
        bodyString = str;
        this.statusCode = statusCode;
        this.flags = flags;
        contentLength = 0;

        source = new ArrayList();
    }

    public ResponseWrapper(Response response, int flags) {
        source = response;
        this.flags = flags;
        statusCode = response.code();
        ResponseBody body = response.body();
        if (body != null) {
            // OkHttp gives -1 for an unknown length; the long value is narrowed to int.
            contentLength = (int) body.contentLength();
        } else {
            contentLength = 0;
        }
    }

    /**
     * The body is read at most once, since the string call uses up the stream. A null body gives
     * the empty string, and that string also stops any later reads.
     */
    public String readBody() throws IOException {
        if (bodyString == null) {
            ResponseBody body;
            body = ((Response) source).body();
            if (body != null) {
                bodyString = body.string();
            }
        }
        if (bodyString == null)
            bodyString = "";
        return bodyString;
    }
}
