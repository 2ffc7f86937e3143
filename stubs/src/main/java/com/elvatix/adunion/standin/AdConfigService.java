// Stand-in for the ad-union config and stat services (remote HTTP services that can't be had).
// It serves over HTTP on this machine, at the hosts the settings adunion_config_host and
// adunion_stat_host name: the config request gets the config it was given wrapped in a success
// answer, a stat event gets a plain success answer. Started on its own (main), it serves the config
// kept beside this file, adconfig.json: the positions of the game's rewarded video, interstitial and
// banner (BuildConfig), each filled by GDT.
package com.elvatix.adunion.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdConfigService {
    static final String CONFIG_PATH = "/service/sdk/config/home";
    static final String STAT_PATH = "/mobile_union/media.log";
    static final int SUCCESS_CODE = 10000;

    private final String config;
    private HttpServer server;

    /**
     * config: the JSON object the service answers as "data", {"channels": {...}, "adInfo": {...}}.
     */
    public AdConfigService(String config) {
        this.config = config;
    }

    /**
     * Serves the shipped config at the port of the setting adunion_config_host. args[0]: the checkout
     * (default: the working folder). From the checkout, after mvn compile:
     * java -cp target/classes com.elvatix.adunion.standin.AdConfigService
     */
    public static void main(String[] args) throws IOException {
        File checkout = new File(args.length > 0 ? args[0] : ".");
        String config = read(new File(checkout, "stubs/src/main/java/com/elvatix/adunion/standin/adconfig.json"));
        new AdConfigService(config).start(port(checkout));
    }

    /**
     * The port of the setting adunion_config_host, in the checkout's src/main/res/values/adunion.xml.
     */
    public static int port(File checkout) throws IOException {
        Matcher host = Pattern.compile("\"adunion_config_host\"[^>]*>[^<]*:(\\d+)<")
                .matcher(read(new File(checkout, "src/main/res/values/adunion.xml")));
        if (!host.find()) {
            throw new IOException("no port in the setting adunion_config_host");
        }
        return Integer.parseInt(host.group(1));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(CONFIG_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, "{\"code\":" + SUCCESS_CODE + ",\"message\":\"ok\",\"data\":" + config + "}");
            }
        });
        server.createContext(STAT_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, "{\"code\":" + SUCCESS_CODE + ",\"message\":\"ok\"}");
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
