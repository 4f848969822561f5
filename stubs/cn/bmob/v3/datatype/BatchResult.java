// Stand-in for the Bmob SDK's result of one batch item; filled from the server's answer.
package cn.bmob.v3.datatype;

import cn.bmob.v3.exception.BmobException;

public class BatchResult {
    private int code;
    private String error;

    public BmobException getError() {
        return error == null ? null : new BmobException(code, error);
    }
}
