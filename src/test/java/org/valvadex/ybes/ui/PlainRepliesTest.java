/*
 * Puts a local HTTP relay in front of each of the three base URLs read from system properties, so
 * each reply arrives with Content-Type "application/json" and no content length. The test then
 * calls one proxy per base URL and checks a field of each parsed reply. stopRelays shuts down
 * every relay started in the test.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.data.model.SyModel;
import org.valvadex.ybes.data.proxy.api.PxListProxy;
import org.valvadex.ybes.data.proxy.http.HttpVersion;
import org.valvadex.ybes.data.proxy.http.SyProxy;

/** Each base URL reads replies sent chunked, with no length and no charset. */
public class PlainRepliesTest extends ServerTest {
	/**
	 * Each relay started by relay() is kept here so that stopRelays can shut it down after the
	 * test.
	 */
	private final List<HttpServer> relays = new ArrayList<HttpServer>();

	@After
	public void stopRelays() {
		for (HttpServer relay : relays)
			relay.stop(0);
	}

	/** Points the base URL at a relay to the stand-in server that answers "application/json", chunked. */
	private void relay(String property) throws IOException {
		// The current value is read before it is replaced at the end, so the relay forwards to the
		// previous base URL.
		String target = System.getProperty(property);
		// Port 0 lets the system choose a free port, which is read back later from getAddress().
		HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		relay.createContext("/", exchange -> {
			// The request path minus its leading slash is appended to the previous base URL, so
			// that URL must end in "/". setDoOutput plus a written body makes HttpURLConnection
			// send a POST whatever method the client used.
			HttpURLConnection server = (HttpURLConnection) new URL(target + exchange.getRequestURI().getPath().substring(1)).openConnection();
			server.setDoOutput(true);
			server.getOutputStream().write(exchange.getRequestBody().readAllBytes());
			byte[] body = server.getInputStream().readAllBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			// A length of 0 makes the JDK server send the body chunked, and the content type set
			// above carries no charset.
			exchange.sendResponseHeaders(server.getResponseCode(), 0);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		relay.start();
		relays.add(relay);
		// Code that reads the property after this point talks to the relay instead.
		System.setProperty(property, "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
	}

	@Test
	public void repliesWithoutLengthOrCharsetAreRead() throws Exception {
		relay("ybes.proxy.url");
		relay("ybes.api.url");
		relay("ybes.proxy2.url");

		assertEquals("1.0", new HttpVersion().lastVersion().getResult().getVersionName());
		assertEquals("计算机操作员", new PxListProxy().courseList("020101", 1, 50).getData().get(0).getSepcialtyName());
		SyModel model = new SyModel();
		model.setName("孙七");
		assertTrue(new SyProxy().update(model).isSuccess());
	}
}
