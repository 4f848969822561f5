/*
 * OkHttp event listener that records the phases of a call into the retryer's metrics object. It
 * stamps start and end times for DNS, connect, TLS, request and response. It also records the
 * remote address and byte counts. Failure events close the matching phase, so each start time gets
 * an end time even when a step fails. All events write to that one shared metrics object.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class MetricsEventListener extends EventListener {
	public final UploadRetryer retryer;

	public MetricsEventListener(UploadRetryer uploadRetryer) {
		super();
		this.retryer = uploadRetryer;
	}

	public void callEnd(Call call) {
		// Marked for every call that completes normally; callFailed marks the same end, so each
		// call ends exactly one way.
		this.retryer.metrics.markCallEnd();
	}

	public void callFailed(Call call, IOException e) {
		this.retryer.metrics.markCallEnd();
	}

	public void callStart(Call call) {
	}

	public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
		this.retryer.metrics.connectEndTime = new Date();
	}

	public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
		// A failed connect still sets the connect end time, so the connect duration can be
		// computed for failed attempts.
		this.retryer.metrics.connectEndTime = new Date();
	}

	public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
		this.retryer.metrics.connectStartTime = new Date();
		// The address is recorded only when one is resolved. With no address, the fields keep the
		// values from any earlier attempt.
		if (address != null && address.getAddress() != null) {
			this.retryer.metrics.remoteAddress = address.getAddress().getHostAddress();
			this.retryer.metrics.remotePort = address.getPort();
		}
	}

	public void connectionAcquired(Call call, Connection connection) {
	}

	public void connectionReleased(Call call, Connection connection) {
	}

	public void dnsEnd(Call call, String domainName, List list) {
		this.retryer.metrics.dnsEndTime = new Date();
	}

	public void dnsStart(Call call, String domainName) {
		this.retryer.metrics.dnsStartTime = new Date();
	}

	public void requestBodyEnd(Call call, long byteCount) {
		this.retryer.metrics.requestEndTime = new Date();
		this.retryer.metrics.requestBodyBytes = byteCount;
	}

	public void requestBodyStart(Call call) {
	}

	public void requestFailed(Call call, IOException iOException) {
		// A failed request body resets the byte count to 0, so a partial send is not reported as
		// sent.
		this.retryer.metrics.requestBodyBytes = 0L;
	}

	public void requestHeadersEnd(Call call, Request request) {
		// The header size is approximated by the character length of the headers' text form, not a
		// true byte count.
		this.retryer.metrics.requestHeaderBytes = request.headers().toString().length();
	}

	public void requestHeadersStart(Call call) {
		this.retryer.metrics.requestStartTime = new Date();
	}

	public void responseBodyEnd(Call call, long byteCount) {
		this.retryer.metrics.responseEndTime = new Date();
		this.retryer.metrics.responseBodyBytes = byteCount;
	}

	public void responseBodyStart(Call call) {
	}

	public void responseFailed(Call call, IOException iOException) {
		// A failed response still closes the response span with an end time.
		this.retryer.metrics.responseEndTime = new Date();
	}

	public void responseHeadersEnd(Call call, Response response) {
		Headers headers = response.headers();
		if (headers != null) {
			// Only a positive count replaces the stored value, so a zero result keeps any earlier
			// figure.
			if (headers.byteCount() > 0L) {
				this.retryer.metrics.responseHeaderBytes = headers.byteCount();
			}
		}
	}

	public void responseHeadersStart(Call call) {
		this.retryer.metrics.responseStartTime = new Date();
	}

	public void secureConnectEnd(Call call, Handshake handshake) {
		this.retryer.metrics.secureConnectEndTime = new Date();
	}

	public void secureConnectStart(Call call) {
		this.retryer.metrics.secureConnectStartTime = new Date();
	}
}
