// Stand-in for Play services' Api descriptor under an obfuscated name.
package api;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}
