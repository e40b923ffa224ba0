package com.brabenia.app.util;

import java.lang.reflect.Field;

public class ClassReflection {
    /**
     * Copies each field declared on myCourse's class, except "id", into the same-named field
     * declared on userInfo's class. Inherited fields are skipped, and mismatched types make
     * Field.set throw.
     */
    public static void reflectionAttr(Object myCourse, Object userInfo) throws Exception{
        Class clz1= myCourse.getClass();
        Class clz2= userInfo.getClass();
        Field[] fiels1 = clz1.getDeclaredFields();
        Field[] fiels2 = clz2.getDeclaredFields();
        for (Field f1 : fiels1) {
            //不能是id
            if (!f1.getName().equals("id")) {
                f1.setAccessible(true);
                //得到属性值
                Object ov = f1.get(myCourse);

                for (Field f2 : fiels2) {
                    //属性名一样
                    if (f1.getName().equals(f2.getName())) {
                        f2.setAccessible(true);
                        //设置属性值
                        f2.set(userInfo, ov);
                    }
                }
            }
        }
    }
}
