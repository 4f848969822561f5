/*
 * A Gson TypeToken subclass whose generic superclass records the login response type for
 * deserialising.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.mvvm.user.qq.QQLoginResponse;

public final class QQLoginResponseType extends TypeToken<QQLoginResponse> {
}
