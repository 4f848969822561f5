// Stand-in for the Face++ merge-face web API (POST imagepp/v1/mergeface, form-encoded): the uploaded
// face (merge_base64 or merge_url) is drawn over the model picture (template_base64 or template_url)
// inside an oval at template_rectangle (top,left,width,height; by default the upper middle of the
// picture), blended by merge_rate (0-100, default 50), and returned as a base64 JPEG in "result".
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class FacePpApi implements HttpHandler {
    public static final String PATH = "/imagepp/";
    private static final Gson GSON = new Gson();

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        long start = System.currentTimeMillis();
        JsonObject answer = new JsonObject();
        int status = 200;
        answer.addProperty("request_id", start / 1000 + "," + UUID.randomUUID());
        try {
            if (!exchange.getRequestURI().getPath().equals("/imagepp/v1/mergeface")) {
                throw new Failure(404, "API_NOT_FOUND");
            }
            if (!exchange.getRequestMethod().equalsIgnoreCase("POST")) {
                throw new Failure(405, "HTTP_METHOD_NOT_ALLOWED");
            }
            // The api_key and api_secret fields are never read, so any caller gets a merged image,
            // whereas the Face++ service rejects a request without valid keys with an
            // authentication error.
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            BufferedImage template = image(form, "template");
            BufferedImage face = image(form, "merge");
            int rate = number(form, "merge_rate", 50);
            if (rate < 0 || rate > 100) {
                throw new Failure(400, "BAD_ARGUMENTS: merge_rate");
            }
            answer.addProperty("result", Base64.getEncoder().encodeToString(jpeg(merge(template, face, rectangle(form, template), rate))));
        } catch (Failure e) {
            status = e.status;
            answer.addProperty("error_message", e.getMessage());
        }
        answer.addProperty("time_used", System.currentTimeMillis() - start);
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * Only the _base64 and _url forms of an image are taken, from a form-encoded body. The _file
     * form that Face++ accepts as a multipart upload is not handled here, even though the
     * missing-argument message names it.
     */
    private static BufferedImage image(Map<String, String> form, String prefix) throws Failure {
        String base64 = form.get(prefix + "_base64");
        String url = form.get(prefix + "_url");
        byte[] bytes;
        if (base64 != null && !base64.isBlank()) {
            try {
                bytes = Base64.getMimeDecoder().decode(base64.trim());
            } catch (IllegalArgumentException e) {
                throw new Failure(400, "INVALID_IMAGE_BASE64: " + prefix + "_base64");
            }
        } else if (url != null && !url.isBlank()) {
            bytes = download(url.trim(), prefix + "_url");
        } else {
            throw new Failure(400, "MISSING_ARGUMENTS: " + prefix + "_url, " + prefix + "_file, " + prefix + "_base64");
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                throw new Failure(400, "IMAGE_ERROR_UNSUPPORTED_FORMAT: " + prefix);
            }
            return image;
        } catch (IOException e) {
            throw new Failure(400, "IMAGE_ERROR_UNSUPPORTED_FORMAT: " + prefix);
        }
    }

    private static byte[] download(String address, String field) throws Failure {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    throw new Failure(400, "IMAGE_DOWNLOAD_ERROR: " + field);
                }
                try (InputStream in = connection.getInputStream()) {
                    return in.readAllBytes();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new Failure(400, "INVALID_IMAGE_URL: " + field);
        }
    }

    private static int number(Map<String, String> form, String key, int fallback) throws Failure {
        String text = form.get(key);
        if (text == null || text.isBlank()) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "BAD_ARGUMENTS: " + key);
        }
    }

    private static int[] rectangle(Map<String, String> form, BufferedImage template) throws Failure {
        int width = template.getWidth();
        int height = template.getHeight();
        String text = form.get("template_rectangle");
        if (text == null || text.isBlank()) {
            int w = Math.max(1, width * 2 / 5);
            int h = Math.max(1, Math.min(height - height / 5, w * 5 / 4));
            return new int[]{height / 5, (width - w) / 2, w, h};
        }
        String[] parts = text.split(",");
        if (parts.length != 4) {
            throw new Failure(400, "BAD_ARGUMENTS: template_rectangle");
        }
        int[] rect = new int[4];
        try {
            for (int i = 0; i < 4; i++) {
                rect[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            throw new Failure(400, "BAD_ARGUMENTS: template_rectangle");
        }
        if (rect[0] < 0 || rect[1] < 0 || rect[2] <= 0 || rect[3] <= 0
                || rect[0] + rect[3] > height || rect[1] + rect[2] > width) {
            throw new Failure(400, "BAD_ARGUMENTS: template_rectangle");
        }
        return rect;
    }

    /**
     * No face is detected or aligned in either picture. The uploaded picture is only scaled to
     * cover the rectangle, clipped to an oval and alpha-blended at merge_rate / 100 over the
     * template. The Face++ service, by contrast, locates the faces and blends their features.
     * Example: rect 100x125 with a 200x200 face gives scale 0.625, so the face is drawn at
     * 125x125, shifted 12 px left so that its centre matches the oval's.
     */
    private static BufferedImage merge(BufferedImage template, BufferedImage face, int[] rect, int rate) {
        BufferedImage out = new BufferedImage(template.getWidth(), template.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawImage(template, 0, 0, null);
        int top = rect[0];
        int left = rect[1];
        int w = rect[2];
        int h = rect[3];
        double scale = Math.max(w / (double) face.getWidth(), h / (double) face.getHeight());
        int sw = (int) Math.ceil(face.getWidth() * scale);
        int sh = (int) Math.ceil(face.getHeight() * scale);
        g.setClip(new Ellipse2D.Double(left, top, w, h));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, rate / 100f));
        g.drawImage(face, left - (sw - w) / 2, top - (sh - h) / 2, sw, sh, null);
        g.dispose();
        return out;
    }

    private static byte[] jpeg(BufferedImage image) throws Failure {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (!ImageIO.write(image, "jpg", out)) {
                throw new Failure(500, "INTERNAL_ERROR");
            }
        } catch (IOException e) {
            throw new Failure(500, "INTERNAL_ERROR");
        }
        return out.toByteArray();
    }
}
