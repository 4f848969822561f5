/*
 * Wraps a single SHOWAPI_RES_BODY field, with no accessors or value methods.
 */
package com.telnovan.huangmei.mvvm.jdapi;

public final class JdNewsResult {
    private SHOWAPI_RES_BODY showapi_res_body;

    public JdNewsResult() {
    }

}
