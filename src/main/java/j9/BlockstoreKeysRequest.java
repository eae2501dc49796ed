/*
 * Carries a key list and a flag across a Parcel: writeToParcel writes the list and then the flag
 * as an int, 1 or 0, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package j9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Options of a blockstore call: the keys it is about, and whether all keys are meant. */
public final class BlockstoreKeysRequest implements Parcelable {
    public final ArrayList<String> keys;
    public final boolean b;

    public BlockstoreKeysRequest(List<String> keys, boolean allKeys) {
        // Copies the given list, so later edits to the caller's list leave this request unchanged.
        this.keys = new ArrayList<>(keys);
        this.b = allKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(keys);
        // Any nonzero int reads back as true.
        dest.writeInt(b ? 1 : 0);
    }

    public static final Creator<BlockstoreKeysRequest> CREATOR = new Creator<BlockstoreKeysRequest>() {
        @Override
        public BlockstoreKeysRequest createFromParcel(Parcel in) {
            ArrayList<String> keys = in.createStringArrayList();
            return new BlockstoreKeysRequest(keys, in.readInt() != 0);
        }

        @Override
        public BlockstoreKeysRequest[] newArray(int size) {
            return new BlockstoreKeysRequest[size];
        }
    };
}
