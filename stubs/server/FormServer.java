import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the web form service that takes the app's question reports. Listens on localhost
 * (port from the first argument, default 8080; 0 picks a free one), prints each posted report's
 * entries on one line and answers 200. Run: java stubs/server/FormServer.java 8080
 */
public class FormServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder("report:");
            for (String pair : body.split("&")) {
                String[] entry = pair.split("=", 2);
                line.append(' ').append(URLDecoder.decode(entry[0], StandardCharsets.UTF_8)).append('=')
                        .append(entry.length > 1 ? URLDecoder.decode(entry[1], StandardCharsets.UTF_8) : "")
                        .append(';');
            }
            System.out.println(line);
            byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("Report form listening on http://localhost:" + server.getAddress().getPort() + "/formResponse");
    }
}
