// Stand-in for the PIN-mail web service (Whispersmain.asmx) that can't be had: writes each mail to an outbox folder.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PinMailService {
    public static HttpServer start(int port, final File outbox) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Whispersmain.asmx/TakeAndHide_PINMailGonder", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> form = new HashMap<String, String>();
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0)
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                String address = form.getOrDefault("ADRES", "");
                boolean ok = address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                if (ok) {
                    outbox.mkdirs();
                    String mail = address + "\n" + form.getOrDefault("SUBJECT", "") + "\n"
                            + form.getOrDefault("MESSAGE", "") + "\n";
                    Files.write(new File(outbox, "mail-" + System.nanoTime() + ".txt").toPath(),
                            mail.getBytes(StandardCharsets.UTF_8));
                }
                byte[] answer = ("[{\"SONUC\":\"" + ok + "\"}]").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, answer.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        return server;
    }
}
