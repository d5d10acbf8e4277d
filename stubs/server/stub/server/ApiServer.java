// Stand-in for the loan API server (api.lender.example, api.service.example): see the class comment.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.velnelia.lib.util.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the loan API at https://api.lender.example and https://api.service.example: an
 * in-memory HTTPS server on loopback, with its own self-signed key for both hosts (keyStore()).
 * The app reaches it through the JVM proxy settings (https.proxyHost=127.0.0.1,
 * https.proxyPort=port()), which tunnel each connection with CONNECT, and trusts it through
 * javax.net.ssl.trustStore=keyStore(); the Host header tells the two hosts apart.
 * Answers are CryptoUtils.encrypt({"code","message","data"}); /files/* is served raw.
 */
public final class ApiServer {
    /** Password of keyStore(). */
    public static final String STORE_PASSWORD = "stand-in";

    private final HttpsServer https;
    private final ServerSocket proxy;
    private final ExecutorService pool;
    private final Backend backend = new Backend();
    private final AtomicInteger served = new AtomicInteger();

    private ApiServer(int port) throws IOException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(pool);
        https.createContext("/", this::handle);
        https.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptTunnels);
    }

    /**
     * The stand-in's PKCS12 key store: one self-signed key for both hosts, made with the JDK's
     * keytool the first time it is asked for in this JVM (the path is kept in the system property
     * stub.server.keyStore). A client that trusts it as its trust store trusts the stand-in.
     */
    public static synchronized String keyStore() {
        String path = System.getProperty("stub.server.keyStore");
        if (path != null) {
            return path;
        }
        try {
            File file = File.createTempFile("api-stand-in", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=api.lender.example", "-ext", "SAN=dns:api.lender.example,dns:api.service.example",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            byte[] output = readAll(keytool.getInputStream());
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
            System.setProperty("stub.server.keyStore", file.getPath());
            return file.getPath();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("no key for the stand-in", e);
        }
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The proxy side: each CONNECT is answered and its bytes piped to the HTTPS server. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return; // stop() closed the socket
            }
        }
    }

    private void tunnel(Socket client) {
        try {
            StringBuilder head = new StringBuilder();
            InputStream in = client.getInputStream();
            for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) {
                head.append((char) c);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                close(client);
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies until one side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side has closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Closeable socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Starts the stand-in on loopback; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() {
        close(proxy);
        https.stop(0);
        pool.shutdownNow();
    }

    /** Requests answered so far (to wait until the app has gone quiet). */
    public int requestCount() {
        return served.get();
    }

    /** The last code sent to the mobile (used or not), or null. */
    public String lastCode(String mobile) {
        synchronized (backend) {
            String[] sent = backend.codes.get(mobile);
            return sent == null ? null : sent[0];
        }
    }

    /** true: /index/apply refuses (status 1, order recorded as refused). */
    public void setRefuseApply(boolean refuse) {
        synchronized (backend) {
            backend.refuseApply = refuse;
        }
    }

    /** The version /index/version offers (default "1.1.0"). */
    public void setVersion(String version) {
        synchronized (backend) {
            backend.version = version;
        }
    }

    /** false: /index/me offers no promotion (img_url ""). Default true, for signed-in users. */
    public void setPromotion(boolean promotion) {
        synchronized (backend) {
            backend.promotion = promotion;
        }
    }

    /** An order under review passes review and is paid out (status 9); false if not possible. */
    public boolean approveOrder(String orderId) {
        synchronized (backend) {
            return backend.approve(orderId);
        }
    }

    /** A paid-out order becomes overdue by days (status 12, 1% of the amount per day). */
    public boolean overdueOrder(String orderId, int days) {
        synchronized (backend) {
            return backend.overdue(orderId, days);
        }
    }

    /** Pays the user's valid repayment code in full (status 11 when nothing remains). */
    public boolean payVirtualAccount(String mobile) {
        synchronized (backend) {
            return backend.pay(mobile);
        }
    }

    /** The account of a mobile (profile, feedback, certificates, orders, push token) or null. */
    public Backend.User user(String mobile) {
        synchronized (backend) {
            return backend.users.get(mobile);
        }
    }

    /** The click types /up/up_click_records received, in order. */
    public List<Integer> clicks() {
        synchronized (backend) {
            return new ArrayList<>(backend.clicks);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Backend.Req r = new Backend.Req();
            String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            r.host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null || auth.trim().isEmpty() ? null : auth.trim();
            byte[] raw = readAll(ex.getRequestBody());
            if (r.path.startsWith("/files/") && !r.host.equals("api.service.example")) {
                byte[] file;
                synchronized (backend) {
                    file = backend.files.get(r.path.substring(7));
                }
                send(ex, file == null ? 404 : 200, type(r.path), file == null ? new byte[0] : file);
                return;
            }
            parseBody(r, raw, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestURI().getRawQuery());
            JSONObject envelope = new JSONObject(true);
            String json;
            synchronized (backend) {
                try {
                    Object data = backend.answer(r);
                    envelope.put("code", "0");
                    envelope.put("message", "success");
                    envelope.put("data", data);
                } catch (Backend.Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("message", f.getMessage());
                    envelope.put("data", null);
                }
                json = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
            }
            send(ex, "404".equals(envelope.getString("code")) ? 404 : 200, "text/plain; charset=utf-8",
                    encrypt(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            served.incrementAndGet();
            ex.close();
        }
    }

    private static String encrypt(String json) {
        try {
            return CryptoUtils.encrypt(json);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** JSON bodies, multipart (files by part name) and url-encoded forms; the query fills gaps. */
    private static void parseBody(Backend.Req r, byte[] raw, String contentType, String query) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) multipart(r, raw, m.group(1));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JSON.parseObject(text);
            } else {
                form(r.body, text);
            }
        }
        if (query != null) {
            JSONObject q = new JSONObject();
            form(q, query);
            for (String k : q.keySet()) r.body.putIfAbsent(k, q.get(k));
        }
    }

    private static void form(JSONObject into, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    private static void multipart(Backend.Req r, byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name"), file = param(head, "filename");
            if (name != null && file != null) {
                r.files.put(name, body);
                r.fileNames.put(name, file);
            } else if (name != null) {
                r.body.put(name, new String(body, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Runs the stand-in alone: {@code java ... stub.server.ApiServer [port]} (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on 127.0.0.1:" + server.port() + " (use -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="
                + server.port() + " -Djavax.net.ssl.trustStore=" + keyStore() + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + ")");
        Thread.currentThread().join();
    }
}
