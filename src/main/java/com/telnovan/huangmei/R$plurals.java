/*
 * Contains only a final class declaration with an empty body and no members.
 */
package com.telnovan.huangmei;

public final class R$plurals {
}
