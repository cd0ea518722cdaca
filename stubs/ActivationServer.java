// Stand-in for the activation server, which can't be had here: it refuses every device.
// Start it with: java stubs/ActivationServer.java   (listens on localhost:8765, the app's url_server)
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ActivationServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/getactappcombnum.php", exchange -> {
            byte[] body = "{\"resp\":\"NO\",\"msg\":\"NA\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("activation stand-in listening on http://localhost:8765");
    }
}
