package channels;

/** Listens to a channel; MultiHolder keeps the current one in its static `instance`. */
public interface ChannelListener {
}
