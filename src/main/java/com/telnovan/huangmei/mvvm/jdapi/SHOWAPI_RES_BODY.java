/*
 * Final class with no fields or methods.
 */
package com.telnovan.huangmei.mvvm.jdapi;

public final class SHOWAPI_RES_BODY {
}
