// Stand-in for a library's pending request holder under an obfuscated name.
package core;

public final class Holder {
    public final Object owner;
    public boolean finished;

    public Holder(Object owner) {
        this.owner = owner;
    }

    public void finish() {
        finished = true;
    }
}
