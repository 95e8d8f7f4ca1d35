// Stand-in for the OneSignal SDK's entry point holder under an obfuscated name; it hands on to the real OneSignal.
package q9;

public final class c_2 {
    public static final c_2 a = new c_2();

    public final Object a() {
        return new a_2();
    }
}
