package app.util;

import app.location.TextHelper;

public class ObjectDescriber {

// Appends the identification of the object 'o' to 'sb' in the form:
// <class>{<id>
// where <class> is the object class name and <id> the object identity hash code in hexadecimal representation.
// A null object is described by a decoded text instead.
public static void appendIdentity(Object o, StringBuilder sb) {
    if (o == null) {
        int r = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(r * 4 % r != 0 ? TextHelper.transform("", 39) : "", 1537));
        return;
    }

    String clazz = o.getClass().getSimpleName();
    if (clazz.length() <= 0) {
        clazz = o.getClass().getName();
        int dot = clazz.lastIndexOf('.');
        if (dot > 0) {
            clazz = clazz.substring(dot + 1);
        }
    }
    sb.append(clazz); //<class>
    if (Integer.parseInt("0") == 0) {
        sb.append('{');
    }
    sb.append(Integer.toHexString(System.identityHashCode(o)));
}
}
