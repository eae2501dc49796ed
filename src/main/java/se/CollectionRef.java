package se;

import java.util.AbstractCollection;

import app.util.AppUtils;

/** A collection whose string form lists its elements, showing itself as "(this Collection)". */
public abstract class CollectionRef extends AbstractCollection<Object> {
    @Override
    public String toString() {
        return AppUtils.collectionToString(toArray(), 0, size(), this);
    }
}
