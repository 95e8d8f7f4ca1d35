// Stand-in for androidx.emoji2's FontProviderHelper under an obfuscated name.
package loader;

public final class FontFetcher {
}
