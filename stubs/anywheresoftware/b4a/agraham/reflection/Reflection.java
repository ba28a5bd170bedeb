// Stand-in for the B4A Reflection library class Reflection, written from its callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
    public Object Target;

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getMethod(method, classes(types)).invoke(null, args == null ? new Object[0] : args);
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return Target.getClass().getMethod(method, classes(types)).invoke(Target, args == null ? new Object[0] : args);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getConstructor(classes(types)).newInstance(args == null ? new Object[0] : args);
    }

    public void SetField2(String field, Object value) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(Target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        if (types == null)
            return new Class<?>[0];
        Class<?>[] result = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = types[i].startsWith("java.lang.") && Character.isLowerCase(types[i].charAt(10))
                    ? types[i].substring(10) : types[i];
            switch (name) {
                case "int": result[i] = int.class; break;
                case "long": result[i] = long.class; break;
                case "boolean": result[i] = boolean.class; break;
                case "float": result[i] = float.class; break;
                case "double": result[i] = double.class; break;
                case "short": result[i] = short.class; break;
                case "byte": result[i] = byte.class; break;
                case "char": result[i] = char.class; break;
                default: result[i] = Class.forName(name);
            }
        }
        return result;
    }
}
