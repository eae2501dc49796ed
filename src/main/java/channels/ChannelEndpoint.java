package channels;

import messaging.CallHandler;

/** The object that serves the method calls arriving on a channel. */
public interface ChannelEndpoint extends CallHandler {
}
