// Stand-in for the update server that the settings program asks for the latest versions; the real
// server cannot be had here. Run: java stubs/UpdateServer.java PORT TWEAK CLIENT, and start the
// settings program with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT so that it asks this one.
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	public static void main(String[] args) throws Exception {
		byte[] body = ("{\"tweak\":\"" + args[1] + "\",\"jarclient\":\"" + args[2] + "\"}")
				.getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/sharing/Destify/version.php");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

}
