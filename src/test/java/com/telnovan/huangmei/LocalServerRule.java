package com.telnovan.huangmei;

import org.junit.rules.ExternalResource;

import java.io.File;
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
}
