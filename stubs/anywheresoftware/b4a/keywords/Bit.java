// Stand-in for the B4A runtime's Bit keyword (anywheresoftware.b4a.keywords.Bit): bitwise operations.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int n1, int n2) {
        return n1 | n2;
    }
}
