// Stand-in for agraham's B4A Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection),
// written from its callers in this project: calls methods of Target by name over java.lang.reflect,
// with arguments given as strings plus B4A type names ("java.lang.int", "java.lang.float", ...).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod, RunMethod2 and RunMethod3 act on. */
    public Object Target;

    /** The Context of the given BA. */
    public Object GetContext(BA ba) {
        return ba.context;
    }

    /** Reads a public static field; className may name a nested class with '$' (e.g. "pkg.R$drawable"). */
    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    /** Calls the method of Target that takes no arguments. */
    public Object RunMethod(String method) throws Exception {
        return invoke(method, new Class<?>[0], new Object[0]);
    }

    /** Calls the method of Target that takes one argument of the given type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = typeOf(type);
        return invoke(method, new Class<?>[] {c}, new Object[] {valueOf(arg, c)});
    }

    /** Calls the method of Target that takes two arguments of the given types. */
    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> c1 = typeOf(type1), c2 = typeOf(type2);
        return invoke(method, new Class<?>[] {c1, c2}, new Object[] {valueOf(arg1, c1), valueOf(arg2, c2)});
    }

    private Object invoke(String name, Class<?>[] types, Object[] args) throws Exception {
        Method m = Target.getClass().getMethod(name, types);
        m.setAccessible(true);
        try {
            return m.invoke(Target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            throw (Error) t;
        }
    }

    /** "java.lang.int" and the like are the primitive types; other names are classes. */
    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        String s = name.startsWith("java.lang.") ? name.substring(10) : name;
        if (s.equals("int")) return int.class;
        if (s.equals("long")) return long.class;
        if (s.equals("float")) return float.class;
        if (s.equals("double")) return double.class;
        if (s.equals("boolean")) return boolean.class;
        if (s.equals("short")) return short.class;
        if (s.equals("byte")) return byte.class;
        if (s.equals("char")) return char.class;
        return Class.forName(name);
    }

    private static Object valueOf(String s, Class<?> c) {
        if (c == int.class) return (int) Double.parseDouble(s);
        if (c == long.class) return Long.parseLong(s);
        if (c == float.class) return Float.parseFloat(s);
        if (c == double.class) return Double.parseDouble(s);
        if (c == boolean.class) return Boolean.parseBoolean(s);
        if (c == short.class) return (short) Double.parseDouble(s);
        if (c == byte.class) return (byte) Double.parseDouble(s);
        if (c == char.class) return s.charAt(0);
        return s;
    }
}
