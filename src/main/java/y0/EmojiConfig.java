package y0;

import emoji.EmojiConfigLoader;

/** The emoji configuration: its metadata comes from the font the loader fetches. */
public final class EmojiConfig {
    public final EmojiConfigLoader loader;

    public EmojiConfig(EmojiConfigLoader loader) {
        this.loader = loader;
    }
}
