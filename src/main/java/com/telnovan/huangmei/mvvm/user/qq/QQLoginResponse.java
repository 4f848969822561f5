/*
 * An empty final class with no fields or methods.
 */
package com.telnovan.huangmei.mvvm.user.qq;

public final class QQLoginResponse {
}
