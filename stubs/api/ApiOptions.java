// Stand-in for Play services' Api.ApiOptions under an obfuscated name.
package api;

public class ApiOptions {
}
