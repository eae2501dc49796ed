package priority;

/** How urgently an event batch is delivered. */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
