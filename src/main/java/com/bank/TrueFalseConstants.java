/*
 * Defines an abstract BooleanValue with one subclass whose getValue returns true and one whose
 * getValue returns false. It also declares constants of both kinds on the interface, which makes
 * them public static final.
 */
package com.bank;

public interface TrueFalseConstants {

    abstract class BooleanValue {
        public static final class TrueValue extends BooleanValue {

            @Override
            public boolean getValue() {
                return true;
            }
        }

        public static final class FalseValue extends BooleanValue {

            @Override
            public boolean getValue() {
                return false;
            }
        }

        abstract public boolean getValue();
    }

    /**
     * Only four distinct TrueValue objects exist: trueValue1 to 3 share one, 4 and 8 share
     * another, 5, 6 and 9 a third, and 7 and 10 the fourth. So trueValue1 == trueValue3 is true
     * but trueValue1 == trueValue4 is false, which means values should be compared through
     * getValue.
     */
    BooleanValue.TrueValue trueValue1 = new BooleanValue.TrueValue();
    BooleanValue.TrueValue trueValue2 = trueValue1;
    BooleanValue.TrueValue trueValue3 = trueValue2;
    BooleanValue.TrueValue trueValue4 = new BooleanValue.TrueValue();
    BooleanValue.TrueValue trueValue5 = new BooleanValue.TrueValue();
    BooleanValue.TrueValue trueValue6 = trueValue5;
    BooleanValue.TrueValue trueValue7 = new BooleanValue.TrueValue();
    BooleanValue.TrueValue trueValue8 = trueValue4;
    BooleanValue.TrueValue trueValue9 = trueValue6;
    BooleanValue.TrueValue trueValue10 = trueValue7;

    /**
     * Each of these four is a separate object, so == between any two of them is false.
     */
    BooleanValue.FalseValue falseValue1 = new BooleanValue.FalseValue();
    BooleanValue.FalseValue falseValue2 = new BooleanValue.FalseValue();
    BooleanValue.FalseValue falseValue3 = new BooleanValue.FalseValue();
    BooleanValue.FalseValue falseValue4 = new BooleanValue.FalseValue();
}
