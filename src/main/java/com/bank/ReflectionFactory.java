/*
 * Most methods return their argument unchanged under another declared type; two construct new
 * objects from the class given, and the last two describe a function's interface.
 */
package com.bank;

public class ReflectionFactory {
    public eB0 wrapFunction(Rj0 function) {
        return function;
    }

    public IA0 createAdapterFor(Class cls) {
        return new SE(cls);
    }

    public YA0 createNamedAdapter(Class cls, String str) {
        return new j51(cls, str);
    }

    public nB0 wrapMutableProperty(jT0 property) {
        return property;
    }

    public pB0 wrapMutableMemberProperty(lT0 property) {
        return property;
    }

    public yB0 wrapProperty(Rb1 property) {
        return property;
    }

    public AB0 wrapMemberProperty(Tb1 property) {
        return property;
    }

    public CB0 wrapExtensionMemberProperty(Vb1 property) {
        return property;
    }

    public String describeInterfaceName(Hj0 function) {
        String string = function.getClass().getGenericInterfaces()[0].toString();
        // Drops the 21-character kotlin.jvm.functions. prefix, e.g.
        // kotlin.jvm.functions.Function1<...> becomes Function1<...>; the class must have at least
        // one generic interface.
        return string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
    }

    public String describeType(iE0 lambda) {
        return describeInterfaceName(lambda);
    }
}
