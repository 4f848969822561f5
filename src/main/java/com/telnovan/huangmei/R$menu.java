/*
 * An empty final class; there are no fields or methods to use.
 */
package com.telnovan.huangmei;

public final class R$menu {
}
