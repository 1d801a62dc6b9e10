package edit.password.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the config-server stand-in once, and drives the main looper for the tests. */
public final class TestSupport {
    /**
     * Created at most once; later calls reuse it.
     */
    private static ConfigServer server;

    private TestSupport() {
    }

    /** Points the app's requests at the stand-in on 127.0.0.1. */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = new ConfigServer(Paths.get("stubs/config-server.json"));
        }
        // Set on every call, because serve() may have pointed the property at another server
        // since.
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    /**
     * Serves every request on 127.0.0.1 with this status and body, points the app's requests at
     * it, and counts the requests.
     */
    public static AtomicInteger serve(int status, String body) throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body gives length 0, which HttpServer treats as chunked; the stream is then
            // closed with nothing written.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        // The handler on "/" answers every path, including the "/m/" prefix.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/m/");
        return requests;
    }

    /** Runs the main looper, its clock going forward, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds: the looper clock moves 100 ms each round, 100 s in all, while about
        // 10 s of real sleep lets background threads make progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Idling first makes sure pending activity starts are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // This removes the intent, so a second call sees the next start or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
