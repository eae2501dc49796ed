package iap;

/** A product's kind: one-time ("inapp") or subscription ("subs"). */
public enum ProductKind {
    INAPP,
    SUBS
}
