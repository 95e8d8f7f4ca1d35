// Stand-in for androidx.emoji2's MetadataRepoLoaderCallback under an obfuscated name.
package emoji;

import core.EmojiMetadata;

public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable failure);
}
