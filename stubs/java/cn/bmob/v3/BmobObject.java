// Stand-in for the Bmob cloud's base class of stored objects.
package cn.bmob.v3;

public class BmobObject {
}
