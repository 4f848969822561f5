// Stand-in for the Bmob SDK's BQL result; filled from the server's answer.
package cn.bmob.v3.datatype;

public class BmobQueryResult<T> {
    private int count;

    public int getCount() {
        return count;
    }
}
