package iap;

/** What showing in-app messages led to. */
public enum MessageAction {
    NO_ACTION_NEEDED,
    SUBSCRIPTION_STATUS_UPDATED
}
