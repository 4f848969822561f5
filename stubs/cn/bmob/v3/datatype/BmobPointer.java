// Stand-in for the Bmob SDK's pointer to a row; its fields are the Bmob REST pointer form.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class BmobPointer implements Serializable {
    private String __type = "Pointer";
    private String className;
    private String objectId;

    private BmobPointer() {
    }

    public BmobPointer(BmobObject target) {
        this.className = target.getTableName();
        this.objectId = target.getObjectId();
    }
}
