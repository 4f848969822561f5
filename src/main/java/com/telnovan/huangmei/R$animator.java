/*
 * Declares a final class with no members, so it offers nothing to reference.
 */
package com.telnovan.huangmei;

public final class R$animator {
}
