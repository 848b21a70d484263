/*
 * Retrofit transport that sends each request over HttpURLConnection and adds an HMAC Authorization
 * header computed by RequestSigner. Setters return this, so keys, key id, accept, trust store and
 * hostname verifier can be chained before calling execute. execute copies the request headers,
 * applies SSL settings, signs, writes the body, then reads the status, headers and body into a
 * Retrofit Response.
 */
package com.melravia.app.client;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.app.client.transport.ConnectionOpener;
import com.melravia.app.client.transport.TrustStoreConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedOutput;

public class SigningHttpClient implements Client {

	private static Logger log = LoggerFactory.getLogger(SigningHttpClient.class);

	private RequestSigner signer = new RequestSigner();
	private ConnectionOpener<HttpURLConnection> connectionFactory = new ConnectionOpener<HttpURLConnection>();
	/**
	 * Signing material: both keys feed RequestSigner.sign, which throws if neither is set, and
	 * keyId goes into the string to sign as well as the Authorization header.
	 */
	private byte[] primaryKey;
	private byte[] secondaryKey;
	private String keyId;

	private String accept;

	private TrustStoreConfig sslConfig;
	private HostnameVerifier hostnameVerifier;

	public SigningHttpClient setAccept(String accept) {
		this.accept = accept;
		return this;
	}

	public SigningHttpClient setPrimaryKey(byte[] primaryKey) {
		this.primaryKey = primaryKey;
		return this;
	}

	public SigningHttpClient setCredentials(String keyId, byte[] key) {
		this.keyId = keyId;
		this.secondaryKey = key;
		return this;
	}

	public SigningHttpClient setSslConfig(TrustStoreConfig sslConfig) {
		this.sslConfig = sslConfig;
		return this;
	}

	public SigningHttpClient setHostnameVerifier(HostnameVerifier hostnameVerifier) {
		this.hostnameVerifier = hostnameVerifier;
		return this;
	}

	@Override
	public Response execute(Request request) throws IOException {
		log.debug("Executing request");
		URL url = new URL(request.getUrl());
		HttpURLConnection conn = connectionFactory.open(url);

		for (Header header : request.getHeaders()) {
			conn.setRequestProperty(header.getName(), header.getValue());
		}

		// SSL setup applies only to https connections, and any exception is only logged at debug,
		// so the request goes ahead with the connection's default socket factory and verifier.
		if (conn instanceof HttpsURLConnection) {
			try {
				HttpsURLConnection sslConn = (HttpsURLConnection) conn;
				if (sslConfig != null) {
					sslConn.setSSLSocketFactory(sslConfig.getSocketFactory());
				}
				if (hostnameVerifier != null) {
					sslConn.setHostnameVerifier(hostnameVerifier);
				}
			} catch (Exception e) {
				log.debug("Exception configuring SSL settings", e);
			}
		}

		conn.setRequestMethod(request.getMethod());
		// The header takes the form hmac <keyId>:<base64 HMAC>; only the method, URL and key id
		// are signed, not the headers or body.
		String stringToSign = signer.buildStringToSign(request.getMethod(), url, keyId);
		String signature = signer.sign(primaryKey, secondaryKey, stringToSign);

		if (accept != null) {
			conn.setRequestProperty("Accept", "application/json");
		}
		conn.setRequestProperty("Authorization", "hmac " + keyId + ":" + signature);

		// The body is written once to the connection and once more into a buffer just for the
		// debug log, so the TypedOutput must be able to write itself twice.
		TypedOutput output = request.getBody();
		if (output != null) {
			conn.addRequestProperty("Content-Type", output.mimeType());
			conn.setDoOutput(true);
			output.writeTo(conn.getOutputStream());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			output.writeTo(bos);
			String body = bos.toString("UTF-8");
			log.debug("Body: {}", body);
		}

		log.info("{} {}", request.getMethod(), url);
		conn.connect();
		int status = conn.getResponseCode();

		InputStream in;
		// Status 400 and above is read from the error stream, which may be null; bytes then stays
		// null and the Response carries no body.
		if (status >= 400) {
			in = conn.getErrorStream();
		} else {
			in = conn.getInputStream();
		}
		byte[] bytes = in != null ? com.google.common.io.ByteStreams.toByteArray(in) : null;
		TypedByteArray typed = null;
		if (bytes != null) {
			String mimeType = conn.getHeaderField("Content-Type");
			typed = new TypedByteArray(mimeType, bytes);
		}
		// Only the first value of each header is kept. HttpURLConnection also reports the status
		// line under a null key, which becomes a Header with a null name.
		Response response = new Response(url.toString(), status, conn.getResponseMessage(), Lists.newArrayList(
				Iterables.transform(conn.getHeaderFields().entrySet(), new Function<Map.Entry<String, List<String>>, Header>() {
					@Override
					public Header apply(Map.Entry<String, List<String>> entry) {
						return new Header(entry.getKey(), entry.getValue().get(0));
					}
				})), typed);
		// A response without a readable stream has no body to log
		String body = response.getBody() != null
				? new String(com.google.common.io.ByteStreams.toByteArray(response.getBody().in()), "UTF-8") : null;
		log.debug("{} {} -> {} {}", request.getMethod(), url, status, body);

		return response;
	}

}
