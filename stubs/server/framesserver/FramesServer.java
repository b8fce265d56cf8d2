// Stand-in for the frames server (frames.example), which can't be had here. It serves a folder laid out
// as that server's frame folder: TH/ holds the thumbnails (.jpg), Orignal/ the full frames (.png) under
// the same names. TH/listfile.php lists TH: each name followed by "<br>", its own name among them, then
// a newline. Any other path serves that file, else 404.
// Run alone: java stubs/server/framesserver/FramesServer.java stubs/frames 8080
package framesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FramesServer {

	/** Where the app's URLs put the frame folder. */
	public static final String BASE = "/Android_Apps/Frames/Navratri2015/";

	/** Serves folder on 127.0.0.1:port (0 picks a free port) until stopped. */
	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(BASE, exchange -> {
			String path = exchange.getRequestURI().getPath().substring(BASE.length());
			File file = new File(folder, path);
			if (path.equals("TH/listfile.php")) {
				List<String> names = new java.util.ArrayList<>(Arrays.asList(new File(folder, "TH").list()));
				names.add("listfile.php");
				Collections.sort(names);
				reply(exchange, 200, (String.join("<br>", names) + "<br>\n").getBytes(StandardCharsets.UTF_8));
			} else if (file.isFile()) {
				reply(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				reply(exchange, 404, new byte[0]);
			}
		});
		server.start();
		return server;
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Frames server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
