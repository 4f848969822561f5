// Stand-in for the Bmob SDK's relation change; its fields are the Bmob REST AddRelation / RemoveRelation op.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BmobRelation implements Serializable {
    private String __op;
    private final ArrayList<BmobPointer> objects = new ArrayList<>();

    public void add(BmobObject target) {
        change("AddRelation", target);
    }

    public void remove(BmobObject target) {
        change("RemoveRelation", target);
    }

    private void change(String op, BmobObject target) {
        if (!op.equals(__op)) {
            objects.clear();
        }
        __op = op;
        objects.add(new BmobPointer(target));
    }
}
