// Backend stand-in (test code): the landlord platform's server, which can't be had, played over
// HTTPS on 127.0.0.1:443 for the app's eight hosts (stubs/hosts, stubs/stub.p12).
package com.melmenia.homestay.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in: every path the app calls, on every host, answered from {@link State}.
 * Tests and the start call {@code StubServer.getInstance().start()} (idempotent) and may call
 * {@link #reset()} for fresh seed data, {@link #getState()} to read it, {@link #stop()} at the end.
 */
public class StubServer implements HttpHandler {
    /** Where a copy of this class loaded by another class loader (another test sandbox) leaves its stop. */
    private static final String RUNNING = "backend.stand-in.stop";
    private static final String STORE = "stubs/stub.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static StubServer sInstance;

    private final Gson mGson = new Gson();
    private final Map<String, Routes.Handler> mRoutes = new HashMap<>();
    private HttpsServer mServer;
    private Runnable mStopper;
    private FileStore mFiles;
    private State mState;

    public static synchronized StubServer getInstance() {
        if (sInstance == null) {
            sInstance = new StubServer();
        }
        return sInstance;
    }

    /** Serves on 127.0.0.1:443 with the seed data loaded; does nothing when already serving. */
    public synchronized void start() {
        if (mServer != null) {
            return;
        }
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        try {
            reset();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(STORE)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            mServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            mServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
            mServer.createContext("/", this);
            mServer.start();
        } catch (Exception e) {
            mServer = null;
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        mStopper = new Runnable() {
            @Override
            public void run() {
                stop();
            }
        };
        System.getProperties().put(RUNNING, mStopper);
    }

    /** Stops serving; the server is let go outside the lock, as a request being answered may wait for it. */
    public void stop() {
        HttpsServer server;
        synchronized (this) {
            server = mServer;
            mServer = null;
        }
        if (server != null) {
            server.stop(0);
            System.getProperties().remove(RUNNING, mStopper);
        }
    }

    /** Drops every change and SMS code: the data is the seed's again (stubs/seed.json). */
    public synchronized void reset() {
        mFiles = new FileStore();
        try {
            mState = new State(mFiles, "stubs/seed.json");
        } catch (IOException e) {
            throw new IllegalStateException("stubs/seed.json could not be read", e);
        }
        mRoutes.clear();
        for (Routes routes : new Routes[]{new AccountRoutes(mState, mFiles), new OrderRoutes(mState, mFiles),
                new HouseRoutes(mState, mFiles), new PriceRoutes(mState, mFiles), new LockRoutes(mState, mFiles),
                new MiscRoutes(mState, mFiles)}) {
            routes.register(mRoutes);
        }
    }

    public synchronized State getState() {
        return mState;
    }

    public synchronized FileStore getFiles() {
        return mFiles;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        State state;
        Routes.Handler handler;
        FileStore files;
        synchronized (this) {
            state = mState;
            handler = mRoutes.get(path);
            files = mFiles;
        }
        if (path.startsWith(FileStore.PATH)) {
            String name = path.substring(FileStore.PATH.length());
            byte[] bytes = files.get(name);
            send(exchange, bytes == null ? 404 : 200, FileStore.contentType(name), bytes == null ? new byte[0] : bytes);
            return;
        }
        Reply reply;
        if (handler == null) {
            reply = Reply.failure(404, "接口不存在：" + path);
        } else {
            try {
                Request request = new Request(exchange);
                synchronized (state) {
                    Object result = handler.handle(request);
                    reply = result instanceof Reply ? (Reply) result : Reply.ok(result, "成功");
                }
            } catch (Reply.Failure failure) {
                reply = Reply.failure(1, failure.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.failure(500, "服务器错误");
            }
        }
        String json;
        synchronized (state) {
            json = mGson.toJson(reply);
        }
        send(exchange, handler == null ? 404 : 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
