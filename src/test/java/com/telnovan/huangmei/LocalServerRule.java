package com.telnovan.huangmei;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.LocalServer;

/** Runs the local server in-process on a free port with fresh seed data, and points the app at it. */
public final class LocalServerRule extends ExternalResource {
    public LocalServer server;
    private File dir;

    @Override
    protected void before() throws Throwable {
        dir = Files.createTempDirectory("kun-server").toFile();
        server = LocalServer.start(0, new File(dir, "data.json"));
        System.setProperty("kun.server", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("kun.server");
    }

    /** The server's answer for one row of a table: its JSON, or the error it gives. */
    public JsonObject row(String table, String id) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/1/classes/" + table + "/" + id).openConnection();
            InputStream body = get.getResponseCode() < 400 ? get.getInputStream() : get.getErrorStream();
            try (InputStreamReader in = new InputStreamReader(body, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
