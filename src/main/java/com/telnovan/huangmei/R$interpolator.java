/*
 * Declares only an empty final class, with no fields or methods inside.
 */
package com.telnovan.huangmei;

public final class R$interpolator {
}
