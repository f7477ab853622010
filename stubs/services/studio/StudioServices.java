package studio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the studio's promote and install-report services, which can't be had here. It is
 * not the real service: it answers promote.php with the one promoted app in promote.json beside
 * this file, serves that app's icon and screenshot (the PNG placeholders beside it), answers
 * appInstall.php with "true", and keeps every request it got. The app's own code reaches it
 * through the JVM's proxy setting (http.proxyHost and http.proxyPort), which start() sets.
 */
public final class StudioServices {
	private static final Path FILES = Path.of("stubs", "services", "studio");
	private static StudioServices running;

	private final HttpServer server;
	private final List<String> requests = new ArrayList<String>();

	private StudioServices() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/**
	 * Starts the stand-in once per process and points the JVM's HTTP proxy at it.
	 */
	public static synchronized StudioServices start() throws IOException {
		if (running == null) {
			running = new StudioServices();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + running.server.getAddress().getPort());
		return running;
	}

	/** The full URLs of the requests got so far, oldest first. */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	public synchronized void clearRequests() {
		requests.clear();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String url = exchange.getRequestURI().toString();
		synchronized (this) {
			requests.add(url);
		}
		String path = exchange.getRequestURI().getPath();
		String json = Files.readString(FILES.resolve("promote.json"));
		String appPath, iconName, imageName;
		try {
			JSONObject app = new JSONObject(json);
			appPath = "/" + app.getString("id").replace('.', '/') + "/";
			iconName = app.getString("iconName");
			imageName = app.getString("promoteImageName");
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = null;
		if (path.endsWith("/promote.php")) {
			body = json.getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/appInstall.php")) {
			body = "true\n".getBytes(StandardCharsets.UTF_8);
		} else if (path.equals(appPath + iconName) || path.equals(appPath + imageName)) {
			body = Files.readAllBytes(FILES.resolve(path.substring(appPath.length())));
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}
}
